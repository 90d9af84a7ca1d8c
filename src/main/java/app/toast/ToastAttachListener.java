/*
 * When the toast view is detached while ToastManager still lists it as current or waiting, it
 * posts a removal to the main handler so the slot is freed.
 */
package app.toast;

import android.view.View;

public class ToastAttachListener implements View.OnAttachStateChangeListener {
    public final CustomToast toast;

    public ToastAttachListener(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (this.toast.isShowing()) {
            CustomToast.handler.post(() -> {
                CustomToast.hideNow(this.toast);
            });
        }
    }
}
