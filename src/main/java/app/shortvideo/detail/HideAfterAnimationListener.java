/*
 * Animator listener that sets the fragment's subscribeAddImage to GONE when the animation ends,
 * which Android also reports after a cancel.
 */
package app.shortvideo.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAfterAnimationListener extends AnimatorListenerAdapter {

    public final ShortVideoFragment fragment;

    public HideAfterAnimationListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.subscribeAddImage.setVisibility(View.GONE);
    }
}
