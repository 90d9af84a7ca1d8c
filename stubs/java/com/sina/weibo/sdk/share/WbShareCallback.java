// Stand-in for the Weibo SDK's WbShareCallback (the SDK is not served): the outcome of one share.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
