/*
 * Supplies the view for the blocking verify popup shown during submission. It is a stateless
 * singleton whose createView delegates to the static IdentifyFragment.createVerifyView.
 */
package app.publish.identify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class VerifyViewFactory implements PopupFactory {
    /**
     * Holds no state, so one shared instance serves every verify popup.
     */
    public static final VerifyViewFactory INSTANCE = new VerifyViewFactory();

    @Override // app.ui.PopupFactory
    public final View createView(Popup popup, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return IdentifyFragment.createVerifyView(popup, layoutInflater, viewGroup, bundle);
    }

    private VerifyViewFactory() {
    }

    @Override // app.ui.PopupFactory
    public void onDismiss() {
        PopupHelper.onDismiss(this);
    }
}
