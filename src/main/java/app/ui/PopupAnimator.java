package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * Starts a show or hide animation on view and reports its events to listener.
 */
@FunctionalInterface
public interface PopupAnimator {
    void animate(View view, Animator.AnimatorListener listener);

    default void show(View view, Animator.AnimatorListener listener) {
        animate(view, listener);
    }
}
