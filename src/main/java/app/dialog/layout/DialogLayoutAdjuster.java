/*
 * Contract for one step that adjusts a built button dialog's layout.
 */
package app.dialog.layout;

import app.ui.dialog.ButtonDialog;

/**
 * 调整弹窗布局
 */
public interface DialogLayoutAdjuster {

    void adjust(ButtonDialog dialog);
}
