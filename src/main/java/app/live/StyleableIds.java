/*
 * Re-exports the attribute arrays of three custom base views and their attribute indices from
 * R.styleable, so view code reads its XML attributes through this class. Each int field is a
 * position inside the int[] field named by its prefix, valid only for a TypedArray obtained with
 * that array.
 */
package app.live;

import com.britenor.video.R;

/**
 * Styleables of the base views, aliasing R.styleable (attrs in res/values/ui_attrs.xml).
 */
public final class StyleableIds {
    public static final int[] BaseTopBar = R.styleable.BaseTopBar;
    public static final int BaseTopBar_left_view_click_for_back = R.styleable.BaseTopBar_left_view_click_for_back;
    public static final int[] BaseBreathView = R.styleable.BaseBreathView;
    public static final int BaseBreathView_un_collect_drawable = R.styleable.BaseBreathView_un_collect_drawable;
    public static final int BaseBreathView_collect_drawable = R.styleable.BaseBreathView_collect_drawable;
    public static final int BaseBreathView_is_collected = R.styleable.BaseBreathView_is_collected;
    /**
     * The RoundProgressView indices are positions in RoundProgressView's array, not attribute ids;
     * using one with another view's TypedArray reads the wrong attribute.
     */
    public static final int[] RoundProgressView = R.styleable.RoundProgressView;
    public static final int RoundProgressView_roundColor = R.styleable.RoundProgressView_roundColor;
    public static final int RoundProgressView_roundWidth = R.styleable.RoundProgressView_roundWidth;
    public static final int RoundProgressView_progressColor = R.styleable.RoundProgressView_progressColor;
    public static final int RoundProgressView_progressWidth = R.styleable.RoundProgressView_progressWidth;
    public static final int RoundProgressView_maxValue = R.styleable.RoundProgressView_maxValue;
    public static final int RoundProgressView_style = R.styleable.RoundProgressView_style;
    public static final int RoundProgressView_startAngle = R.styleable.RoundProgressView_startAngle;
}
