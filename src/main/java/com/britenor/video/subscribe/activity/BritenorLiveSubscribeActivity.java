package com.britenor.video.subscribe.activity;

import android.content.Intent;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.subscribe.detail.LiveSubscribeListFragment;

/**
 * Hosts the list of live notices.
 */
public class BritenorLiveSubscribeActivity extends BaseActivity {

    public LiveSubscribeListFragment fragment;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, BritenorLiveSubscribeActivity.class));
    }

    @Override
    public BaseFragment createFragment() {
        fragment = new LiveSubscribeListFragment();
        return fragment;
    }

    /**
     * The list's adapter starts the detail screen from this activity, so the detail's result is
     * handed on to the list fragment, which applies it to the clicked row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
