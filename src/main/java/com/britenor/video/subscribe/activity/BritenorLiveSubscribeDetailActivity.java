/*
 * Screen for one live notice: start packs the notice's cover, title, description, start time,
 * subscribed flag and id into extras and starts this activity for a result, and createFragment
 * passes those same extras to LiveSubscribeDetailFragment as its arguments.
 */
package com.britenor.video.subscribe.activity;

import android.app.Activity;
import android.content.Intent;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.subscribe.detail.LiveSubscribeDetailFragment;

/**
 * Hosts the detail of one live notice. It is started for result (request 1010); the fragment
 * returns the subscription state under "DETAIL_RESULT".
 */
public class BritenorLiveSubscribeDetailActivity extends BaseActivity {

    public static void start(Activity activity, String coverUrl, String caption, String description,
                             String displayLiveStartTime, boolean isSubscribed, String liveNoticeId) {
        Intent intent = new Intent(activity, BritenorLiveSubscribeDetailActivity.class);
        intent.putExtra("DETAIL_COVER", coverUrl);
        intent.putExtra("DETAIL_TITLE", caption);
        intent.putExtra("DETAIL_DESC", description);
        intent.putExtra("DETAIL_TIME", displayLiveStartTime);
        intent.putExtra("DETAIL_IS_SUBSCRIBE", isSubscribed);
        intent.putExtra("DETAIL_NOTICE_ID", liveNoticeId);
        // The caller gets request code 1010 back in its onActivityResult;
        // BritenorLiveSubscribeActivity hands every such result on to its list fragment.
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    public BaseFragment createFragment() {
        LiveSubscribeDetailFragment fragment = new LiveSubscribeDetailFragment();
        // Passing the whole extras bundle keeps the keys set by start unchanged as argument keys.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
