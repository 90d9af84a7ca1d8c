/*
 * Shows the library's image preview in this app's own layout. A tap on the root view and the back
 * key both go through finish, which applies a fade transition on every close.
 */
package com.britenor.video.publish.live.activity;

import android.os.Bundle;
import android.view.View;

import com.previewlibrary.GPreviewActivity;

import app.publish.LayoutRes;
import app.publish.ViewIds;

public class ImageLookActivity extends GPreviewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(ViewIds.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int setContentLayout() {
        return LayoutRes.britenor_push_activity_image_look;
    }
}
