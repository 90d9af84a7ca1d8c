/*
 * A SimpleDraweeView whose constructors only forward to the superclass. Its setImageUrl loads an
 * image through Fresco by installing a new controller, built from an image request with the shared
 * postprocessor attached.
 */
package com.britenor.video.play.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.blur.BlurPostprocessors;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoDraweeView extends SimpleDraweeView {
    public FrescoDraweeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public FrescoDraweeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FrescoDraweeView(Context context) {
        super(context);
    }

    /**
     * A null or empty url returns early and leaves the current image in place. Every loaded image
     * passes through the shared postprocessor held by BlurPostprocessors.InstanceHolder.
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // Uri.parse does not validate its input, so any non-empty string is accepted here, and a
        // malformed one surfaces only as a failed load.
        ImageRequestBuilder resBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        resBuilder.setPostprocessor(BlurPostprocessors.InstanceHolder.INSTANCE.postprocessor);
        builder.setImageRequest(resBuilder.build());
        // Each call builds a fresh controller and replaces the view's current one, so the latest
        // url wins.
        setController(builder.build());

    }
}
