/*
 * A ScrollView that claims every touch stream for itself, so its children never receive touch
 * events. It also stops its parent from taking those touches away.
 */
package com.kuaishou.android.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView控件.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This runs on every intercept check, not only the first, so the parent stays blocked for
        // the whole gesture. Returning true sends each touch to this view's own onTouchEvent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
