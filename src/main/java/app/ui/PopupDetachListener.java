/*
 * Dismisses the popup with reason 0 when the observed view is detached, but only while the popup
 * is still showing; attaching does nothing.
 */
package app.ui;

import android.view.View;

/**
 * Dismisses popup when it is detached from window.
 */
public class PopupDetachListener implements View.OnAttachStateChangeListener {
    public final Popup popup;

    public PopupDetachListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (popup.isShowing()) popup.dismiss(0);
    }

    @Override
    public void onViewAttachedToWindow(View v) { }
}
