/*
 * Exposes the generated R.styleable arrays and attribute indexes for two custom views as constants
 * of this package.
 */
package app.publish;

import com.britenor.video.R;

/**
 * Aliases of the R.styleable values of the publishing views' attributes.
 */
public final class StyleableRes {
    /**
     * The int[] is what obtainStyledAttributes takes; each int below is an index into the returned
     * TypedArray, not an attribute id.
     */
    public static final int[] BritenorTabLayout = R.styleable.BritenorTabLayout;
    public static final int BritenorTabLayout_tabSelectTextColor = R.styleable.BritenorTabLayout_tabSelectTextColor;
    public static final int BritenorTabLayout_tabTextColor = R.styleable.BritenorTabLayout_tabTextColor;
    public static final int BritenorTabLayout_tab_Mode = R.styleable.BritenorTabLayout_tab_Mode;
    /**
     * Same pattern: circularProgress_progressColor indexes the array obtained with
     * circularProgress.
     */
    public static final int[] circularProgress = R.styleable.circularProgress;
    public static final int circularProgress_progressBackgroundColor = R.styleable.circularProgress_progressBackgroundColor;
    public static final int circularProgress_progressColor = R.styleable.circularProgress_progressColor;
}
