// Stand-in for the UGC video SDK's editor (a stand-in: no video engine here). Thumbnails and the preview frame come
// from Android's MediaMetadataRetriever (plain images where it can't decode), preview playback only keeps time and
// reports it, and "generating" copies the source file to the output with progress.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class TXVideoEditer {

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoPreviewListener {
        /** Time in microseconds. */
        void onPreviewProgress(int timeUs);

        void onPreviewFinished();
    }

    /** Progress of the SDK's video processing pass, which this stand-in never runs. */
    public interface TXVideoProcessListener {
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    public int videoBitrate;
    public int audioBitrate;
    private long cutStart;
    private long cutEnd;
    private TXVideoGenerateListener generateListener;
    private TXVideoPreviewListener previewListener;
    private TXThumbnailListener thumbnailListener;
    private TXVideoProcessListener processListener;
    private volatile boolean cancelled;
    private ImageView frameView;
    private long playPosition;
    private long playEnd;
    private long tickAt;
    private boolean playing;

    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            long now = SystemClock.elapsedRealtime();
            playPosition += now - tickAt;
            tickAt = now;
            if (playPosition >= playEnd) {
                playing = false;
                if (previewListener != null) previewListener.onPreviewFinished();
                return;
            }
            if (previewListener != null) previewListener.onPreviewProgress((int) (playPosition * 1000));
            handler.postDelayed(this, 100);
        }
    };

    public TXVideoEditer(Context context) {
        this.context = context;
    }

    public int setVideoPath(String path) {
        videoPath = path;
        return new File(path).exists() ? 0 : -1;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setAudioBitrate(int bitrate) {
        audioBitrate = bitrate;
    }

    public void setCutFromTime(long startMs, long endMs) {
        cutStart = startMs;
        cutEnd = endMs;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    /** Copies the source to outputPath on a worker thread; the cut range and level are not applied. */
    public void generateVideo(int level, String outputPath) {
        cancelled = false;
        final String source = videoPath;
        new Thread(() -> {
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            File in = new File(source);
            long total = Math.max(1, in.length());
            long done = 0;
            try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    if (cancelled) throw new IOException("cancelled");
                    output.write(buffer, 0, n);
                    done += n;
                    final float progress = done * 1f / total;
                    handler.post(() -> {
                        if (generateListener != null) generateListener.onGenerateProgress(progress);
                    });
                }
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                result.descMsg = "";
            } catch (IOException e) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = e.getMessage();
            }
            handler.post(() -> {
                if (generateListener != null) generateListener.onGenerateComplete(result);
            });
        }).start();
    }

    /** Reports one frame per timestamp, in order, on the calling thread. */
    public void getThumbnail(List<Long> timesMs, int width, int height, boolean fast, TXThumbnailListener listener) {
        MediaMetadataRetriever retriever = open();
        for (int i = 0; i < timesMs.size(); i++) {
            long timeMs = timesMs.get(i);
            Bitmap frame = frameAt(retriever, timeMs);
            Bitmap bitmap = frame != null ? Bitmap.createScaledBitmap(frame, width, height, true) : TXVideoInfoReader.plainFrame(width, height);
            listener.onThumbnail(i, timeMs, bitmap);
        }
        close(retriever);
    }

    /**
     * Adds an ImageView child to the given layout for still frames, and renderMode is ignored; the
     * real editor renders the video itself into that layout.
     */
    public int initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        frameView = new ImageView(param.videoView.getContext());
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        param.videoView.addView(frameView, new FrameLayout.LayoutParams(-1, -1));
        return 0;
    }

    public void previewAtTime(long timeMs) {
        if (frameView == null) return;
        MediaMetadataRetriever retriever = open();
        Bitmap frame = frameAt(retriever, timeMs);
        close(retriever);
        if (frame != null) frameView.setImageBitmap(frame);
    }

    /**
     * Only advances a clock on the main thread; the preview view keeps the last frame drawn by
     * previewAtTime and plays no video, unlike the real editor.
     */
    public void startPlayFromTime(long startMs, long endMs) {
        handler.removeCallbacks(playTick);
        playPosition = startMs;
        playEnd = endMs;
        tickAt = SystemClock.elapsedRealtime();
        playing = true;
        handler.post(playTick);
    }

    public void pausePlay() {
        playing = false;
        handler.removeCallbacks(playTick);
    }

    public void stopPlay() {
        pausePlay();
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        stopPlay();
        generateListener = null;
        previewListener = null;
        frameView = null;
    }

    private MediaMetadataRetriever open() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever;
        } catch (RuntimeException e) {
            close(retriever);
            return null;
        }
    }

    private static Bitmap frameAt(MediaMetadataRetriever retriever, long timeMs) {
        try {
            return retriever == null ? null : retriever.getFrameAtTime(timeMs * 1000);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void close(MediaMetadataRetriever retriever) {
        try {
            if (retriever != null) retriever.release();
        } catch (Exception ignored) {
        }
    }
}
