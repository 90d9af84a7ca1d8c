/*
 * Creates a comment Popup for a thread, using a fresh popup object each time. It builds the plain
 * list popup when input is false and the tabbed popup when input is true.
 */
package app.live.comment;

import java.lang.ref.WeakReference;

import app.live.BaseActivity;
import app.live.model.Comment;
import app.ui.Popup;

public class CommentPopupFactory {
    /**
     * Held weakly so the factory does not keep the activity alive; get() yields null once the
     * activity has been collected.
     */
    public WeakReference<BaseActivity> contextRef;

    public CommentPopupFactory(BaseActivity context) {
        contextRef = new WeakReference<>(context);
    }

    public Popup createPopup(boolean input,String objectId, Comment headComment) {
        if (input == false) {
            NormalCommentPopup popup = new NormalCommentPopup();
            return popup.createPopup(contextRef.get(),objectId,headComment);
        } else {
            CommentPopup popup = new CommentPopup();
            return popup.createPopup(contextRef.get(),objectId,headComment);
        }
    }
}
