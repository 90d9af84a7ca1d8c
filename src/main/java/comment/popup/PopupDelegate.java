/*
 * Connects a PopupBase to the popup framework as its PopupFactory: createView forwards to
 * PopupBase.createView with the activity saved at construction, which inflates and binds the
 * subclass layout. onClose passes this delegate to PopupHelper.onClose. PopupBase.show installs
 * one per popup it builds.
 */
package comment.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class PopupDelegate implements PopupFactory {

    private final PopupBase popup;

    private final BaseActivity context;

    public PopupDelegate(PopupBase popup, BaseActivity context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public final View createView(Popup dialog, LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return popup.createView(context, dialog, inflater, viewGroup, bundle);
    }

    @Override
    public void onClose() {
        PopupHelper.onClose(this);
    }
}
