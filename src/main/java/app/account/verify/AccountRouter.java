/*
 * Starts the phone-binding and login screens and shows a share popup for a popup event. The popup
 * presenter is created lazily and then reused. Each event rebuilds a bottom-sliding popup around
 * that presenter and stores the shown dialog back on it.
 */
package app.account.verify;

import android.app.Activity;
import android.content.Intent;

import app.live.BaseActivity;
import app.list.marker.LoadingStateMarker;
import app.live.model.PopupEvent;
import app.share.popup.NoOpPopupCallback;
import app.share.popup.SharePopupPresenter;
import app.share.popup.SharePopupVertical;
import app.ui.Popup.PopupBuilder;

import com.kuaishou.android.account.bind.BindPhoneActivity;
import com.kuaishou.android.account.login.LoginActivity;

public class AccountRouter implements LoadingStateMarker {

    public void startBindPhone(BaseActivity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }

    public void startLogin(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Supplies bottom-slide animation IDs as extras for opening and closing the login screen.
        intent.putExtra("open_in_animation", AnimIds.slide_in_from_bottom);
        intent.putExtra("close_out_animation", AnimIds.slide_out_to_bottom);
        activity.startActivity(intent);
    }

    /**
     * Created on the first popup event and kept afterwards, so later events reuse one presenter
     * and overwrite its share info and dialog.
     */
    public SharePopupPresenter popup;

    /**
     * Precondition: event.activity must be non-null, because it is dereferenced to load the
     * background drawable.
     */
    public void onPopupEvent(PopupEvent event) {
        if (popup == null) {
            popup = new SharePopupPresenter();
        }
        popup.isWideLayout = false;
        popup.shareInfo = event;
        Activity activity = event.activity;
        PopupBuilder builder = new PopupBuilder(activity);
        builder.background = activity.getDrawable(DrawableIds.universal_popup_background);
        // The show and hide animations slide the popup in from and out to the bottom of the
        // screen, bound to the event's activity.
        builder.showAnimation = (view, listener) -> SharePopupPresenter.slideInFromScreenBottom(activity, view, listener);
        builder.hideAnimation = (view, listener) -> SharePopupPresenter.hideToBottom(activity, view, listener);
        builder.content = new SharePopupVertical(popup);
        builder.popupCallback = new NoOpPopupCallback(popup);
        builder.gravity = 0;
        // The shown dialog replaces any dialog stored on the reused presenter by an earlier event.
        popup.dialog = builder.build().show();
    }
}
