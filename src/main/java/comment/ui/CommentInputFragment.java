/*
 * Hosts the comment entry field together with a comment list fragment. onViewCreated makes the
 * field non-typable, so a tap on it opens an InputPanel instead. The panel's view comes from
 * createView through LiveCommentInputViewDelegate, and its send events go to
 * InputPanelSendListener, which posts the text through commentListFragment.sendComment. createView
 * also attaches CommentTextLimitWatcher, which caps the input length and toggles sendButton.
 */
package comment.ui;


import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.live.BaseFragment;
import app.ui.Popup;
import app.live.res.LayoutRes;
import app.live.res.LiveDrawables;
import app.live.res.ViewIds;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.inputpanel.InputPanel;

public class CommentInputFragment extends BaseFragment {

    public BaseEditText editText;
    /**
     * Set in createView when the panel builds its view; CommentTextLimitWatcher reads it on each
     * text change.
     */
    public Button sendButton;
    /**
     * Assigned in onViewCreated. InputPanelSendListener uses it, so a send only works after this
     * view was created.
     */
    public CommentListFragment commentListFragment;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_player_comment_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(ViewIds.live_player_comment_edit);
        // With no key listener, the field cannot be typed into and acts only as a button that
        // opens the panel.
        editText.setKeyListener(null);
        // The list gets these arguments, so "sub_biz", "object_id" and optionally
        // "key_head_comment" must be set. A restored list is kept; otherwise a new one is added to
        // comment_frame via the activity's fragment manager.
        Fragment existing = savedInstanceState == null ? null : getActivity().getSupportFragmentManager().findFragmentById(ViewIds.comment_frame);
        if (existing instanceof CommentListFragment) {
            commentListFragment = (CommentListFragment) existing;
        } else {
            commentListFragment = CommentListFragment.newInstance(getArguments());
            getActivity().getSupportFragmentManager().beginTransaction().add(ViewIds.comment_frame, commentListFragment, null).commit();
        }
        // Each tap builds a new panel config and listener, all tied to this fragment.
        editText.setOnClickListener(v -> {
            InputPanel.Config config = new InputPanel.Config(getActivity());
            config.emotionLayoutId = LayoutRes.input_emotion_default_layout;
            config.imeActionId = 4;
            config.showEmotionOnOpen = false;
            config.eventListener = new InputPanelSendListener(CommentInputFragment.this);
            config.popupFactory = new LiveCommentInputViewDelegate(CommentInputFragment.this);
            config.background = getActivity().getDrawable(LiveDrawables.universal_popup_background);
            config.show();
        });
    }

    /**
     * Called through LiveCommentInputViewDelegate when the panel creates its popup. It must set
     * sendButton before the watcher sees any text.
     */
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutRes.britenor_live_player_comment_input_layout, container, false);
        sendButton = contentView.findViewById(ViewIds.send);
        BaseEditText inputEditText = contentView.findViewById(ViewIds.input);
        // The watcher trims text over its limit and updates the send button on every edit of this
        // field.
        inputEditText.addTextChangedListener(new CommentTextLimitWatcher(this, inputEditText));
        return contentView;
    }

}
