/*
 * Re-exports the attribute arrays of two custom widgets and their indices from R.styleable; each
 * int field is a position in the int[] field that has the same prefix.
 */
package app.client.core.ui;

import com.britenor.video.R;

/**
 * Styleables of the widgets, aliasing R.styleable (attrs in res/values/ui_attrs.xml).
 */
public final class StyleableAttrs {
    /**
     * Pass this array to obtainStyledAttributes and read the result with the two indices below.
     */
    public static final int[] CustomScrollViewPager = R.styleable.CustomScrollViewPager;
    public static final int CustomScrollViewPager_scrollable = R.styleable.CustomScrollViewPager_scrollable;
    public static final int CustomScrollViewPager_smooth_scrollable = R.styleable.CustomScrollViewPager_smooth_scrollable;
    public static final int[] PopupLayout = R.styleable.PopupLayout;
    public static final int PopupLayout_delay_measure_id = R.styleable.PopupLayout_delay_measure_id;
    public static final int PopupLayout_android_maxHeight = R.styleable.PopupLayout_android_maxHeight;
    public static final int PopupLayout_android_maxWidth = R.styleable.PopupLayout_android_maxWidth;
}
