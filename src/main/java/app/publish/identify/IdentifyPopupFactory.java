/*
 * Supplies the view for the photo-source popup that IdentifyFragment opens. createView delegates
 * to the fragment's createPhotoPopupView, and dismissal is passed to PopupHelper.
 */
package app.publish.identify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class IdentifyPopupFactory implements PopupFactory {
    /**
     * Held so the listeners on the created view act on this fragment's photo state and popup.
     */
    private final IdentifyFragment fragment;

    public IdentifyPopupFactory(IdentifyFragment identifyFragment) {
        this.fragment = identifyFragment;
    }

    @Override // app.ui.PopupFactory
    public final View createView(Popup popup, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return this.fragment.createPhotoPopupView(popup, layoutInflater, viewGroup, bundle);
    }

    @Override // app.ui.PopupFactory
    public void onDismiss() {
        PopupHelper.onDismiss(this);
    }
}
