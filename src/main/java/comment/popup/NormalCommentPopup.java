/*
 * Builds a single-page comment popup: a comment list fragment placed in a frame, a read-only text
 * field that opens an input panel when tapped, and a close button. The panel's view comes from
 * createInputView via NormalPopupViewFactory, which wires a CommentTextWatcher to the send button,
 * and InputPanelSendListener hands the typed text to commentFragment. bindView therefore has to
 * run before the panel opens, since commentFragment is set there.
 */
package comment.popup;

import android.support.v4.app.FragmentTransaction;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.inputpanel.InputPanel;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.UiUtils;
import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.ViewIds;
import live.comment.fragment.CommentListFragment;

public class NormalCommentPopup extends PopupBase {

    /**
     * Assigned in createInputView and read by CommentTextWatcher, which selects it while the input
     * is non-empty.
     */
    public Button sendButton;
    public CommentListFragment commentFragment;

    public NormalCommentPopup() {
    }

    @Override
    public float getPopupHeight() {
        return UiUtils.dpToPx(100.0F) + UiUtils.getDecorViewWidth(d0.d()) / 16 * 9;
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes.britenor_live_push_normal_comment_popup_layout;
    }

    /**
     * Called through NormalPopupViewFactory when the input panel builds its view; sendButton is
     * set before the watcher is added because the watcher reads it.
     */
    public View createInputView(BaseActivity context, Popup dialog, LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inputPanel = inflater.inflate(LayoutRes.britenor_live_push_comment_input_layout, viewGroup, false);
        this.sendButton = (Button) inputPanel.findViewById(ViewIds.send);
        BaseEditText input = (BaseEditText) inputPanel.findViewById(ViewIds.input);
        input.addTextChangedListener(new CommentTextWatcher(this, input, context));
        return inputPanel;
    }

    @Override
    public void bindView(Popup dialog, View bindView, BaseActivity context) {
        BaseImageView close = (BaseImageView) bindView.findViewById(ViewIds.live_push_normal_comment_downward);
        BaseEditText editText = (BaseEditText) bindView.findViewById(ViewIds.live_push_normal_comment_edit);
        RelativeLayout root = (RelativeLayout) bindView.findViewById(ViewIds.push_comment_root_view);
        root.setOnClickListener(ConsumeClickListener.INSTANCE);
        // Removing the key listener stops typing into this field, so it serves only as a tap
        // target that opens the input panel.
        editText.setKeyListener(null);

        Bundle commentBundle = new Bundle();
        commentBundle.putString("object_id", targetId);
        commentBundle.putInt("sub_biz", 2);
        commentBundle.putParcelable("key_head_comment", this.headComment);
        // Same arguments as the input page of LiveCommentPopup: object_id from show(), sub_biz 2
        // and the head comment.
        this.commentFragment = CommentListFragment.newInstance(commentBundle);

        FragmentTransaction transaction = context
                .getSupportFragmentManager()
                .beginTransaction();
        int id = ViewIds.live_push_normal_comment_frame;
        CommentListFragment fragment = this.commentFragment;
        FragmentTransaction fragmentTransaction = transaction;
        fragmentTransaction.add(id, fragment, null);
        // commit schedules the add on the activity's fragment manager rather than running it at
        // once; the fragment goes into this layout's frame container.
        fragmentTransaction.commit();

        close.setOnClickListener(new PopupDismissListener(dialog));

        // Each tap builds a new panel configuration with its own listener and view factory, and
        // the emotion layout is not shown on open.
        editText.setOnClickListener((v) -> {
            InputPanel.Config panelHolder = new InputPanel.Config(context);
            panelHolder.emotionLayoutId = LayoutRes.input_emotion_default_layout;
            panelHolder.imeActionId = 4;
            panelHolder.showEmotionOnOpen = false;
            panelHolder.eventListener = new InputPanelSendListener(this);
            panelHolder.viewFactory = new NormalPopupViewFactory(this, context);
            panelHolder.background = context.getDrawable(DrawableRes.universal_popup_background);
            panelHolder.show();
        });
    }
}
