/*
 * A ViewPager with two switches read from XML. scrollable turns off swipe paging by refusing all
 * touches, and smoothScrollable makes page changes jump instead of animate. Both default to true
 * when the attribute is absent, including when built in code with null attributes. Both fields are
 * public, so they can be changed at runtime.
 */
package com.kuaishou.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.client.core.ui.StyleableAttrs;

public class CustomScrollViewPager extends ViewPager {

    public boolean scrollable;
    public boolean smoothScrollable;
    public CustomScrollViewPager(Context context) {
        super(context);
        readAttributes(context,null);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attrs = context.obtainStyledAttributes(attributeSet, StyleableAttrs.CustomScrollViewPager, 0, 0);
        // getBoolean falls back to true, so a pager without these attributes acts like a plain
        // ViewPager.
        scrollable = attrs.getBoolean(StyleableAttrs.CustomScrollViewPager_scrollable, true);
        smoothScrollable = attrs.getBoolean(StyleableAttrs.CustomScrollViewPager_smooth_scrollable, true);
        attrs.recycle();
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Animation requests are turned into instant jumps, while an explicit false from the
        // caller is still respected.
        if (!smoothScrollable){
            smoothScroll = false;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent lets children keep their touches, and the pager
        // never starts a swipe.
        if (!scrollable){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable){
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Both setCurrentItem overloads go through the same check, because this routes into the
        // two-argument override.
        if (!smoothScrollable){
            setCurrentItem(item, false);
        }else {
            super.setCurrentItem(item);
        }
    }
}
