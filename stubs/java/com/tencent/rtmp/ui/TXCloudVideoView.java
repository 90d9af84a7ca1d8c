// Stand-in for the live/UGC video SDK's render view (the real one draws decoded video natively); a plain FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The real view frees its render surface here; nothing is held by this one. */
    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
