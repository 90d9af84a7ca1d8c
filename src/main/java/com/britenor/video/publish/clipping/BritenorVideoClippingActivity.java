/*
 * Hosts the ClippingFragment for trimming a video. start packs the video path, tag id and video
 * type into the intent extras, and createFragment passes those extras unchanged as the fragment's
 * arguments. The fragment is kept in clippingFragment.
 */
package com.britenor.video.publish.clipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.statusbar.StatusBarHelper;
import d.k.a.f.clipping.ClippingFragment;

/**
 * 视频裁剪界面
 */
public class BritenorVideoClippingActivity extends BaseActivity {
    public ClippingFragment clippingFragment;

    /**
     * Any argument may be null; each one is stored as given under the keys "video_path", "tag_id"
     * and "video_type".
     */
    public static void start(Activity activity, String videoPath, String tag_id, String video_type) {
        Intent targetIntent = new Intent(activity, BritenorVideoClippingActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("video_path", videoPath);
        bundle.putString("tag_id", tag_id);
        bundle.putString("video_type", video_type);

        targetIntent.putExtras(bundle);

        activity.startActivity(targetIntent);
    }

    @Override
    public BaseFragment createFragment() {
        // getExtras returns null when the activity was launched without extras, and the fragment
        // then gets no arguments.
        Bundle bundle = getIntent().getExtras();

        clippingFragment = new ClippingFragment();
        clippingFragment.setArguments(bundle);

        return clippingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this, 0, false);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
