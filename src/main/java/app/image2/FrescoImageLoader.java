package app.image2;

import a.b.h.a.e_2;
import a.b.h.i.p;
import a.b.h.i.r;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.live.res.LiveDrawables;

import com.kuaishou.android.base.AppLifecycle;

import d.g.h.e.j;
import d.g.h.p.d_2;

import java.util.concurrent.Executors;

public class FrescoImageLoader implements d.l.k.a_2 {

    public FrescoImageLoader() {
        Executors.newSingleThreadExecutor();
    }

    public void a(Context context) {

    }

    public void b(final e_2 params, String url, final ImageView imageView, final d.l.k.b_2 callback) {
        // A null or empty url returns at once, so the callback gets neither a bitmap nor the error
        // drawable.
        if (TextUtils.isEmpty(url)) return;
        d.g.d.e_2<d.g.c.h.a_2<d.g.h.i.b_2>> dataSource;
        d.g.h.f.c_2 subscriber;
        d.g.c.b.e_2 executor;
        // Any exception while building the request, data source or subscriber makes the method
        // return quietly with no callback.
        try {
            d.g.h.p.c_2 request =
                    d_2.a(Uri.parse(url)).a();
            dataSource =
                    j.j().e().a(request, (Object) null);
            subscriber =
                        new d.g.h.f.c_2(){
                            @Override
                            public void a(Bitmap bitmap) {
                                // Every override returns early on a null callback, so with a null
                                // callback nothing is ever shown in imageView.
                                if (callback == null) {
                                    return;
                                }
                                // A recycled bitmap is ignored, because drawing one would throw.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    // The callback must be a d.l.l.b_2, or this cast throws
                                    // ClassCastException.
                                    d.l.l.b_2 holder = (d.l.l.b_2) callback;
                                    holder.a.e.setVisibility(View.GONE);
                                    String text = holder.a.a.a();
                                    // holder.a.g is shown only when holder.a.a.a() returns
                                    // non-empty text; otherwise it stays gone.
                                    if (text != null && !text.isEmpty()) {
                                        holder.a.g.setVisibility(View.VISIBLE);
                                        r animator = p.a(holder.a.g);
                                        animator.a(1f);
                                        animator.a(1000L);
                                        animator.b();
                                    } else {
                                        holder.a.g.setVisibility(View.GONE);
                                    }
                                    imageView.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void e(d.g.d.e_2 dataSource) {
                                if (callback == null) {
                                    return;
                                }
                                // c() runs on the data source before the error drawable is passed
                                // to the callback.
                                if (dataSource != null) {
                                    ((d.g.d.c_2) dataSource).c();
                                }
                                Drawable drawable
                                        = AppLifecycle.instance.application.getDrawable(LiveDrawables.net_image_error);
                                ((d.l.l.b_2) callback).a(drawable);
                            }

                            @Override
                            public void a(d.g.d.e_2<d.g.c.h.a_2<d.g.h.i.b_2>> dataSource) {
                                if (callback==null){
                                    return;
                                }
                                // This uses the same error drawable as the other override, so both
                                // paths look alike on screen.
                                Drawable drawable
                                        = AppLifecycle.instance.application.getDrawable(LiveDrawables.net_image_error);
                                ((d.l.l.b_2) callback).a(drawable);
                            }
                        };
            executor = d.g.c.b.e_2.a();
        } catch (Exception e) {
            return;
        }
        // Subscription failures are swallowed and leave the view unchanged.
        try {
            ((d.g.d.c_2<d.g.c.h.a_2<d.g.h.i.b_2>>) dataSource).a(subscriber, executor);
        } catch (Exception e) {
        }
    }


    public void a(e_2 params, String url, ImageView imageView, d.l.k.b_2 callback) {

    }

    public void a(e_2 params) {

    }

}
