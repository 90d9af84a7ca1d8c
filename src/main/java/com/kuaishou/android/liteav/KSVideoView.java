/*
 * A video view that adds nothing to the SDK's cloud video view except the two standard view
 * constructors, which pass straight through.
 */
package com.kuaishou.android.liteav;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class KSVideoView extends TXCloudVideoView {

    public KSVideoView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used for layout inflation; the attribute set reaches the parent
     * unchanged.
     */
    public KSVideoView(Context context, AttributeSet set) {
        super(context, set);
    }
}
