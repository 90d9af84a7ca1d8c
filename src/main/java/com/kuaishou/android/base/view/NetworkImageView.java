package com.kuaishou.android.base.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import a.b.i.a.d0;

import app.live.events.ExpandCheck;

import d.g.f.b.a.b_2;
import d.g.f.g.a_2;
import d.g.h.p.c_2;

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

    public NetworkImageView(Context context, a_2 hierarchy) {
        super(context, hierarchy);
    }

    /**
     * Null or empty urls are ignored.
     */
    public static void prefetchImage(String url) {
        if (!TextUtils.isEmpty(url))
            b_2.a().b(c_2.a(url), null);

    }

    public boolean loaded;

    public void setImageUrls(List<String> imageUrls) {
        // A null or empty list leaves the current image and the loaded flag unchanged.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            // Reset so canExpand is false until the new request reports back.
            loaded = false;
            c_2[] requests = new c_2[imageUrls.size()];
            for (int i = 0; i < imageUrls.size(); i++) {
                requests[i] = c_2.a(imageUrls.get(i));
            }
            d.g.f.d.b_2 builder = b_2.b();
            // Reuses the current controller.
            builder.n = getController();
            // Always passes, since the list was checked to be non-empty.
            d0.a(requests.length > 0, "No requests specified!");
            builder.f = requests;
            builder.g = true;
            builder.i = new d.g.f.d.c_2() {
                @Override
                public void a(String id, Object imageInfo, Animatable animatable) {
                    d.g.h.i.e_2 info = (d.g.h.i.e_2) imageInfo;
                    // loaded becomes true only from this callback.
                    loaded = true;
                }
            };
            setController(builder.a());
        }
    }

    @Override
    public boolean canExpand() {
        return loaded;
    }
}
