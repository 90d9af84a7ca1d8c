package app.video.player.live;

import com.britenor.video.R;

/**
 * Aliases of the R.styleable values of the live player's tab layout.
 */
public final class Styleables {
    public static final int[] BritenorTabLayout = R.styleable.BritenorTabLayout;
    public static final int BritenorTabLayout_tabSelectTextColor = R.styleable.BritenorTabLayout_tabSelectTextColor;
    public static final int BritenorTabLayout_tabTextColor = R.styleable.BritenorTabLayout_tabTextColor;
    public static final int BritenorTabLayout_tab_Mode = R.styleable.BritenorTabLayout_tab_Mode;
}
