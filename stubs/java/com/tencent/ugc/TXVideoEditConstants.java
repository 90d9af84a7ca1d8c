// Stand-in for the UGC video SDK's editor types (a stand-in: the value holders TXVideoEditer and TXVideoInfoReader use).
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static class TXVideoInfo {
        /** Milliseconds. */
        public long duration;
        public int width;
        public int height;
        public Bitmap coverImage;
    }

    public static class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
