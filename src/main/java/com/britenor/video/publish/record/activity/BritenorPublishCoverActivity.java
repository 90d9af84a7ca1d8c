/*
 * Runs the recording screen of the publish flow and handles media returned by other activities.
 * createFragment binds the shared RecordManager instance to this activity and builds the container
 * fragment from the extras. onCreate asks for camera, audio and storage permissions and starts the
 * camera preview once they are granted. onActivityResult routes a returned video by its duration
 * and hands a returned image to the cover fragment as its new cover.
 */
package com.britenor.video.publish.record.activity;

import a.b.i.a.PermissionUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import com.kuaishou.android.liteav.KSVideoView;
import com.britenor.video.publish.clipping.BritenorVideoClippingActivity;
import com.britenor.video.publish.upload.BritenorPublishUploadActivity;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.video.sdk.media.record.Recorder;
import app.statusbar.StatusBarHelper;
import app.publish.RecordManager;
import app.publish.StringIds;
import app.live.push2.LiveCoverFragment;
import app.publish.container.PublishContainerFragment;
import app.permission.request.PermissionRequester;
import app.common.ApiCall;

public class BritenorPublishCoverActivity extends BaseActivity {

    public RecordManager recordController;
    public PublishContainerFragment coverFragment;

    public static void start(Activity activity, String tagId, boolean isPolitical) {
        Intent intent = new Intent(activity, BritenorPublishCoverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TAG_ID", tagId);
        bundle.putBoolean("is_political", isPolitical);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        // The RecordManager is a single shared instance, and init is given this activity each time
        // a fragment is created.
        recordController = RecordManager.RecordHolder.instance;
        recordController.init(this);
        Bundle bundle = getIntent().getExtras();
        PublishContainerFragment fragment = new PublishContainerFragment();
        fragment.setArguments(bundle);
        this.coverFragment = fragment;
        return this.coverFragment;
    }

    @SuppressLint("LongLogTag")
    public void requestPermissionsAndPreview() {
        // The callback reads this.recordController, so createFragment must have run before
        // permission is granted.
        new PermissionRequester(this)
                .requestPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(granted -> {
                    // When permissions are refused nothing happens: previewPaused keeps its value
                    // and no preview starts.
                    if (granted) {
                        // Start the camera preview once the permissions are granted
                        RecordManager recordController = this.recordController;
                        recordController.previewPaused = false;
                        KSVideoView videoView = recordController.videoView;
                        if (videoView != null) {
                            Recorder recorder = recordController.recorder;
                            if (recorder != null) {
                                recorder.ugcRecord.startCameraSimplePreview(recorder.config, videoView);
                            }
                        }
                    }
                });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 999 carries a picked video. Without RESULT_OK nothing is done, and the result is
        // not passed to super.
        if (requestCode == 999) {

            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                try {
                // A null cursor or an empty one skips all handling. The finally block still closes
                // any cursor, including after the early return below.
                if (cursor != null && cursor.moveToFirst()) {
                    int i = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    if (i == -1) {
                        return;
                    }
                    String mFilePath = cursor.getString(i);

                    TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(mFilePath);
                    ApiCall.log("local video path:---", mFilePath);
                    // Under 15 000 shows an error toast, 15 000 up to but not including 60 000
                    // goes straight to upload, and 60 000 or more goes to clipping. For example,
                    // 45 000 uploads and 90 000 clips.
                    if (info.duration < 15 * 1000) {
                        PermissionUtils.showToast(StringIds.publish_duration_less_error);
                    } else if (info.duration < 60 * 1000) {
                        // notifyDestroy() on the container fragment is evaluated as an argument on
                        // both forwarding paths, so it runs before the next screen is started.
                        BritenorPublishUploadActivity.start(this, coverFragment.notifyDestroy(), mFilePath, 0, 0, recordController.filePath);
                    } else {
                        BritenorVideoClippingActivity.start(this, mFilePath, recordController.filePath, coverFragment.notifyDestroy());
                    }
                }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

        }else if (requestCode == 666 && data != null && data.getData() != null) {
            // Code 666 carries a picked image. It is handled only when data and its URI are
            // present, and the result code is not consulted.
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
            if (cursor != null && cursor.moveToFirst()) {
                int i = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (i == -1) {
                    return;
                }
                String coverPath = cursor.getString(i);
                // Assumes the container's fragment at index 2 is the LiveCoverFragment; any other
                // type there would fail the cast.
                LiveCoverFragment liveCoverFragment = (LiveCoverFragment) coverFragment.fragments.get(2);
                liveCoverFragment.coverPath = coverPath;
                Thread thread = liveCoverFragment.uploadThread;
                // A still-running compression thread is only interrupted, not waited for, before
                // the new thread replaces it in uploadThread.
                if (thread != null && thread.isAlive()) {
                    liveCoverFragment.uploadThread.interrupt();
                }
                // The file is decoded here on the calling thread; only compressCover runs on
                // the new thread.
                Bitmap bitmap = BitmapFactory.decodeFile(liveCoverFragment.coverPath);
                liveCoverFragment.uploadThread = new Thread(() -> liveCoverFragment.compressCover(bitmap));
                liveCoverFragment.uploadThread.start();
                liveCoverFragment.coverImage.setImageURI(Uri.parse(ApiCall.newBuilder("file://").append(liveCoverFragment.coverPath).toString()));
                liveCoverFragment.addButton.setVisibility(View.GONE);
                liveCoverFragment.coverHintText.setVisibility(View.GONE);
            }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Only this branch forwards the result to super, and only after the cover is handled.
            // Request codes other than 999 and 666 reach neither branch.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        requestPermissionsAndPreview();
        StatusBarHelper.applyStatusBar(this, Color.TRANSPARENT, false);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

}
