/*
 * A ViewPager whose drag paging can be switched off with setPagingEnabled. While pagingEnabled is
 * false, both touch hooks return false, so the pager neither intercepts gestures from its children
 * nor pages by swiping.
 */
package com.britenor.video.publish.record.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BritenorCoverViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public BritenorCoverViewPager(Context context) {
        super(context);
    }

    public BritenorCoverViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Not intercepting leaves the touch stream with the child views under the finger.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

}
