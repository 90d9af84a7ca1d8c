/*
 * A share target that sets up the Weibo SDK when constructed. It shares a PopupEvent by starting
 * WeiboEntryActivity with the event's title, image, link, description and the inherited listener
 * as intent extras.
 */
package app.share.popup;

import a.b.i.a.d0;

import android.content.Intent;
import android.os.Bundle;

import app.live.model.PopupEvent;

import com.kuaishou.android.account.share.WeiboEntryActivity;
import com.kuaishou.android.base.AppLifecycle;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

public class WeiboShare extends ShareTarget {

    public WeiboShare() {
        // Each construction calls WbSdk.install again with the OAuth redirect URL and the
        // comma-joined scope list below.
        WbSdk.install(
                d0.c(),
                new AuthInfo(
                        d0.c(),
                        "YOUR_WEIBO_APP_KEY",
                        "https://api.weibo.com/oauth2/default.html",
                        "email,"
                                + "direct_messages_read,"
                                + "direct_messages_write,"
                                + "friendships_groups_read,"
                                + "friendships_groups_write,"
                                + "statuses_to_me_read,"
                                + "follow_app_official_microblog,"
                                + "invitation_write"));
    }

    @Override
    public void share(PopupEvent event) {
        Intent intent = new Intent(event.activity, WeiboEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_title", event.title);
        bundle.putString("key_image", event.imageUrl);
        bundle.putString("key_click_url", event.shareUrl);
        bundle.putString("key_description", event.description);
        bundle.putString("key_click_url", event.shareUrl);
        // putParcelable takes only a Parcelable, so the listener has to be one to reach the entry
        // activity through the bundle.
        bundle.putParcelable("key_callback", listener);
        intent.putExtras(bundle);
        // event.activity both builds and starts the intent, so it must be non-null.
        event.activity.startActivity(intent);
    }

    public boolean isWeiboInstalled() {
        // The check goes through a share handler built on the current top activity.
        return new WbShareHandler(AppLifecycle.getTopActivity()).isWbAppInstalled();
    }
}
