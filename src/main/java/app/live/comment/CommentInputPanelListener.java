/*
 * Input panel event listener for a NormalCommentPopup that sends the typed text through the
 * popup's commentFragment, and keeps itself registered with PanelListeners only while the panel is
 * shown.
 */
package app.live.comment;

import android.text.TextUtils;
import android.widget.EditText;

import app.ui.inputpanel.PanelEventListener;
import app.ui.inputpanel.PanelListeners;

import com.kuaishou.android.inputpanel.InputPanel;

public class CommentInputPanelListener implements PanelEventListener {
    public final NormalCommentPopup popup;

    public CommentInputPanelListener(NormalCommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onMention(InputPanel inputPanel, EditText input) {
        // Blank input is dropped; commentFragment is set in NormalCommentPopup.bindView before
        // this panel can be opened.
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
