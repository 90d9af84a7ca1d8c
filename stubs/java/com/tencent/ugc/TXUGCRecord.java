// Stand-in for the UGC video SDK's camera recorder (a stand-in: no camera here; it keeps the record state, reports
// progress through the listener while "recording", and on stop hands back the recorded file and a plain cover image, keeping a part file).
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXRecordCommon.TXUGCSimpleConfig config;
    private TXCloudVideoView previewView;
    public int videoResolution;
    public int videoBitrate;
    public boolean frontCamera;
    public boolean torchOn;
    private boolean recording;
    private boolean paused;
    private long recordedMs;
    private long segmentStart;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!recording || paused) return;
            long duration = currentDuration();
            if (listener != null) listener.onRecordProgress(duration);
            if (config != null && config.maxDuration > 0 && duration >= config.maxDuration) {
                stopRecord();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    private TXUGCRecord(Context context) {
        this.context = context;
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) instance = new TXUGCRecord(context.getApplicationContext());
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    /**
     * Only keeps the config and the view and draws nothing into the view, whereas the real
     * recorder shows the camera preview there.
     */
    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        this.config = config;
        this.previewView = view;
        frontCamera = config != null && config.isFront;
        return 0;
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public int startRecord() {
        if (recording) return -1;
        recording = true;
        paused = false;
        recordedMs = 0;
        segmentStart = SystemClock.elapsedRealtime();
        handler.post(progressTick);
        return 0;
    }

    public boolean pauseRecord() {
        if (!recording || paused) return false;
        recordedMs = currentDuration();
        paused = true;
        handler.removeCallbacks(progressTick);
        if (listener != null) listener.onRecordEvent(TXRecordCommon.EVT_ID_PAUSE, null);
        return true;
    }

    public boolean resumeRecord() {
        if (!recording || !paused) return false;
        paused = false;
        segmentStart = SystemClock.elapsedRealtime();
        if (listener != null) listener.onRecordEvent(TXRecordCommon.EVT_ID_RESUME, null);
        handler.post(progressTick);
        return true;
    }

    public int stopRecord() {
        if (!recording) return -1;
        long duration = currentDuration();
        recording = false;
        paused = false;
        handler.removeCallbacks(progressTick);
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        if (config != null && duration < config.minDuration) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = "Recording is shorter than the minimum duration";
        } else {
            writeOutput(result, duration);
        }
        handler.post(() -> {
            if (listener != null) listener.onRecordComplete(result);
        });
        return 0;
    }

    /**
     * Writes the part, the video joined from the parts (no camera frames exist here: both hold a line naming the
     * recording and its length) and a plain cover image.
     */
    private void writeOutput(TXRecordCommon.TXRecordResult result, long duration) {
        File dir = new File(context.getCacheDir(), "TXUGC");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        File part = new File(dir, "part_" + now + ".mp4");
        File video = new File(dir, "record_" + now + ".mp4");
        File cover = new File(dir, "record_" + now + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream partOut = new FileOutputStream(part); FileOutputStream videoOut = new FileOutputStream(video);
             FileOutputStream coverOut = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, coverOut);
            byte[] content = ("recording " + now + ", " + duration + " ms\n").getBytes("UTF-8");
            partOut.write(content);
            videoOut.write(content);
            partsManager.parts.add(part.getAbsolutePath());
            result.retCode = TXRecordCommon.RECORD_RESULT_OK;
            result.descMsg = "";
            result.videoPath = video.getAbsolutePath();
            result.coverPath = cover.getAbsolutePath();
        } catch (IOException e) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = e.getMessage();
        }
    }

    private long currentDuration() {
        return paused ? recordedMs : recordedMs + SystemClock.elapsedRealtime() - segmentStart;
    }

    /**
     * Only records the flag, since this stub has no camera to switch.
     */
    public void switchCamera(boolean isFront) {
        frontCamera = isFront;
    }

    /**
     * Always gives true here, because there is no torch to switch.
     */
    public boolean toggleTorch(boolean enable) {
        torchOn = enable;
        return true;
    }

    /**
     * Empty here, as this stub plays no background music; the real recorder stops its background
     * music at this call.
     */
    public void stopBGM() {
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void release() {
        recording = false;
        handler.removeCallbacks(progressTick);
        previewView = null;
        listener = null;
    }
}
