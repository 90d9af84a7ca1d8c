/*
 * Gives BaseActivity a new UserInfoFragment each time createFragment is called.
 */
package com.kuaishou.android.user.info;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.user.info.UserInfoFragment;

public class UserInfoActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new UserInfoFragment();
    }

}
