package com.kuaishou.android.base.view;

import a.b.i.h.z;

import android.content.Context;
import android.util.AttributeSet;

import app.concurrent.GlobalExecutors;

public class BaseTextView extends z {
    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextView(Context context) {
        super(context);
    }


    /**
     * Passes the text, this view's metrics params and the shared cached pool to a_2.a, then hands
     * the result to setTextFuture.
     */
    public void setTextFaster(CharSequence text) {
        setTextFuture(a.b.h.g.a_2.a(text, getTextMetricsParamsCompat(), GlobalExecutors.instance.cachedPool));
    }

    public void setTextFaster(int text) {
        setTextFaster(getResources().getText(text));
    }

}
