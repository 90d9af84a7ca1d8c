/*
 * A ConstraintLayout top bar. After inflation it finds optional left, center and right children by
 * id and gives each a click handler that forwards to a listener set through the setters. Listeners
 * are read at click time, so they can be set before or after inflation. With no left listener, a
 * left click calls onBackPressed unless the left_view_click_for_back attribute turns that off. The
 * resource setters take effect only once inflation has found the views.
 */
package com.kuaishou.android.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.live.StyleableIds;
import app.live.ViewIds;

public class BaseTopBar extends ConstraintLayout {
    public View leftView;
    public View centerView;
    public View rightView;

    public View.OnClickListener leftClickListener;
    public View.OnClickListener centerClickListener;
    public  View.OnClickListener rightClickListener;


    public BaseTopBar(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public BaseTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public BaseTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * True unless the attribute sets it false, including when attrs is null.
     */
    public boolean backOnLeftClick;

    /**
     * Every constructor calls this; the one-argument constructor passes null attrs, so the default
     * applies.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BaseTopBar, defStyleAttr, 0);
        // Recycled straight after the one read, since the TypedArray is not used again.
        backOnLeftClick = array.getBoolean(StyleableIds.BaseTopBar_left_view_click_for_back, true);
        array.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        leftView = findViewById(ViewIds.top_bar_left);
        if (leftView != null) {
            // A set leftClickListener fully replaces the back behaviour; otherwise the context is
            // cast to Activity, so it must be one when this path runs.
            leftView.setOnClickListener(v -> {
                if (leftClickListener != null)
                    leftClickListener.onClick(v);
                else {
                    if(backOnLeftClick)
                    {
                        ((Activity) getContext()).onBackPressed();
                    }
                }
            });
        }
        centerView = findViewById(ViewIds.top_bar_center);
        if (centerView != null) {
            // Center and right clicks do nothing until a listener is set.
            centerView.setOnClickListener(v -> {
                if (centerClickListener != null)
                    centerClickListener.onClick(v);
            });
        }
        rightView = findViewById(ViewIds.top_bar_right);
        if (rightView != null) {
            rightView.setOnClickListener(v -> {
                if (rightClickListener != null)
                    rightClickListener.onClick(v);
            });
        }
    }

    /**
     * 设置左侧视图点击事件 默认为ActivityBack事件
     *
     * @param listener 点击事件
     */
    public BaseTopBar setLeftClickListener(View.OnClickListener listener) {
        // Setting null restores the default back-on-click behaviour.
        this.leftClickListener = listener;
        return this;
    }

    /**
     * 设置右侧 点击事件
     *
     * @param listener 点击事件
     */
    public BaseTopBar setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    /**
     * Uses the id as a drawable for an ImageView, as a string for a TextView, and as a background
     * for any other view; before inflation finishes, centerView is null and nothing happens.
     */
    public BaseTopBar setCenterResource(int resId) {
        if (centerView != null) {
            if (centerView instanceof ImageView) {
                ((ImageView) centerView).setImageResource(resId);
            } else if (centerView instanceof TextView) {
                ((TextView) centerView).setText(resId);
            }
            else
            {
                centerView.setBackgroundResource(resId);
            }
        }
        return this;
    }


    /**
     * Same dispatch as setCenterResource, applied to the left view.
     */
    public BaseTopBar setLeftResource(int resId) {
        if (leftView != null) {
            if (leftView instanceof ImageView) {
                ((ImageView) leftView).setImageResource(resId);
            } else if (leftView instanceof TextView) {
                ((TextView) leftView).setText(resId);
            }
            else
            {
                leftView.setBackgroundResource(resId);
            }
        }
        return this;
    }
}
