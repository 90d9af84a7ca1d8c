/*
 * Gives BaseActivity a new SubscribeFragment each time createFragment is called.
 */
package com.kuaishou.android.user.subscribe;

import app.live.BaseActivity;
import app.live.BaseFragment;
import d.j.a.t.subscribe.SubscribeFragment;

public class SubscribeActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new SubscribeFragment();
    }

}
