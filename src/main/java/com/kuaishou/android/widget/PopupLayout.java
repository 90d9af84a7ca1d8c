/*
 * A LinearLayout that caps its measure size at maxWidth and maxHeight. It can also give one child,
 * chosen by delay_measure_id, only the space left over. When that id is set, every other visible
 * child is measured first, in order along the orientation, and each child's size plus margins is
 * taken from the remaining space. The delayed child is then measured against what is left. The
 * layout's own size along the axis is the space used plus padding, and across the axis it is the
 * largest child resolved against the spec. This path bypasses LinearLayout's own measuring, but
 * layout still uses the inherited pass.
 */
package com.kuaishou.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.client.core.ui.StyleableAttrs;

public class PopupLayout extends LinearLayout {

    public int delayMeasureId;
    /**
     * Integer.MAX_VALUE means no cap, since no spec size can be larger.
     */
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;

    public PopupLayout(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public PopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public PopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PopupLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray attrs = context.obtainStyledAttributes(attributeSet, StyleableAttrs.PopupLayout, defStyleAttr, 0);
        // A resource id of 0 means the attribute is absent, and onMeasure then falls back to plain
        // LinearLayout measuring.
        delayMeasureId = attrs.getResourceId(StyleableAttrs.PopupLayout_delay_measure_id, 0);
        maxHeight = attrs.getDimensionPixelSize(StyleableAttrs.PopupLayout_android_maxHeight, Integer.MAX_VALUE);
        maxWidth = attrs.getDimensionPixelSize(StyleableAttrs.PopupLayout_android_maxWidth, Integer.MAX_VALUE);
        attrs.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specWidthMax = maxWidth;
        // Only the size is capped and the spec mode is kept. For example, EXACTLY 500 with
        // maxWidth 300 becomes EXACTLY 300.
        if (specWidth > specWidthMax) {
            specWidth = specWidthMax;
        }

        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int specHeightMax = maxHeight;
        if (specHeight > specHeightMax) {
            specHeight = specHeightMax;
        }

        // The capped specs are used on both paths, so the limits apply even without a delayed
        // child.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(specWidth, View.MeasureSpec.getMode(widthMeasureSpec));
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(specHeight, View.MeasureSpec.getMode(heightMeasureSpec));
        if (delayMeasureId == 0) {
            // 没有延迟测量的id，则直接执行测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            View delayMeasureView = null;
            final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

            // width tracks the space still free inside the padding. Each measured child's width
            // plus margins is subtracted from it.
            int width = widthSize - getPaddingLeft() - getPaddingRight();
            int tallest = 0;
            int childCount = getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                // The delayed child is only remembered here, so it is measured after all the
                // others have taken their share.
                if (child.getId() == delayMeasureId) {
                    delayMeasureView = child;
                } else if (child.getVisibility() != GONE) {
                    measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(width, widthMode), 0, heightMeasureSpec, 0);
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    // Each later child is measured against the smaller remainder. Children earlier
                    // in the list therefore get first claim on the space.
                    width -= child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    tallest = Math.max(tallest, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
            }

            // A set id that matches no child is a configuration error, and it fails measurement at
            // once.
            if (delayMeasureView == null) {
                throw new RuntimeException(
                        "PopupLayout_delay_measure_id is invalid!!!");
            }

            if (delayMeasureView.getVisibility() != GONE) {
                // The delayed child gets whatever width remains. For example, 300 exact, padding
                // 10+10, and one sibling 50 wide with margins 5+5 leave 220 for it.
                measureChildWithMargins(delayMeasureView, MeasureSpec.makeMeasureSpec(width, widthMode), 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) delayMeasureView.getLayoutParams();
                width -= delayMeasureView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                tallest = Math.max(tallest, delayMeasureView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // widthSize - width equals padding plus the space used. Continuing the example, a 100
            // px delayed child leaves 120, so the measured width is 300 - 120 = 180.
            setMeasuredDimension(widthSize - width, resolveSize(tallest + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        } else {
            // Vertical mirror of the branch above: heights are subtracted and the width follows
            // the widest child.
            View delayMeasureView = null;
            final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

            // Same as the horizontal branch, with height as the shrinking remainder and widest as
            // the cross-axis size.
            int height = heightSize - getPaddingTop() - getPaddingBottom();
            int widest = 0;
            int childCount = getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (child.getId() == delayMeasureId) {
                    delayMeasureView = child;
                } else if (child.getVisibility() != GONE) {

                    measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(height, heightMode), 0);
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    height -= child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                    widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                }
            }

            if (delayMeasureView == null) {
                throw new RuntimeException(
                        "PopupLayout_delay_measure_id is invalid!!!");
            }

            if (delayMeasureView.getVisibility() != GONE) {
                measureChildWithMargins(delayMeasureView, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(height, heightMode), 0);
                MarginLayoutParams lp = (MarginLayoutParams) delayMeasureView.getLayoutParams();
                height -= delayMeasureView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                widest = Math.max(widest, delayMeasureView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            // The height is padding plus the total child height consumed. The width is the widest
            // child plus padding, resolved against the width spec.
            setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), heightSize - height);
        }
    }


}
