/*
 * Gives BaseActivity a new UserNickFragment each time createFragment is called.
 */
package com.kuaishou.android.user.nick;

import app.live.BaseActivity;
import app.live.BaseFragment;
import d.j.a.t.ui.UserNickFragment;

public class UserNickActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new UserNickFragment();
    }

}
