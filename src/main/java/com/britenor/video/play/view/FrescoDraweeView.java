package com.britenor.video.play.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.blur.BlurPostprocessors;
import d.g.f.d.b_2;
import d.g.h.p.d_2;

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
     * passes through the shared postprocessor held by BlurPostprocessors.Holder.
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        b_2 builder = d.g.f.b.a.b_2.b();
        d_2 resBuilder = d_2.a(Uri.parse(url));
        resBuilder.i = BlurPostprocessors.Holder.INSTANCE.postprocessor;
        builder.d_4 = resBuilder.a();
        setController(builder.a());

    }
}
