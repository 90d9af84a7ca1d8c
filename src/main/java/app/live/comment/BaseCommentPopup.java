/*
 * Builds a bottom-sheet-style Popup for a comment thread identified by objectId and headComment.
 * Subclasses supply the layout, the view binding and the resting Y position. createPopup stores
 * both values, wires slide animations and a CommentViewProvider, and sizes the popup. When the
 * Popup later needs its content, the provider calls createView, which inflates getLayoutId() and
 * hands the view to bindView, where subclasses read the stored objectId and headComment.
 */
package app.live.comment;

import a.b.i.a.d0;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseActivity;
import app.live.model.Comment;
import app.ui.Popup;
import app.ui.PopupListener;
import app.ui.UiUtils;

public abstract class BaseCommentPopup {
    public Popup popup;
    public String objectId;
    public Comment headComment;

    public Popup createPopup(BaseActivity context, String objectId, Comment headComment) {
        this.objectId = objectId;
        this.headComment = headComment;
        Popup.PopupBuilder builder = new Popup.PopupBuilder(context);
        // Slides the view in over 250 ms, from the decor view's height (below the visible area) up
        // to the Y returned by getHeight().
        builder.showAnimator = ((view, listener) -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Y", new float[]{UiUtils.getDecorViewHeight(context), getHeight()});
            animator.setDuration(250);
            animator.addListener(listener);
            animator.start();
        });
        // Mirrors the show animation in reverse; the supplied listener is attached to the animator
        // so it receives the slide's start and end events.
        builder.hideAnimator = ((view, listener) -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Y", new float[]{getHeight(), UiUtils.getDecorViewHeight(context)});
            animator.setDuration(250);
            animator.addListener(listener);
            animator.start();
        });

        builder.viewFactory = new CommentViewProvider(this,context);
        builder.listener = (new PopupListener() {
            @Override
            public void onShow(Popup popup) {

            }

            @Override
            public void onDismiss(Popup popup, int flags) {

            }
        });
        int extraHeight = UiUtils.dpToPx(100.0F);
        // Integer division happens before the multiply: a width of 1080 px gives 1080 / 16 = 67,
        // times 9 = 603, plus 100 dp in pixels; both subclasses' getHeight use this same formula.
        builder.height = UiUtils.getDecorViewWidth(d0.d()) / 16 * 9 + extraHeight;
        popup = builder.build();
        return popup;
    }

    public View createView(BaseActivity context, Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        bindView(popup, contentView, context);
        return contentView;
    }

    public abstract float getHeight();

    public abstract void bindView(Popup popup, View view, BaseActivity context);

    public abstract int getLayoutId();
}
