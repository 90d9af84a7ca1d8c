/*
 * Screen for reporting content: start puts the id and type under key_content_id and
 * key_content_type, and createFragment gives the launching intent's extras to ReportFragment as
 * its arguments.
 */
package com.kuaishou.android.account.report;

import android.app.Activity;
import android.content.Intent;

import app.live.BaseActivity;
import app.live.BaseFragment;
import report.ui.ReportFragment;

public class ReportActivity extends BaseActivity {

    /**
     * Reports the content with this id and type ("1" work, "2" live, "3" user, "4" topic).
     */
    public static void start(Activity activity, String reportId, String reportType) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("key_content_id", reportId);
        intent.putExtra("key_content_type", reportType);
        activity.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        ReportFragment fragment = new ReportFragment();
        // When started through start, this is the bundle start built, so ReportFragment gets both
        // keys.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
