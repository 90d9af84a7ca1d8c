/*
 * Wires the avatar popup's three buttons. Camera and album each close the popup and ask for
 * runtime permissions via RxPermissions. Only when all are granted do they call back into
 * AvatarFragment; cancel closes the popup through CancelClickListener.
 */
package app.user.avatar;

import android.view.View;

import app.ui.Popup;
import app.ui.PopupActions;
import app.ui.PopupListener;
import app.ui.res.ViewIds;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.internal.functions.Functions;

public class AvatarPopupListener implements PopupListener {

    public final AvatarFragment fragment;

    public AvatarPopupListener(final AvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindViews(final Popup popup) {
        View view = popup.getView();
        view.findViewById(ViewIds.camera).setOnClickListener(v -> {
            popup.dismiss(4);
            // RxPermissions emits true only when every requested permission is granted; a denial
            // does nothing and errors are dropped by the empty consumer.
            new RxPermissions(this.fragment).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                if (granted) {
                    AvatarFragment.launchCamera(this.fragment);
                }
            }, Functions.emptyConsumer());
        });
        view.findViewById(ViewIds.album).setOnClickListener(v -> {
            popup.dismiss(4);
            // The album path asks only for storage access, because no capture file is written.
            new RxPermissions(this.fragment).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                if (granted) {
                    AvatarFragment.launchGallery(this.fragment);
                }
            }, Functions.emptyConsumer());
        });
        view.findViewById(ViewIds.cancel).setOnClickListener(new CancelClickListener(popup));
    }

    @Override
    public void handleAction(Popup popup, int action) {
        PopupActions.handleAction(this, popup, action);
    }

}
