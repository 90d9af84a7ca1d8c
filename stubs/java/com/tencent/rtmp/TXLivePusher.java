// Stand-in for the live/UGC video SDK's camera pusher: it opens no camera and sends no stream (device only);
// it keeps the settings and the preview/push/pause state and reports push begin on the main thread, or,
// when the device has no connected network as a push starts or resumes, the SDK's disconnect error.
package com.tencent.rtmp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private ITXLivePushListener listener;
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean frontCamera = true;
    private boolean mute;
    private int renderRotation;
    private int videoQuality;
    private final int[] beauty = new int[4];

    public TXLivePusher(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty[0] = style;
        beauty[1] = beautyLevel;
        beauty[2] = whiteningLevel;
        beauty[3] = ruddyLevel;
        return true;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    /** Returns 0 when started, -1 for an url that is not rtmp, like the SDK. */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        report(PUSH_EVT_PUSH_BEGIN, "push begin");
        return 0;
    }

    /**
     * Reports the event (none for 0) on the main thread while pushing; without a connected network,
     * the disconnect error instead, which stops the push as the SDK does.
     */
    private void report(final int event, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || !pushing) {
                    return;
                }
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                Bundle param = new Bundle();
                if (network == null || !network.isConnected()) {
                    pushing = false;
                    param.putString("EVT_MSG", "Network disconnected, push stopped");
                    listener.onPushEvent(PUSH_ERR_NET_DISCONNECT, param);
                } else if (event != 0) {
                    param.putString("EVT_MSG", message);
                    listener.onPushEvent(event, param);
                }
            }
        });
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
        pushUrl = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
        }
    }

    public void resumePusher() {
        if (paused) {
            report(0, null);
        }
        paused = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
