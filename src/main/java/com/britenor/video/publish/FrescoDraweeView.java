package com.britenor.video.publish;

import a.b.i.a.d0;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import d.g.f.d.b_2;
import d.g.h.p.d_2;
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
        // When d0.e(url) holds, nothing is loaded and the view keeps its current image.
        if (d0.e(url)){
            return;
        }

        b_2 controller = d.g.f.b.a.b_2.b();
        d_2 request = d_2.a(Uri.parse(url));
        // Every image goes through the shared BlurHolder processor.
        request.i = BlurProcessor.BlurHolder.instance.processor;
        controller.d_4 = request.a();

        // This replaces any earlier controller, so the most recent call wins.
        setController(controller.a());
    }
}
