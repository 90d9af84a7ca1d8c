/*
 * Opens a preview of a recorded video. start puts the video path and the start and end times into
 * extras, createFragment passes them unchanged to a new PublishPreviewFragment, and onCreate sets
 * a transparent status bar after the base class is created. Unlike the other publish screens, it
 * keeps no reference to its fragment.
 */
package com.britenor.video.publish.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.statusbar.StatusBarHelper;
import app.publish.preview.PublishPreviewFragment;

public class BritenorPublishPreviewActivity extends BaseActivity {

    public static void start(Activity activity, String mVideoPath, long mStartTime, long mEndTime) {
        Intent intent = new Intent(activity, BritenorPublishPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("publish_uri", mVideoPath);
        bundle.putLong("publish_start", mStartTime);
        bundle.putLong("publish_end", mEndTime);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        PublishPreviewFragment fragment = new PublishPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this, Color.TRANSPARENT, false);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }
}
