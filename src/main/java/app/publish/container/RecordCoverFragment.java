/*
 * Records a clip through the shared RecordManager camera, mirroring the people page but sending
 * upload type "1" and limiting the album pick to "video/mp4". Here notifyDestroy itself deletes
 * every recorded part, so failures, back and confirm all discard parts as well as restoring the
 * capture controls. The listener is attached only while the page is the visible pager page, and
 * onPause and onResume pause and resume only an active take.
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
import app.media.model.RecordResult;
import app.video.sdk.media.record.RecordHelper;
import app.video.sdk.media.record.RecordListener;
import app.live.BaseFragment;
import app.publish.LayoutRes;
import app.publish.RecordManager;
import app.publish.ViewIds;

public class RecordCoverFragment extends BaseFragment {

    /**
     * True from the start of a take until a result arrives; onPause and onResume act on the
     * recorder only while it is set.
     */
    public boolean recording = false;

    public View rootView;
    /**
     * Remembers a visibility hint received before the view existed, so onViewCreated can register
     * the listener then.
     */
    public boolean cameraVisible;

    public LinearLayout albumLayout;
    public BaseImageView closeView;
    public BaseImageView flashView;
    public BaseImageView switchCameraView;
    public BaseImageView finishBackView;
    public BaseImageView finishConfirmView;
    public BritenorRecordProgressView progressView;

    public String videoPath;
    public String coverPath;

    public RecordManager recorder;

    /**
     * Only the page that last passed its listener to setPlayer receives these callbacks from the
     * shared recorder.
     */
    public RecordListener recordListener = new RecordListener() {
        @Override
        public void onRecordResult(RecordResult recordResult) {
            recording = false;
            // A negative retCode means failure: the description is passed on, and notifyDestroy
            // deletes the parts and restores the controls.
            if (recordResult.retCode < 0) {
                d0.a(recordResult.description);
                notifyDestroy();
            } else {
                videoPath = recordResult.videoPath;
                coverPath = recordResult.coverPath;

                // Ends the take with the torch off and the flash button deselected, keeping button
                // and torch in step.
                if (recorder != null && recorder.isTorchOn) {
                    flashView.setSelected(false);
                    recorder.toggleTorch();
                }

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
            // Values of 60 * 1000 = 60000 or more stop the recorder instead of updating the bar;
            // 59999 still draws.
            if (l >= 60 * 1000) {
                recorder.stopRecording();
            } else {
                progressView.setProgress(l);
            }
        }

        @Override
        public void onRecordStop() {
            // Removal on stop and re-adding on pause must stay paired, since RecordHelper keeps
            // this same listener object.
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
     * stop=false starts a take, shows the cover and hides the album picker; stop=true asks the
     * recorder to stop.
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
     * Back relies on notifyDestroy alone, because that method already deletes the recorded parts.
     */
    public View.OnClickListener finishBackClickListener = v -> {
        notifyDestroy();
    };

    /**
     * Deletes all recorded parts when the engine exists, then reverses the result layout and hides
     * the cover; the recorder's engine holder is assumed non-null.
     */
    public final void notifyDestroy() {
        if (recorder.recorder.ugcRecord != null) {
            recorder.recorder.ugcRecord.getPartsManager().deleteAllParts();
        }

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

    /**
     * videoPath was copied from the result earlier, so it is still passed to the upload screen
     * after notifyDestroy has run. The upload screen gets type "1" and the container's file path.
     */
    public View.OnClickListener finishConfirmClickListener = v -> {
        notifyDestroy();
        BritenorPublishUploadActivity.start(getActivity(), "1", videoPath, 0, 0, recorder.filePath);
    };

    public View.OnClickListener flashClickListener = v -> {
        recorder.toggleTorch();
        flashView.setSelected(recorder.isTorchOn);
    };

    public View.OnClickListener closeClickListener = v -> {
        getActivity().finish();
    };

    /**
     * Flips isStopped, passes it to switchCamera and mirrors it on the button. The torch is then
     * switched off with its button deselected.
     */
    public View.OnClickListener switchCameraClickListener = v -> {
        if (null != recorder) {
            recorder.isStopped = !recorder.isStopped;
            recorder.recorder.ugcRecord.switchCamera(recorder.isStopped);
            switchCameraView.setSelected(recorder.isStopped);

            if (recorder.isTorchOn) {
                flashView.setSelected(false);
                recorder.toggleTorch();
            }
        }
    };

    public View.OnClickListener albumClickListener = v -> {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Sets the data again together with the "video/mp4" type, so the picker is limited to that
        // MIME type; the result goes to the activity under request code 999.
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4");

        getActivity().startActivityForResult(intent, 999);
    };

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
        albumLayout = view.findViewById(ViewIds.record_cover_album_layout);
        closeView = view.findViewById(ViewIds.record_cover_close_view);
        flashView = view.findViewById(ViewIds.record_cover_flash_view);
        switchCameraView = view.findViewById(ViewIds.record_cover_switch_camera_view);
        finishBackView = view.findViewById(ViewIds.record_cover_finish_back);
        finishConfirmView = view.findViewById(ViewIds.record_cover_finish_confirm);
        progressView = view.findViewById(ViewIds.record_cover_progress_view);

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
     * Visible: take over the recorder's listener and sync the flash and camera buttons once the
     * view exists. Hidden: reset only the progress bar. rootView guards calls made before
     * onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            cameraVisible = true;
            if (recorder != null) {
                recorder.setPlayer(recordListener);
                if (rootView != null) {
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
        return LayoutRes.britenor_publish_record_cover_layout;
    }
}
