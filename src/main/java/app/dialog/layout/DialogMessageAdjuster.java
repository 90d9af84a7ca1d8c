/*
 * Tunes a button dialog's message and button bar after its views exist. It reads the content,
 * button and divider views from the dialog's root view and the button texts from its builder.
 * Alignment of long messages is deferred to the first layout pass, while the rest runs at once.
 * Button texts decide cancelability, and the visibility of the two buttons decides which dividers
 * show and whether the button bar stays visible.
 */
package app.dialog.layout;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.ui.dialog.ButtonDialog;
import app.ui.ViewIds;

public class DialogMessageAdjuster implements DialogLayoutAdjuster {
    @Override
    public void adjust(final ButtonDialog dialog) {
        // 如果超过 3 行，改变对齐方式
        final TextView contentView = dialog.rootView.findViewById(ViewIds.content);
        if (contentView != null) {
            // The line count is only known once the text has been laid out, so the check waits for
            // a global layout callback and runs after adjust has returned.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the check run once; otherwise every later
                    // layout pass would fire it again.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A message of four or more lines switches to left alignment, for example 4 >
                    // 3; three lines keep the gravity set elsewhere.
                    if (contentView.getLineCount() > 3) {
                        contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                }
            });
        }
        ButtonDialog.Builder builder = (ButtonDialog.Builder) dialog.builder;
        // Either button text being non-empty is enough; this writes the builder flag even when the
        // button views are missing below.
        if (!TextUtils.isEmpty(builder.positiveText)
                || !TextUtils.isEmpty(builder.negativeText)) {
            // 有按钮时，设为不可取消
            dialog.builder.cancelable = false;
        }

        View view = dialog.rootView;
        View positive = view.findViewById(ViewIds.positive);
        View negative = view.findViewById(ViewIds.negative);
        ViewGroup button = view.findViewById(ViewIds.button);
        // If any of the three views is absent, the divider and bar handling is skipped;
        // cancelability and the deferred alignment are already set up.
        if (positive == null || negative == null || button == null) {
            return;
        }

        // 按钮管理
        View divider = button.findViewById(ViewIds.vertical_divider);
        if (divider != null) {
            // The vertical divider sits between the buttons, so it shows only when both are
            // VISIBLE; one INVISIBLE button hides it.
            if (positive.getVisibility() == View.VISIBLE
                    && negative.getVisibility() == View.VISIBLE) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
        divider = button.findViewById(ViewIds.horizontal_divider);
        if (divider != null) {
            // Unlike the vertical divider, this one hides only when both buttons are GONE, so an
            // INVISIBLE button still keeps it shown.
            if (positive.getVisibility() == View.GONE
                    && negative.getVisibility() == View.GONE) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
        // The bar is only ever hidden here, never set back to VISIBLE.
        if (positive.getVisibility() == View.GONE
                && negative.getVisibility() == View.GONE) {
            button.setVisibility(View.GONE);
        }
    }
}
