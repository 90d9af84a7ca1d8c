/*
 * Gives BaseActivity a new UserIntroFragment each time createFragment is called.
 */
package com.kuaishou.android.user.intro;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.user.intro.UserIntroFragment;

public class UserIntroActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new UserIntroFragment();
    }

}
