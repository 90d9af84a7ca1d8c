package app.account.verify;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the sign-in, report and share screens (also imported as
 * app.client.core.account.LayoutIds and com.client.app.account.LayoutIds).
 */
public final class LayoutIds {
    public static final int account_layout = R.layout.account_layout;
    public static final int report_layout = R.layout.report_layout;
    public static final int share_popup_layout = R.layout.share_popup_layout;
    public static final int share_horizontal_popup_layout = R.layout.share_horizontal_popup_layout;
    public static final int share_popup_layout_item = R.layout.share_popup_layout_item;
}
