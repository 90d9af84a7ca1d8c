// Stand-in for the live/UGC video SDK's pusher settings: it only keeps the values it is given.
package com.tencent.rtmp;

public class TXLivePushConfig {
    boolean enableNearestIP = true;
    boolean touchFocus = true;
    int videoEncodeGop = 3;
    int homeOrientation = 1;

    public void enableNearestIP(boolean enable) {
        enableNearestIP = enable;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }
}
