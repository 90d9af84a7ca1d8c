/*
 * Starts the toast's dismiss timeout only after the show animation ends, so display time counts
 * from when the toast is fully shown.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToastShowAnimatorListener extends AnimatorListenerAdapter {
    public final CustomToast toast;

    public ToastShowAnimatorListener(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CustomToast.startTimeout(this.toast);
    }
}
