/*
 * An image view that shows one of two drawables depending on a collected flag. On click it asks
 * the listener for the new state, then plays a shrink, regrow and wobble scale animation. With no
 * listener set, clicks do nothing.
 */
package com.kuaishou.android.base.view;

import android.support.v7.widget.AppCompatImageView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.live.DrawableIds;
import app.live.StyleableIds;
import app.live.refresh.ImageResetListener;

public class BaseBreathView extends AppCompatImageView {
    public boolean collected;
    public int unCollectDrawable;
    public int collectDrawable;


    public BaseBreathView(Context context) {
        this(context, null);
    }

    public BaseBreathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBreathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes give the white and red like drawables and a state of false, and the
        // first image follows that state.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BaseBreathView);
        unCollectDrawable = array.getResourceId(StyleableIds.BaseBreathView_un_collect_drawable, DrawableIds.universal_player_like_white);
        collectDrawable = array.getResourceId(StyleableIds.BaseBreathView_collect_drawable, DrawableIds.universal_player_like_red);

        collected = array.getBoolean(StyleableIds.BaseBreathView_is_collected, false);
        array.recycle();
        setImageResource(collected ? collectDrawable : unCollectDrawable);
        setOnClickListener(view -> {
            if (collectListener != null) {
                // The listener's return value becomes the new state, so it can keep the old state
                // by returning currentState.
                collected = collectListener.onCollectClick(view, collected);
                int image = collected ? collectDrawable : unCollectDrawable;
                AnimatorSet set = new AnimatorSet();
                // Shrinks to 0.2 and back to 1, each over 100 ms; the image swap is attached to
                // this first step.
                AnimatorSet set1 = createScaleAnimator(1, 0.2f, 100);
                AnimatorSet set2 = createScaleAnimator(0.2f, 1, 100);

                //呼吸动画
                AnimatorSet set3 = createScaleAnimator(1, 1.0965f, 60);
                AnimatorSet set4 = createScaleAnimator(1.0965f, 0.9645f, 120);

                AnimatorSet set5 = createScaleAnimator(0.9645f, 1.0131f, 120);
                AnimatorSet set6 = createScaleAnimator(1.0131f, 0.9952f, 120);

                AnimatorSet set7 = createScaleAnimator(0.9952f, 1.0018f, 120);

                set1.addListener(new ImageResetListener(this, image));
                // The seven steps run one after another for 100+100+60+120+120+120+120 = 740 ms,
                // ending at scale 1.0018.
                set.playSequentially(set1, set2, set3, set4, set5, set6, set7);
                set.start();
            }
        });
    }

    /**
     * Sets the state and image directly, with no animation and no listener call.
     */
    public void setLiked(boolean collected) {
        this.collected = collected;
        setImageResource(collected ? collectDrawable : unCollectDrawable);
    }

    public boolean isCollected() {
        return collected;
    }

    public OnCollectClickListener collectListener;

    public void setOnLiveBgmCollectViewClickListener(OnCollectClickListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Scales X and Y together from startScale to endScale over duration ms, and returns the set
     * without starting it.
     */
    public final AnimatorSet createScaleAnimator(float startScale, float endScale, int duration) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", startScale, endScale);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", startScale, endScale);
        set.playTogether(animatorX, animatorY);
        set.setDuration(duration);
        return set;
    }

    public interface OnCollectClickListener {
        boolean onCollectClick(View v, boolean currentState);
    }
}
