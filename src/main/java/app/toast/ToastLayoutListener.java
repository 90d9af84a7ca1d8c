/*
 * Runs once, at the toast view's first layout: it starts the show animation, or starts the dismiss
 * timeout directly when there is no animator.
 */
package app.toast;

import android.view.ViewTreeObserver;

public class ToastLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomToast toast;

    public ToastLayoutListener(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layouts cannot restart the animation or the timeout.
        this.toast.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.toast.config.showAnimator != null) {
            this.toast.config.showAnimator.animate(this.toast.view, new ToastShowAnimatorListener(this.toast));
            return;
        }
        CustomToast.startTimeout(this.toast);
    }
}
