/*
 * When the hide animation ends, it removes the toast from its parent and tells ToastManager the
 * toast is gone, which lets a waiting toast show.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToastHideAnimatorListener extends AnimatorListenerAdapter {
    public final CustomToast toast;

    public ToastHideAnimatorListener(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CustomToast.hideNow(this.toast);
    }
}
