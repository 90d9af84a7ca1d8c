/*
 * Same behaviour as PopupCloseListener, dismissing with argument 0; NormalCommentPopup uses it for
 * its close button.
 */
package comment.popup;

import android.view.View;

import app.ui.Popup;

/**
 * 点击关闭弹窗
 */
public final class PopupDismissListener implements View.OnClickListener {

    private final Popup dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss(0);
    }

    public PopupDismissListener(Popup dialog) {
        this.dialog = dialog;
    }
}
