/*
 * A Fresco drawee view that loads the first available image from a list of URLs and keeps a loaded
 * flag saying whether a final image has been set; canExpand reports that flag. A static helper
 * prefetches a single URL into the disk cache.
 */
package com.kuaishou.android.base.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import app.live.events.ExpandCheck;

import java.util.List;

public class NetworkImageView extends SimpleDraweeView implements ExpandCheck {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public NetworkImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /**
     * Null or empty URLs are skipped; the image goes to the disk cache only, with no caller
     * context.
     */
    public static void prefetchImage(String url) {
        if (!TextUtils.isEmpty(url))
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null);

    }

    public boolean loaded;

    /**
     * A null or empty list leaves the current controller and the flag unchanged; otherwise loaded
     * is false until the new request sets a final image.
     */
    public void setImageUrls(List<String> imageUrls) {
        if (imageUrls != null && !imageUrls.isEmpty()) {
            loaded = false;
            ImageRequest[] requests = new ImageRequest[imageUrls.size()];
            for (int i = 0; i < imageUrls.size(); i++) {
                requests[i] = ImageRequest.fromUri(imageUrls.get(i));
            }
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Passing the current controller lets Fresco reuse it instead of building a new one.
            builder.setOldController(getController());
            // Its non-empty check always passes, since the list was checked to be non-empty.
            builder.setFirstAvailableImageRequests(requests, true);
            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    // Only a final image sets the flag, so after a failure canExpand stays false.
                    loaded = true;
                }
            });
            setController(builder.build());
        }
    }

    @Override
    public boolean canExpand() {
        return loaded;
    }
}
