/*
 * Hosts a ShortVideoContainerFragment that plays short videos, passing it the parcelable from the
 * intent extra "key_video_model" as its "container_model_list" argument. createFragment stores the
 * fragment in playerFragment, and the back, rotation and new-intent handlers rely on that field.
 * Rotating to landscape turns off sliding in the fragment's vertical pager. A back press asks the
 * fragment to shut down instead of calling the superclass. A new intent relaunches this activity,
 * with either the new video model or the new data URI, and finishes the current instance.
 */
package com.britenor.video.player.shortvideo.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.britenor.video.player.shortvideo.view.BritenorShortVideoVerticalViewPager;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.result.ListResult;
import app.statusbar.StatusBarHelper;
import app.shortvideo.detail.ShortVideoContainerFragment;

/**
 * 短视频播放器Activity
 */
public class BritenorShortVideoPlayerActivity extends BaseActivity {
    public ShortVideoContainerFragment playerFragment;

    @Override
    public BaseFragment createFragment() {
        Bundle bundle = new Bundle();
        try {
            // If reading the extra throws, the bundle stays empty and the fragment starts without
            // the model list; a missing extra simply stores null under the key.
            bundle.putParcelable("container_model_list", getIntent().getParcelableExtra("key_video_model"));
        } catch (Exception e) {
            // 解析失败时不传递列表数据
        }

        playerFragment = new ShortVideoContainerFragment();
        playerFragment.setArguments(bundle);

        return playerFragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag keeps the display from timing out for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this, 0, false);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only reaches the fragment through
        // notifyDestroy, and it does nothing if createFragment has not run yet.
        if (playerFragment!=null){
            playerFragment.notifyDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // 横屏时关闭滑动
        boolean slide = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        // playerFragment is used without a null check, so this relies on createFragment having
        // run; only the pager itself is null-checked.
        BritenorShortVideoVerticalViewPager viewPager = playerFragment.viewPager;
        if (viewPager != null){
            viewPager.setSlide(slide);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the intent that started this
        // instance, and its data URI, not the new intent's, picks the branch; without a URI, the
        // new intent's video model is forwarded.
        if (getIntent().getData() == null) {
            Intent target = new Intent(BritenorShortVideoPlayerActivity.this, BritenorShortVideoPlayerActivity.class);
            target.putExtra("key_video_model", (ListResult)intent.getParcelableExtra("key_video_model"));
            startActivity(target);
            finish();
        } else {
            // With a URI, only the new intent's data is forwarded, and its extras are not copied.
            Intent target = new Intent(BritenorShortVideoPlayerActivity.this, BritenorShortVideoPlayerActivity.class)
                    .setData(intent.getData());
            startActivity(target);
            finish();
        }
    }


}
