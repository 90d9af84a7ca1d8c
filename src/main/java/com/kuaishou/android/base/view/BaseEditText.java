/*
 * An AppCompatEditText subclass that adds no behaviour; each constructor passes its arguments
 * straight to the superclass.
 */
package com.kuaishou.android.base.view;

import android.support.v7.widget.AppCompatEditText;

import android.content.Context;
import android.util.AttributeSet;

public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context) {
        super(context);
    }
}
