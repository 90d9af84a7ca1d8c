/*
 * Bridges input panel events to a NormalCommentPopup: onMention passes the typed text to the
 * popup's comment list fragment, and the listener is registered with PanelListeners only while the
 * panel is shown.
 */
package comment.popup;

import android.text.TextUtils;
import android.widget.EditText;

import com.kuaishou.android.inputpanel.InputPanel;

import app.ui.inputpanel.PanelEventListener;
import app.ui.inputpanel.PanelListeners;

public class InputPanelSendListener implements PanelEventListener {

    public final NormalCommentPopup popup;

    public InputPanelSendListener(NormalCommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onMention(final InputPanel panel, final EditText input) {
        // Blank input is ignored, so an empty comment is never sent; commentFragment is set in
        // bindView before the panel can open.
        if (!TextUtils.isEmpty(input.getText().toString())) {
            popup.commentFragment.sendComment(input.getText().toString());
        }
    }

    @Override
    public void onPanelShow() {
        PanelListeners.attachListener(this);
    }

    @Override
    public void onPanelHide() {
        PanelListeners.detachListener(this);
    }
}
