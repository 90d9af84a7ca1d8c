/*
 * Full-screen image preview built on GPreviewActivity with the preview package's own layout and
 * view ids. Tapping the root view or pressing back closes it, and finish fades the screen out
 * instead of using the default transition.
 */
package com.britenor.video.preview;

import android.os.Bundle;
import android.view.View;

import com.previewlibrary.GPreviewActivity;

import app.video.core.preview.LayoutRes;
import app.video.core.preview.ViewIds;

/**
 * @explain 查看大图
 */
public class ImageLookActivity extends GPreviewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        findViewById(ViewIds.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                finish();
            }
        });
    }

    @Override
    public int setContentLayout(){
        // The layout must contain the view that ViewIds.rootView names, or the listener setup in
        // onCreate fails.
        return LayoutRes.activity_image_look;
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void finish(){
        super.finish();
        // Placed after super.finish so the exit uses fade animations.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
