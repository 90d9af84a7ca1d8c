/*
 * Gives BaseActivity a new UserProfileFragment each time createFragment is called.
 */
package com.kuaishou.android.user.main;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.user.profile.UserProfileFragment;

public class UserActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new UserProfileFragment();
    }

}
