package com.kuaishou.android.base.view;

import android.support.v4.text.PrecomputedTextCompat;
import android.support.v7.widget.AppCompatTextView;

import android.content.Context;
import android.util.AttributeSet;

import app.concurrent.GlobalExecutors;

public class BaseTextView extends AppCompatTextView {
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
     * Passes the text, this view's metrics params and the shared cached pool to PrecomputedTextCompat.getTextFuture, then hands
     * the result to setTextFuture.
     */
    public void setTextFaster(CharSequence text) {
        setTextFuture(PrecomputedTextCompat.getTextFuture(text, getTextMetricsParamsCompat(), GlobalExecutors.instance.cachedPool));
    }

    public void setTextFaster(int text) {
        setTextFaster(getResources().getText(text));
    }

}
