/*
 * Records a clip through the shared RecordManager camera. When a result arrives, the capture
 * controls are replaced by back and confirm buttons; confirm opens the upload screen with type
 * "2". The record listener is attached to the recorder only while this page is the visible pager
 * page, either from setUserVisibleHint or, if the hint came before the view, from onViewCreated.
 * onPause and onResume pause and resume the recorder only while a recording is in progress.
 */
package app.publish.container;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.kuaishou.android.base.view.BaseImageView;
import com.britenor.video.publish.record.view.BritenorRecordProgressView;
import com.britenor.video.publish.upload.BritenorPublishUploadActivity;

import a.b.i.a.d0;
import app.common.ApiCall;
import app.media.model.RecordResult;
import app.video.sdk.media.record.RecordHelper;
import app.video.sdk.media.record.RecordListener;
import app.live.BaseFragment;
import app.publish.LayoutRes;
import app.publish.RecordManager;
import app.publish.ViewIds;

public class PeopleCoverFragment extends BaseFragment {

    /**
     * Set to true when the progress view starts recording and back to false when any result
     * arrives; the lifecycle methods below touch the recorder only while it is true.
     */
    public boolean recording = false;

    public LinearLayout albumLayout;
    public BaseImageView closeView;
    public BaseImageView flashView;
    public BaseImageView switchCameraView;
    public BaseImageView finishBackView;
    public BaseImageView finishConfirmView;
    public BritenorRecordProgressView progressView;

    /**
     * Set by setUserVisibleHint, which can run before the view and recorder exist, so
     * onViewCreated reads it to register the listener the hint could not.
     */
    public boolean cameraVisible;
    public View rootView;

    public String videoPath;
    public String coverPath;

    public RecordManager recorder;

