/*
 * Wraps SimpleDraweeView so that callers only pass an image address to loadImage. It parses that
 * address as a URI, builds a Fresco image request carrying the postprocessor held by
 * BlurProcessor.BlurHolder, and installs a new controller for it on the view.
 */
package com.britenor.video.publish;

import a.b.i.a.d0;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.publish.BlurProcessor;

/**
 * @explain 封装底层的图片加载框架，上层只要调用此类的loadImage方法传地址就可以了
 * 
 */
public class FrescoDraweeView extends SimpleDraweeView {
    public FrescoDraweeView(Context context){
        super(context);
    }

    public FrescoDraweeView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public FrescoDraweeView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public void loadImage(String url){
        // When d0.e returns true for the address, nothing is loaded and the view keeps whatever
        // controller it had.
        if (d0.e(url)){
            return;
        }

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // Every load attaches the same shared postprocessor instance, so each image shown through
        // this method is postprocessed, not displayed raw.
        request.setPostprocessor(BlurProcessor.BlurHolder.instance.postprocessor);
        controller.setImageRequest(request.build());

        // Each call replaces the previous controller, so the most recent address wins.
        setController(controller.build());
    }
}
