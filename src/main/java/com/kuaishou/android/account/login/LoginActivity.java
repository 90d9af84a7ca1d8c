package com.kuaishou.android.account.login;

import account.login.LoginFragment;
import app.live.BaseActivity;
import app.live.BaseFragment;

/**
 * Sign-in screen. QQ's result reaches LoginFragment.onActivityResult through the fragment's own
 * request.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new LoginFragment();
    }
}
