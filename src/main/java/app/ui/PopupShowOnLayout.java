/*
 * Runs once, at the popup view's first global layout: it starts the configured show animation, if
 * there is one, and schedules the auto-dismiss.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewTreeObserver;

/**
 * Performs show of the popup when it ready to show.
 */
public class PopupShowOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Popup popup;

    public PopupShowOnLayout(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first, so later layouts do not repeat the show or post another dismiss.
        popup.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (popup.config.animator == null) {
            // A timeout of 0 or less means no auto-dismiss; with an animator, the delay counts
            // from the end of the animation.
            if (popup.config.timeout > 0) popup.view.postDelayed(popup.dismissRunnable, popup.config.timeout);
        } else {
            popup.config.animator.show(popup.view, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    long timeout = popup.config.timeout;
                    if (timeout > 0) popup.view.postDelayed(popup.dismissRunnable, timeout);
                }
            });
        }
    }
}
