/*
 * This test configuration screen is an activity whose only content is a new TestConfigFragment
 * returned from createFragment.
 */
package com.kuaishou.android.platform.test;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.sensor.TestConfigFragment;

public class TestConfigActivity extends BaseActivity {
    @Override
    public BaseFragment createFragment() {
        return new TestConfigFragment();
    }
}
