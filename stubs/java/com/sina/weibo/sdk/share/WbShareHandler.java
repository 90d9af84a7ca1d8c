// Stand-in for the Weibo SDK's WbShareHandler (the SDK is not served). A share service with no
// Weibo client behind it: it reports whether the client's package is on the device, and answers a
// share as failed through the same path the client answers by, an intent back to the sharing activity.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private static final String KEY_RESULT = "_weibo_resp_errcode";
    public static final int RESULT_OK = 0, RESULT_CANCEL = 1, RESULT_FAIL = 2;

    public final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean isWbAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent result = new Intent(activity, activity.getClass()).putExtra(KEY_RESULT, RESULT_FAIL);
        activity.startActivity(result.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(KEY_RESULT)) {
            return;
        }
        int code = intent.getIntExtra(KEY_RESULT, RESULT_FAIL);
        if (code == RESULT_OK) {
            callback.onWbShareSuccess();
        } else if (code == RESULT_CANCEL) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
