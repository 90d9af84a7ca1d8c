/*
 * Common base for the comment popups: show stores the target id and head comment, then builds a
 * Popup that slides up from the bottom edge and back down. Content comes from PopupDelegate, which
 * calls createView; that inflates the subclass's layout and passes it to the subclass's bindView,
 * so fields set in show are ready before bindView reads them.
 */
package comment.popup;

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
import app.publish.DrawableRes;

public abstract class PopupBase {

    /**
     * Holds the popup most recently built by show, which is also its return value.
     */
    public Popup dialog;

    public String targetId;
    public Comment headComment;

    public Popup show(BaseActivity context, String targetId, Comment headComment) {
        this.targetId = targetId;
        this.headComment = headComment;

        Popup.PopupBuilder builderSupplier =
                new Popup.PopupBuilder(context);
        builderSupplier.background = context.getDrawable(DrawableRes.universal_popup_background);
        // Animates the view's Y from the decor view height, below the visible area, up to
        // getPopupHeight() over 250 ms, attaching the supplied listener to the animator.
        builderSupplier.showAnimator = (v, listener) -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "Y", new float[]{
                    UiUtils.getDecorViewHeight(context),
                    PopupBase.this.getPopupHeight()});
            animator.setDuration(250L);
            animator.addListener(listener);
            animator.start();
        };
        // Reverse of the show animation, from getPopupHeight() back to the decor view height, also
        // over 250 ms.
        builderSupplier.dismissAnimator = (v, listener) -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "Y", new float[]{
                    PopupBase.this.getPopupHeight(),
                    UiUtils.getDecorViewHeight(context)});
            animator.setDuration(250L);
            animator.addListener(listener);
            animator.start();
        };
        builderSupplier.viewFactory = new PopupDelegate(this, context);
        builderSupplier.popupListener = new PopupListener() {
            @Override
            public void onDismiss(Popup dialog, int where) {
            }

            @Override
            public void onShow(Popup dialog) {
            }
        };
        // Same formula as both subclasses' getPopupHeight.
        builderSupplier.height = UiUtils.dpToPx(100.0F)
                + UiUtils.getDecorViewWidth(d0.d()) / 16 * 9;
        this.dialog = builderSupplier.build();
        return this.dialog;
    }

    public View createView(BaseActivity context, Popup dialog, LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View contentView = inflater.inflate(this.getLayoutRes(), viewGroup, false);
        this.bindView(dialog, contentView, context);
        return contentView;
    }

    public abstract float getPopupHeight();

    public abstract void bindView(Popup dialog, View view, BaseActivity context);

    public abstract int getLayoutRes();
}