    /**
     * The shared recorder reports to whichever page last passed its listener to setPlayer, so only
     * the visible page receives these callbacks.
     */
    public RecordListener recordListener = new RecordListener() {
        @Override
        public void onRecordResult(RecordResult recordResult) {
            recording = false;

            // A negative retCode counts as a failure: the description is passed on and
            // notifyDestroy puts the capture controls back.
            if (recordResult.retCode < 0) {
                d0.a(recordResult.description);
                notifyDestroy();
            } else {
                ApiCall.newStringBuilder("videoPath:---").append(recordResult.videoPath).toString();
                String coverLog = "coverPath:---" + recordResult.coverPath;

                videoPath = recordResult.videoPath;
                coverPath = recordResult.coverPath;

                // Turns the torch off once recording ends and deselects the flash button first, so
                // the button matches the torch state.
                if (recorder != null && recorder.isTorchOn) {
                    flashView.setSelected(false);
                    recorder.toggleTorch();
                }

                // Hides every capture control and shows only the back and confirm buttons, which
                // notifyDestroy later reverses.
                closeView.setVisibility(View.GONE);
                flashView.setVisibility(View.GONE);
                switchCameraView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);

                albumLayout.setVisibility(View.GONE);
                finishBackView.setVisibility(View.VISIBLE);
                finishConfirmView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRecordProgress(long l) {
            // Once the reported value reaches 60 * 1000 = 60000, the recording is stopped instead
            // of drawn, so 59999 still advances the bar while 60000 ends the take.
            if (l >= 60 * 1000) {
                recorder.stopRecording();
            } else {
                progressView.setProgress(l);
            }
        }

        @Override
        public void onRecordStop() {
            // Stopping removes this listener from RecordHelper, while a pause adds it back, so the
            // two calls must stay paired.
            RecordHelper.removeListener(this);
        }

        @Override
        public void onRecordPause() {
            RecordHelper.addListener(this);
        }

        @Override
        public void onRecordResume() {

        }
    };

    /**
     * The progress view reports stop=false to start a take, which also shows the cover and hides
     * the album picker; stop=true asks the recorder to stop.
     */
    public BritenorRecordProgressView.OnRecordProgressClickListener progressClickListener = (view, stop) -> {
        if (!stop) {
            recording = true;
            recorder.recorder.ugcRecord.startRecord();
            recorder.setCoverVisible(true);

            albumLayout.setVisibility(View.GONE);
        } else {
            recorder.stopRecording();
        }
    };

    /**
     * Discards every recorded part when the engine exists, then restores the capture controls; the
     * recorder's own recorder object is assumed non-null here.
     */
    public View.OnClickListener finishBackClickListener = v -> {
        if (recorder.recorder.ugcRecord != null) {
            recorder.recorder.ugcRecord.getPartsManager().deleteAllParts();
        }
        notifyDestroy();
    };

    /**
     * Restores the controls first, then opens the upload screen with type "2", the videoPath saved
     * from the last result, and the recorder's filePath, which the container set from its "TAG_ID"
     * argument.
     */
    public View.OnClickListener finishConfirmClickListener = v -> {
        notifyDestroy();
        BritenorPublishUploadActivity.start(getActivity(), "2", videoPath, 0, 0, recorder.filePath);
    };

    public View.OnClickListener flashClickListener = v -> {
        recorder.toggleTorch();
        flashView.setSelected(recorder.isTorchOn);
    };

    public View.OnClickListener closeClickListener = v -> {
        getActivity().finish();
    };

    /**
     * Flips isStopped, passes it to switchCamera and mirrors it in the button's selected state.
     * The torch is then turned off with the flash button deselected, so a switched camera never
     * starts with the torch on.
     */
    public View.OnClickListener switchCameraClickListener = v -> {
        if (recorder != null) {
            recorder.isStopped = !recorder.isStopped;
            recorder.recorder.ugcRecord.switchCamera(recorder.isStopped);
            switchCameraView.setSelected(recorder.isStopped);

            if (recorder.isTorchOn) {
                flashView.setSelected(false);
                recorder.toggleTorch();
            }
        }
    };

    /**
     * The picker is started from the activity with request code 999, so the picked video goes to
     * the activity's result handler, not to this fragment.
     */
    public View.OnClickListener albumClickListener = v -> {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        getActivity().startActivityForResult(intent, 999);
    };

    /**
     * Undoes the result layout set in onRecordResult and hides the cover. It is used after
     * failures, after back and before upload.
     */
    public final void notifyDestroy() {
        progressView.reset();
        finishBackView.setVisibility(View.GONE);
        finishConfirmView.setVisibility(View.GONE);
        closeView.setVisibility(View.VISIBLE);
        flashView.setVisibility(View.VISIBLE);
        switchCameraView.setVisibility(View.VISIBLE);
        albumLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        recorder.setCoverVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recorder != null && recording) {
            recorder.recorder.ugcRecord.pauseRecord();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recorder != null && recording) {
            recorder.recorder.ugcRecord.resumeRecord();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        progressView = view.findViewById(ViewIds.people_cover_progress_view);
        albumLayout = view.findViewById(ViewIds.people_cover_album_layout);
        closeView = view.findViewById(ViewIds.people_cover_close_view);
        flashView = view.findViewById(ViewIds.people_cover_flash_view);
        switchCameraView = view.findViewById(ViewIds.people_cover_switch_camera_view);
        finishBackView = view.findViewById(ViewIds.people_cover_finish_back);
        finishConfirmView = view.findViewById(ViewIds.people_cover_finish_confirm);

        // Uses the same singleton the container configured in bindViews, so camera, torch and file
        // path state are shared across all pages.
        recorder = RecordManager.RecordHolder.instance;

        if (cameraVisible) {
            recorder.setPlayer(recordListener);
        }

        progressView.setOnRecordProgressClickListener(progressClickListener);
        switchCameraView.setOnClickListener(switchCameraClickListener);
        flashView.setOnClickListener(flashClickListener);
        closeView.setOnClickListener(closeClickListener);
        albumLayout.setOnClickListener(albumClickListener);
        finishBackView.setOnClickListener(finishBackClickListener);
        finishConfirmView.setOnClickListener(finishConfirmClickListener);
    }

    /**
     * The pager calls this as pages become current or leave. When visible, the page takes over the
     * recorder's listener and, once the view exists, syncs the flash and camera buttons with the
     * shared recorder state. When hidden, only the progress bar is reset; the rootView checks
     * guard against calls made before onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            cameraVisible = true;
            if (recorder != null) {
                recorder.setPlayer(recordListener);
                if(rootView != null) {
                    flashView.setSelected(recorder.isTorchOn);
                    switchCameraView.setSelected(recorder.isStopped);
                }
            }
        } else {
            cameraVisible = false;
            if (rootView != null) {
                progressView.reset();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_publish_people_cover_layout;
    }
}
