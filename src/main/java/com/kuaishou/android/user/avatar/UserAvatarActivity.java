/*
 * Opens an avatar screen for one user. start packs the user into the launch intent, and
 * createFragment hands those same extras to a new AvatarFragment. The screen also returns false
 * from isSwipeEnabled and uses a black status bar.
 */
package com.kuaishou.android.user.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.model.UserProfile;
import app.user.avatar.AvatarFragment;

public class UserAvatarActivity extends BaseActivity {

    public static void start(Activity activity, UserProfile user) {
        Intent intent = new Intent(activity, UserAvatarActivity.class);
        Bundle bundle = new Bundle();
        // The user is stored under "key_user_model". This is the same entry that createFragment
        // later forwards as the fragment's arguments.
        bundle.putParcelable("key_user_model", user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public BaseFragment createFragment() {
        Bundle extras = getIntent().getExtras();
        AvatarFragment fragment = new AvatarFragment();
        // The intent's extras Bundle is passed through as it is, so the fragment sees exactly what
        // start put there.
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}
