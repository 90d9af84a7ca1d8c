/*
 * Bridges the PopupFactory interface to BaseCommentPopup: when the Popup asks for a content view,
 * the request is forwarded with the activity captured at construction, so inflation and binding
 * happen in the popup subclass; register hands this provider to PopupHelper.
 */
package app.live.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class CommentViewProvider implements PopupFactory {
    private final BaseCommentPopup commentPopup;
    private final BaseActivity activity;

    public CommentViewProvider(BaseCommentPopup popup, BaseActivity appCompatActivity) {
        this.commentPopup = popup;
        this.activity = appCompatActivity;
    }

    @Override
    public final View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.commentPopup.createView(this.activity, popup, inflater, container, savedInstanceState);
    }

    @Override
    public void register() {
        PopupHelper.register(this);
    }

}
