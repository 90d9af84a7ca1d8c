/*
 * Holds a read-only comment box that sits above a CommentListFragment. It adds the list fragment
 * into the activity's comment_frame, or reuses the instance the fragment manager restored. Tapping
 * the box opens an InputPanel. The panel builds its popup through ViewCreatorDelegate, which calls
 * back into createView. InputPanelListener sends text through commentListFragment, and
 * CommentTextWatcher reads the sendButton field that createView sets.
 */
package live.comment.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.inputpanel.InputPanel;

import app.live.BaseFragment;
import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.ViewIds;
import app.ui.Popup;

public class CommentInputFragment extends BaseFragment {
    public Button sendButton;
    public BaseEditText editText;
    public CommentListFragment commentListFragment;
    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_push_comment_fragment;
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(ViewIds.live_push_comment_edit);
        // With the key listener removed the field cannot be typed into, so a tap only triggers the
        // click listener that opens the panel.
        editText.setKeyListener(null);
        // The lookup only runs when the state is being restored. In that case the fragment manager
        // has already re-added the list fragment, and adding another would place a duplicate in
        // comment_frame.
        Fragment existing = savedInstanceState == null ? null : getActivity().getSupportFragmentManager().findFragmentById(ViewIds.comment_frame);
        if (existing instanceof CommentListFragment) {
            commentListFragment = (CommentListFragment) existing;
        } else {
            commentListFragment = CommentListFragment.newInstance(getArguments());
            // The list is added through the activity's fragment manager, not the child manager, so
            // it lives in a container of the activity's layout.
            FragmentTransaction backStackRecord = getActivity().getSupportFragmentManager().beginTransaction();
            backStackRecord.add(ViewIds.comment_frame, commentListFragment, null);
            backStackRecord.commit();
        }
        editText.setOnClickListener(v -> {
            InputPanel.Config config = new InputPanel.Config(getActivity());
            config.emotionLayoutId = LayoutRes.input_emotion_default_layout;
            // The value 4 equals EditorInfo.IME_ACTION_SEND.
            config.imeActionId = 4;
            config.showEmotionOnOpen = false;
            // The listener posts the text through commentListFragment, which must be assigned
            // earlier in onViewCreated.
            config.eventListener = new InputPanelListener(CommentInputFragment.this);
            // The delegate forwards popup view creation to createView below.
            config.popupFactory = new ViewCreatorDelegate(CommentInputFragment.this);
            config.background = getActivity().getDrawable(DrawableRes.universal_popup_background);
            config.show();
        });
    }

    /**
     * Called through ViewCreatorDelegate when the panel's popup is built. sendButton stays null
     * until this runs, and CommentTextWatcher relies on it being set.
     */
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View commentView = inflater.inflate(LayoutRes.britenor_live_push_comment_input_layout, container, false);
        sendButton = commentView.findViewById(ViewIds.send);
        BaseEditText editView =  commentView.findViewById(ViewIds.input);
        editView.addTextChangedListener(new CommentTextWatcher(CommentInputFragment.this, editView));
        return commentView;
    }
}
