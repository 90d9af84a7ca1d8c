/*
 * Finishes a popup's dismissal when its dismiss animation ends, passing Popup.finishDismiss the
 * popup and the reason fixed at construction.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for animation of dismiss popup.
 */
public class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final Popup popup;
    public final int dismissReason;

    public DismissAnimatorListener(Popup popup, int dismissReason) {
        this.popup = popup;
        this.dismissReason = dismissReason;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Popup.finishDismiss(popup, dismissReason);
    }
}
