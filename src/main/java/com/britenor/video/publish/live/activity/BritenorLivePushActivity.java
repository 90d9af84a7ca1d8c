/*
 * Hosts the live push screen. start packs the screen type and notice fields into extras, and
 * createFragment hands them to a LivePushFragment kept in a field. onBackPressed reads that
 * fragment's state to choose between closing, dismissing the open exit dialog, or asking for
 * confirmation. The window keeps the screen on and gets a transparent status bar.
 */
package com.britenor.video.publish.live.activity;

import a.b.i.a.d0;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.ui.dialog.ButtonDialog;
import app.ui.Popup;
import app.statusbar.StatusBarHelper;
import app.publish.StringIds;
import app.live.push2.LivePushFragment;

public class BritenorLivePushActivity extends BaseActivity {

    public LivePushFragment fragment;

    public static void start(Activity activity, int screenType, String noticeId, String noticeTitle, String noticeContent, String noticeCoverUrl, String noticeThumbnailUrl) {
        Intent intent = new Intent(activity, BritenorLivePushActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("screenType", screenType);
        bundle.putString("notice_id", noticeId);
        bundle.putString("title_content", noticeTitle);
        bundle.putString("cover_url", noticeCoverUrl);
        bundle.putString("description_content", noticeContent);
        bundle.putString("cover_url", noticeThumbnailUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * super is never called, so the back key alone never closes the screen while no result is
     * shown. The first press opens the confirmation dialog, and a press while that dialog is
     * showing only dismisses it.
     */
    @Override
    public void onBackPressed() {
        LivePushFragment pushFragment = fragment;
        if (pushFragment.isResultShown) {
            pushFragment.getActivity().finish();
        } else {
            Popup dialog = pushFragment.exitDialog;
            if (dialog != null && dialog.showing) {
                dialog.dismiss(0);
            } else {
                // Ask before closing the live push
                ButtonDialog.Builder builder = new ButtonDialog.Builder(pushFragment.getActivity());
                builder.setTitle(StringIds.publish_live_cancel_dialog_title);
                builder.setContentText(StringIds.publish_live_close_dialog_content);
                builder.setPositiveText(StringIds.publish_live_cancel_dialog_positive);
                builder.setNegativeText(StringIds.universal_cancel);
                // The negative button is routed to LivePushFragment's onDismissClick, and the
                // positive one to onExitConfirm on the captured fragment.
                builder.negativeCallback = LivePushFragment::onDismissClick;
                builder.positiveCallback = (source, which) -> pushFragment.onExitConfirm(source, which);
                // The dialog is stored so that the next back press finds it through exitDialog and
                // dismisses it instead of stacking another.
                pushFragment.exitDialog = d0.a(builder);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this, Color.TRANSPARENT, false);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public BaseFragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        LivePushFragment fragment = new LivePushFragment();
        fragment.setArguments(bundle);
        // Kept for onBackPressed, which reads it without a null check.
        this.fragment = fragment;
        return this.fragment;
    }

}
