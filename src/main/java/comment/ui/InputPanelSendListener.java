/*
 * Links an InputPanel to the comment list. It is registered with PanelListeners only while the
 * panel is shown, and onMention sends non-empty panel text through the input fragment's
 * commentListFragment.sendComment.
 */
package comment.ui;

import android.text.TextUtils;
import android.widget.EditText;

import app.ui.inputpanel.PanelEventListener;
import app.ui.inputpanel.PanelListeners;

import com.kuaishou.android.inputpanel.InputPanel;

public class InputPanelSendListener implements PanelEventListener {
    public final CommentInputFragment fragment;

    public InputPanelSendListener(CommentInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMention(InputPanel panel, EditText emotionEditText) {
        // Empty text is ignored, so no empty comment is posted.
        if (!TextUtils.isEmpty(emotionEditText.getText().toString())) {
            fragment.commentListFragment.sendComment(emotionEditText.getText().toString());
        }
    }

    @Override
    public void onPanelShow() {
        // Registration is paired with onPanelHide below, so this listener receives panel events
        // only while the panel is visible.
        PanelListeners.attachListener(this);
    }

    @Override
    public void onPanelHide() {
        PanelListeners.detachListener(this);
    }
}
