/*
 * Singleton factory that builds the avatar popup's view through AvatarFragment.inflatePopupView
 * and passes dismissal to PopupHelper.
 */
package app.user.avatar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class AvatarPopupFactory implements PopupFactory {
    /**
     * It holds no state, so one shared instance serves every popup.
     */
    public static final AvatarPopupFactory INSTANCE = new AvatarPopupFactory();

    private AvatarPopupFactory() {
    }

    @Override
    public final View createView(Popup popup, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return AvatarFragment.inflatePopupView(popup, layoutInflater, viewGroup, bundle);
    }

    @Override
    public void dismiss() {
        PopupHelper.dismiss(this);
    }
}
