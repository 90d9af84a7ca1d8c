/*
 * Sets the title's bottom padding from whether the dialog has content text and how many lines the
 * title takes. With no content the padding becomes zero, and a title of more than one line gets a
 * dimension resource.
 */
package app.dialog.layout;

import android.text.TextUtils;
import android.widget.TextView;

import app.ui.dialog.ButtonDialog;
import app.ui.DimenRes;
import app.ui.UiUtils;
import app.ui.ViewIds;

public class DialogTitleAdjuster implements DialogLayoutAdjuster {
    @Override
    public void adjust(ButtonDialog dialog) {
        TextView titleView = dialog.rootView.findViewById(ViewIds.title);
        if (titleView != null) {
            // Empty content is checked first, so a multi-line title with no content still gets
            // zero padding.
            if (TextUtils.isEmpty(((ButtonDialog.Builder) dialog.builder).contentText)) {
                // 没有内容时去掉底部 padding
                int paddingBottom = 0;
                titleView.setPadding(titleView.getPaddingLeft(),
                        titleView.getPaddingTop(),
                        titleView.getPaddingRight(),
                        paddingBottom);
            } else if (titleView.getLineCount() > 1) {
                int paddingBottom = UiUtils.getDimensionPixelSize(DimenRes.dialog_title_multi_line_padding_bottom);
                titleView.setPadding(titleView.getPaddingLeft(),
                        titleView.getPaddingTop(),
                        titleView.getPaddingRight(),
                        paddingBottom);
            }
        }
    }
}
