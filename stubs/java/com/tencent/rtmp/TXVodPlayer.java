// Stand-in for the live/UGC video SDK's vod player: it decodes nothing (renderer, device only); it keeps url,
// play/pause state, position as seeked and loop, and reports begin, first frame and progress on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Imitates a vod player on the main looper: startPlay posts the prepared, begin and first-frame
 * events, then a progress report each second until pause or stop.
 */
public class TXVodPlayer {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private String url;
    private boolean playing;
    private boolean loop;
    private int renderMode;
    private int renderRotation;
    private int positionMs;
    private int durationMs;
    private int width;
    private int height;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            Bundle param = new Bundle();
            // Unlike the SDK, the position never advances with playback; only seek or startPlay
            // changes it, and the duration stays 0.
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
            param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, durationMs);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Returns 0 when started, -1 for an empty url, like the SDK. */
    public int startPlay(String playUrl) {
        handler.removeCallbacksAndMessages(null);
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        positionMs = 0;
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
                progress.run();
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(progress);
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            handler.post(progress);
        }
    }

    /** Seconds, as in the SDK. */
    public void seek(float seconds) {
        positionMs = Math.max(0, (int) (seconds * 1000));
    }


    /** Video size in pixels: 0 until a decoder reports one, which never happens here. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
