/*
 * Comment popup showing a CommentListFragment above a tap-only text field. bindView adds the list
 * fragment for the stored objectId and makes a tap on the field open an InputPanel. The panel's
 * view comes from createInputView through NormalCommentViewProvider, which stores sendButton for
 * MaxLengthTextWatcher. CommentInputPanelListener sends the entered text through commentFragment,
 * so bindView must have run before either is used.
 */
package app.live.comment;

import android.support.v4.app.FragmentTransaction;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.live.res.LayoutRes;
import app.live.res.LiveDrawables;
import app.live.res.ViewIds;
import comment.ui.CommentListFragment;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.inputpanel.InputPanel;

public class NormalCommentPopup extends BaseCommentPopup {
    /**
     * Set by createInputView; each newly built input view replaces it.
     */
    public Button sendButton;
    public CommentListFragment commentFragment;

    @Override
    public float getHeight() {
        int height = UiUtils.dpToPx(100.0F);
        return UiUtils.getDecorViewWidth(d0.d()) / 16 * 9 + height;
    }
    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_player_normal_comment_popup_layout;
    }

    public View createInputView(BaseActivity context, Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutRes.britenor_live_player_comment_input_layout, container, false);
        sendButton = contentView.findViewById(ViewIds.send);
        BaseEditText input = contentView.findViewById(ViewIds.input);
        input.addTextChangedListener(new MaxLengthTextWatcher(NormalCommentPopup.this,input,context));
        return contentView;
    }

    @Override
    public void bindView(Popup popup, View view, BaseActivity activity) {
        BaseImageView closeView = view.findViewById(ViewIds.live_player_normal_comment_downward);
        BaseEditText editTextView = view.findViewById(ViewIds.live_player_normal_comment_edit);
        RelativeLayout rootViewEmpty = view.findViewById(ViewIds.live_player_comment_root_view);
        rootViewEmpty.setOnClickListener(EmptyClickListener.instance);
        // With no key listener the field takes no typed input and acts only as a button that opens
        // the input panel.
        editTextView.setKeyListener(null);
        Bundle args = new Bundle();
        args.putString("object_id", objectId);
        args.putInt("sub_biz", 2);
        args.putParcelable("key_head_comment", headComment);
        commentFragment = CommentListFragment.newInstance(args);
        FragmentTransaction tran = activity.getSupportFragmentManager().beginTransaction();
        // The list fragment is added into the frame inside this popup's view through the
        // activity's support fragment manager; commentFragment is kept for sending later.
        tran.add(ViewIds.live_player_normal_comment_frame,commentFragment,null);
        tran.commit();
        closeView.setOnClickListener(new PanelCloseListener(popup));
        // Each tap builds a fresh panel config. The emotion view stays hidden on open, and this
        // popup supplies both the panel's event listener and its content view.
        editTextView.setOnClickListener(view1 -> {
            InputPanel.Config config = new InputPanel.Config(activity);
            config.emotionLayoutId = LayoutRes.input_emotion_default_layout;
            config.imeActionId = 4;
            config.showEmotionOnOpen = false;
            config.eventListener = new CommentInputPanelListener(this);
            config.factory = (new NormalCommentViewProvider(this,activity));
            config.background = activity.getDrawable(LiveDrawables.universal_popup_background);
            config.show();
        });
    }
}
