package com.kuaishou.android.base.view;

import a.b.i.h.o;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Keeps the three standard constructors, so layouts and code can both create it.
 */
public class BaseImageView extends o {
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
