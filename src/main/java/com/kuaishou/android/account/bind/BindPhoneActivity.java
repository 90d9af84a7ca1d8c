/*
 * Screen whose only content is AccountBindFragment, supplied through BaseActivity's
 * createFragment.
 */
package com.kuaishou.android.account.bind;

import account.bind.AccountBindFragment;
import app.live.BaseActivity;
import app.live.BaseFragment;

public class BindPhoneActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new AccountBindFragment();
    }
}
