// Stand-in for the QQ open SDK's Tencent entry point (the SDK is not served). A sign-in and share
// service: it offers sign-in and sharing only when the QQ client's package is on the device; a
// sign-in is then answered by AuthActivity as the QQ account signed in there would, and a share
// call fails through its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class Tencent {
    public final String appId;
    public final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** The request code of a sign-in, as the real SDK's Constants.REQUEST_LOGIN. */
    public static final int REQUEST_LOGIN = 11101;

    public boolean isSupportSSOLogin(Activity activity) {
        return isSupportShareToQQ(activity);
    }

    public static boolean isSupportShareToQQ(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return false;
    }

    public String getOpenId() {
        return null;
    }

    public String getAccessToken() {
        return null;
    }

    /** Asks the signed-in QQ account; its answer comes back through onActivityResultData. */
    public int login(Fragment fragment, String scope, IUiListener listener) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), AuthActivity.class).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(unavailable());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(unavailable());
    }

    /** Hands a sign-in's answer to the listener: the account's JSON, or a cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new org.json.JSONObject(data.getStringExtra(AuthActivity.KEY_RESPONSE)));
        } catch (org.json.JSONException e) {
            listener.onError(new UiError(-4, "Bad sign-in answer", e.getMessage()));
        }
        return true;
    }

    private static UiError unavailable() {
        return new UiError(-1, "QQ is not available", null);
    }
}
