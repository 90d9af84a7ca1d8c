/*
 * Animator listener that, once an animation ends, sets the given breathing view's image back to a
 * fixed drawable resource, so the view returns to its resting image after the animation has
 * played.
 */
package app.live.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.android.base.view.BaseBreathView;

public class ImageResetListener extends AnimatorListenerAdapter
{
	public final BaseBreathView view;
	public final int imageResId;
	
	public ImageResetListener(BaseBreathView view, int imageResId)
	{
		this.view = view;
		this.imageResId = imageResId;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		super.onAnimationEnd(animation);
		view.setImageResource(imageResId);
	}
}
