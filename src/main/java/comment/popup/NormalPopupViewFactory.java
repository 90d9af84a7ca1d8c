/*
 * Adapts NormalCommentPopup to the PopupFactory interface for the input panel: createView forwards
 * to createInputView with the activity captured at construction, and onClose hands this factory to
 * PopupHelper.onClose. NormalCommentPopup creates one per tap on its text field.
 */
package comment.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class NormalPopupViewFactory implements PopupFactory {

    private final NormalCommentPopup popup;

    private final BaseActivity context;

    public NormalPopupViewFactory(NormalCommentPopup popup, BaseActivity context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public final View createView(Popup dialog, LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return popup.createInputView(context, dialog, inflater, viewGroup, bundle);
    }

    @Override
    public void onClose() {
        PopupHelper.onClose(this);
    }
}
