/*
 * Gives BaseActivity a new TopicListFragment each time createFragment is called.
 */
package com.kuaishou.android.topic.list;

import app.live.BaseActivity;
import app.live.BaseFragment;

import d.j.a.s.topiclist.TopicListFragment;

public class TopicListActivity extends BaseActivity {
    @Override
    public BaseFragment createFragment() {
        return new TopicListFragment();
    }
}
