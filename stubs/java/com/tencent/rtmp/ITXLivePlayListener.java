// Stand-in for the live/UGC video SDK's live player listener (the SDK only runs on a device).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
