/*
 * Reacts to InputPanel events for the comment box. onMention sends non-empty text through the
 * input fragment's comment list. The listener registers itself with PanelListeners while the panel
 * is shown and removes itself when it hides.
 */
package live.comment.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.kuaishou.android.inputpanel.InputPanel;

import app.ui.inputpanel.PanelEventListener;
import app.ui.inputpanel.PanelListeners;

public class InputPanelListener implements PanelEventListener {

    public final CommentInputFragment fragment;
    public InputPanelListener(CommentInputFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty text is ignored. Otherwise the whole text goes to CommentListFragment.sendComment, and
     * the field is not cleared here.
     */
    @Override
    public void onMention(InputPanel panel, EditText editText) {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            fragment.commentListFragment.sendComment(editText.getText().toString());
        }
    }

    /**
     * Showing and hiding are paired, so each attach is matched by a detach when the panel closes.
     */
    @Override
    public void onPanelShow() {
        PanelListeners.attachListener(this);
    }

    @Override
    public void onPanelHide() {
        PanelListeners.detachListener(this);
    }
}
