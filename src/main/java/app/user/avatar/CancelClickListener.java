/*
 * Click listener that closes the given popup with dismiss code 3, used for the avatar popup's
 * cancel button.
 */
package app.user.avatar;

import android.view.View;

import app.ui.Popup;

public final class CancelClickListener implements View.OnClickListener {
    private final Popup popup;

    @Override
    public final void onClick(View v) {
        this.popup.dismiss(3);
    }

    public CancelClickListener(Popup popup) {
        this.popup = popup;
    }
}
