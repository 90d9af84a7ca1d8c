/*
 * Shows the empty state of a works list: a description line and an action button that opens the
 * cover screen of the publish flow. Once the view exists, the fragment observes the
 * activity-scoped UserViewModel, so it shares the user with the other fragments of that activity.
 * Each emitted profile chooses the text and whether the button shows.
 */
package app.user.works;

import android.arch.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.user.main.UserViewModel;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.model.UserProfile;
import app.publish.PublishBridge;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.ViewIds;
import app.user.works.politics.PoliticsWorksFragment;

public class UserEmptyFragment extends BaseFragment {

    public BaseTextView textLine2;
    public BaseTextView executeView;
    public UserProfile userState;


    @Override
    public int getLayoutId() {
        return LayoutIds.user_empty_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textLine2 = (BaseTextView) findView(ViewIds.description);
        executeView = (BaseTextView) findView(ViewIds.execute);
        // The click handler gets the PublishBridge from the ComponentRegistry on every click and
        // passes an empty string and false as its two extra arguments.
        executeView.setOnClickListener(v->{
            Component bridge = ComponentRegistry.get(PublishBridge.class);
            BaseActivity activity = (BaseActivity) getActivity();
            ((PublishBridge) bridge).openCoverActivity(activity,"",false);
        });

        UserViewModel viewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        viewModel.getUser().observe(this, userProfile->{
            userState = userProfile;
            // The politics text and a visible button need all three conditions: the profile is
            // official, UserManager matches its userId, and the parent is a PoliticsWorksFragment.
            // In every other case the button is INVISIBLE, so it keeps its layout space.
            if(userState.isOfficialUser() &&
                    UserManager.instance.isToken(userState.userId) &&
                    getParentFragment() instanceof PoliticsWorksFragment){
                textLine2.setText(StringIds.user_empty_politics_description);
                executeView.setVisibility(View.VISIBLE);
            } else {
                textLine2.setText(StringIds.user_empty_general_description);
                executeView.setVisibility(View.INVISIBLE);
            }

        });

    }

}
