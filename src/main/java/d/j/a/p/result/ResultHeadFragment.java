/*
 * Fills the results header from three LiveData streams of the activity's SearchViewModel, which
 * ResultFragment sets after each finished load. User results and tag results each control a child
 * fragment in its own container. When d0.b holds for the list, an added fragment is removed;
 * otherwise the fragment already in the container is reused, or a new one is added. Feed results
 * only switch the works title between GONE and VISIBLE.
 */
package d.j.a.p.result;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.search.main.SearchViewModel;

import app.live.BaseFragment;
import app.res.drawable.LayoutIds;
import app.res.drawable.SearchIds;
import app.search.topic.TopicFragment;
import app.search.user.UserFragment;

//搜索结果的头部：用户、话题和作品标题
public class ResultHeadFragment extends BaseFragment {
    /**
     * Kept so that a later empty result can remove this same instance. It is refreshed from the
     * container each time non-empty results arrive.
     */
    public UserFragment userFragment;
    public TopicFragment topicFragment;

    @Override
    public int getLayoutId() {
        return LayoutIds.search_result_head_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SearchViewModel searchViewModel = (SearchViewModel) ViewModelProviders
             .of(this.getActivity())
             .get(SearchViewModel.class);
        //有用户结果时显示用户列表，否则移除
        searchViewModel.getUserResults().observe(this, t -> {
             FragmentManager fragmentManager =  getChildFragmentManager();
             if(d0.b(t)) {
                 // Removal only runs for a fragment that is currently added. When no fragment
                 // exists yet, this branch does nothing.
                 if(userFragment != null && userFragment.isAdded()) {
                     FragmentTransaction  transaction = fragmentManager.beginTransaction();
                     transaction.remove(userFragment);
                     transaction.commit();
                 }
             } else {
                 // Looking up the container first reuses a fragment the child FragmentManager
                 // already holds, such as one it restored, before a new one is created.
                 userFragment = (UserFragment) fragmentManager.findFragmentById(SearchIds.user_container);
                 if(userFragment == null) {
                     userFragment =  new UserFragment();
                     fragmentManager.beginTransaction()
                             .add(SearchIds.user_container, userFragment, UserFragment.class.getName())
                             .commit();
                 }
             }
         }
        );

        //有话题结果时显示话题列表，否则移除
        searchViewModel.getTagResults().observe(this, t -> {
                FragmentManager fragmentManager =  getChildFragmentManager();
                if(d0.b(t)) {
                    if(topicFragment != null && topicFragment.isAdded()) {
                        FragmentTransaction  transaction = fragmentManager.beginTransaction();
                        transaction.remove(topicFragment);
                        transaction.commit();
                    }
                } else {
                    // Follows the same add-or-reuse rule as the user list, keyed on
                    // topic_container.
                    topicFragment = (TopicFragment) fragmentManager.findFragmentById(SearchIds.topic_container);
                    if(topicFragment == null) {
                        topicFragment =  new TopicFragment();
                        fragmentManager.beginTransaction()
                                .add(SearchIds.topic_container, (Fragment) topicFragment, TopicFragment.class.getName())
                                .commit();
                    }
                }
            }
        );

        //没有作品结果时隐藏作品标题
        searchViewModel.getFeedResults().observe(this, t -> {
                if(d0.b(t)) {
                    findView(SearchIds.works).setVisibility(View.GONE);
                } else {
                    findView(SearchIds.works).setVisibility(View.VISIBLE);
                }
        });

    }



}
