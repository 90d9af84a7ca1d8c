/*
 * Opens the user and subscribe screens by packing a model into an Intent extra. It also reloads
 * the signed-in user's profile from the server and stores the result in UserManager.
 */
package app.ui.res;

import android.content.Intent;
import android.text.TextUtils;

import com.kuaishou.android.user.main.UserActivity;
import com.kuaishou.android.user.subscribe.SubscribeActivity;

import app.common.ApiCall;
import app.live.BaseActivity;
import app.live.UserManager;
import app.list.marker.ListEventMarker;
import app.live.model.UserProfile;
import app.live.result.StatusInfo;

import io.reactivex.internal.functions.Functions;

public class UserNavigator implements ListEventMarker {

    public void openUserPage(BaseActivity mActivity, UserProfile userProfile) {
        Intent intent = new Intent(mActivity, UserActivity.class);
        // The target activity has to read the profile back under this exact key, "key_user_model".
        intent.putExtra("key_user_model", userProfile);
        mActivity.startActivity(intent);
    }

    public void refreshUserProfile() {
        String userId = UserManager.instance.getUserId();
        // TextUtils.isEmpty is true for null as well as for "", so when there is no signed-in id,
        // no request is made.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // Errors go to an empty consumer, so a failed request leaves the current user unchanged
        // and is not reported anywhere.
        ApiCall.request(UserApi.api.getUserProfile(userId))
                .subscribe((user) -> {
                    // On success, the response's user becomes the current user.
                    UserManager.instance.setCurrentUser(user.user);
                }, Functions.emptyConsumer());
    }

    public void openSubscribePage(BaseActivity mActivity, StatusInfo statusInfo) {
        Intent intent = new Intent(mActivity, SubscribeActivity.class);
        // SubscribeActivity has to read the StatusInfo back under the key
        // "key_user_subscribe_data".
        intent.putExtra("key_user_subscribe_data", statusInfo);
        mActivity.startActivity(intent);

    }
}
