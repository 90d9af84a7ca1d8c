/*
 * Hosts a LivePlayerFragment in a swipe-back screen. start puts the VideoFeed into the intent
 * extras under "jump_key_live_model", and createFragment passes those same extras to the fragment
 * as its arguments. onBackPressed reads liveFragment, which only createFragment assigns, and
 * either finishes the activity or leaves the fragment's fullscreen mode.
 */
package com.britenor.video.play.activity;

import android.content.Intent;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.model.VideoFeed;
import app.statusbar.StatusBarHelper;
import app.live.info.LivePlayerFragment;

public class BritenorLivePlayerActivity extends BaseActivity {

    public static void start(BaseActivity baseActivity, VideoFeed liveModel) {
        Intent intent = new Intent(baseActivity, BritenorLivePlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("jump_key_live_model", liveModel);
        intent.putExtras(bundle);
        baseActivity.startActivity(intent);
    }

    public LivePlayerFragment liveFragment;

    @Override
    public BaseFragment createFragment() {
        Bundle bundle = this.getIntent().getExtras();
        liveFragment = new LivePlayerFragment();
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Flag value 128 is the window's keep-screen-on flag, and it is set before super.onCreate
        // runs.
        this.getWindow().setFlags(128, 128);
        super.onCreate(bundle);
        StatusBarHelper.applyStatusBar(this, 0, false);
    }

    @Override
    public void onBackPressed() {
        LivePlayerFragment fragment = this.liveFragment;
        // Outside fullscreen, back closes the activity. Inside fullscreen, the first back press
        // only leaves fullscreen, and the flags cleared below make the next press finish.
        if (!fragment.fullscreen) {
            fragment.getActivity().finish();
        } else {
            // leave full screen: back to portrait, then refresh the player after a short delay
            fragment.getActivity().setRequestedOrientation(1);
            fragment.fullscreen = false;
            fragment.controlsHidden = false;
            fragment.videoView.postDelayed(() -> fragment.notifyStop(), 100L);
        }
    }
}
