/*
 * Hosts a PublishUploadFragment. start packs the upload type, path, start and end times, and tag
 * id into the intent extras. createFragment passes those same extras to the fragment as its
 * arguments. A back press finishes the activity only while the fragment has not yet published.
 */
package com.britenor.video.publish.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.live.BaseFragment;
import app.live.BaseActivity;
import app.publish.brightness.PublishUploadFragment;

public class BritenorPublishUploadActivity extends BaseActivity {
    public PublishUploadFragment fragment;

    public static void start(Activity activity, String uploadType, String uploadPath, long startTime, long endTime, String tagId) {
        Intent intent = new Intent(activity, BritenorPublishUploadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("upload_type", uploadType);
        bundle.putString("upload_path", uploadPath);
        bundle.putLong("upload_start", startTime);
        bundle.putLong("upload_end", endTime);
        bundle.putString("upload_tag_id", tagId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        // The bundle keys set in start are the ones the fragment receives; a caller that skips
        // start must supply them itself.
        Bundle args = getIntent().getExtras();
        fragment = new PublishUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so once published is true the back press is
        // ignored; fragment is set by createFragment and must exist before this runs.
        if (!fragment.published) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
