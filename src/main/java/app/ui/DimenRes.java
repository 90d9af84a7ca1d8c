package app.ui;

/**
 * Dimensions of the popups, aliasing R.dimen.
 */
public final class DimenRes {
    public static final int dialog_title_multi_line_padding_bottom = R.dimen.dialog_title_multi_line_padding_bottom;
}
