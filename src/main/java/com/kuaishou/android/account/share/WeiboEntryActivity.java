package com.kuaishou.android.account.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.share.popup.ShareTarget;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Hands WeiboShare's content to the Weibo client and reports the outcome to the callback in
 * key_callback. It has no screen of its own, so it is a plain Activity rather than a BaseActivity.
 */
public class WeiboEntryActivity extends Activity implements WbShareCallback {

    public WbShareHandler shareHandler;
    public ShareTarget.ShareCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        callback = extras.getParcelable("key_callback");
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        if (savedInstanceState == null) {
            // The title, description and link go as one text; the image url is not fetched.
            StringBuilder text = new StringBuilder();
            for (String part : new String[] {extras.getString("key_title"), extras.getString("key_description"), extras.getString("key_click_url")}) {
                if (part != null && !part.isEmpty()) {
                    text.append(text.length() > 0 ? " " : "").append(part);
                }
            }
            WeiboMultiMessage message = new WeiboMultiMessage();
            message.textObject = new TextObject();
            message.textObject.text = text.toString();
            shareHandler.shareMessage(message, false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        if (callback != null) {
            callback.onComplete();
        }
        finish();
    }

    @Override
    public void onWbShareCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        finish();
    }

    @Override
    public void onWbShareFail() {
        if (callback != null) {
            callback.onError();
        }
        finish();
    }
}
