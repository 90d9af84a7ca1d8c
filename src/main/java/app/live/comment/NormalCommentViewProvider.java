/*
 * Supplies the InputPanel's content view by forwarding to NormalCommentPopup.createInputView with
 * the activity captured at construction; register hands this provider to PopupHelper.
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

public final class NormalCommentViewProvider implements PopupFactory {
    private final NormalCommentPopup popup;

    private final BaseActivity context;

    public NormalCommentViewProvider(NormalCommentPopup popup, BaseActivity context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public final View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parameter shadows the field here: this.popup is the NormalCommentPopup, while popup
        // is the Popup passed through.
        return this.popup.createInputView(context, popup, inflater, container, savedInstanceState);
    }

    @Override
    public void register() {
        PopupHelper.register(this);
    }

}
