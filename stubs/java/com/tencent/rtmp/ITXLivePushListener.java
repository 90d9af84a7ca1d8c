// Stand-in for the live/UGC video SDK's pusher listener (the SDK only runs on a device).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
