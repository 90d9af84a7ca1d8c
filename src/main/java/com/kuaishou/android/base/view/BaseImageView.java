/*
 * An AppCompatImageView subclass that adds no behaviour; each constructor passes its arguments
 * straight to the superclass.
 */
package com.kuaishou.android.base.view;

import android.support.v7.widget.AppCompatImageView;

import android.content.Context;
import android.util.AttributeSet;

public class BaseImageView extends AppCompatImageView {
    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context) {
        super(context);
    }
}
