/*
 * Header for the refresh layout library that shows a ring filling up while the user pulls down,
 * then swaps the ring for a looping frame animation while the refresh runs. Both children sit
 * centered in one frame, and only one is visible at a time. onStateChanged shows the ring at the
 * start of each pull. onMoving fills the ring during the drag. onStartAnimator hides the ring and
 * starts the animation, and onFinish stops it.
 */
package app.live.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.android.base.view.BaseImageView;

import app.live.DrawableIds;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class AnimatedRefreshHeader extends FrameLayout implements RefreshHeader
{
	public RoundProgressView progressView;
	public BaseImageView imageView;
	public AnimationDrawable animation;
	
	public AnimatedRefreshHeader(Context context)
	{
		super(context);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Converts 28 dp to pixels, rounding to nearest; at density 2.75 this gives (int)(77 +
		// 0.5) = 77 px.
		int pxSize = (int) (28 * dm.density + 0.5f);
		progressView = new RoundProgressView(getContext());
		LayoutParams params = new LayoutParams(pxSize, pxSize);
		params.gravity = Gravity.CENTER;
		addView(progressView, params);
		
		imageView = new BaseImageView(getContext());
		imageView.setImageResource(DrawableIds.universal_refresh_anim);
		// The cast only succeeds if the drawable resource is an animation list; any other drawable
		// type throws ClassCastException here.
		animation = (AnimationDrawable) imageView.getDrawable();
		
		// The animation is 30 dp, slightly larger than the 28 dp ring, and both are centered so
		// they overlap in the same spot.
		pxSize = (int) (30 * dm.density + 0.5f);
		params = new LayoutParams(pxSize, pxSize);
		params.gravity = Gravity.CENTER;
		addView(imageView, params);
	}
	
	@Override
	public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight)
	{
		// a pull between 60% and 100% fills the ring from 0 to 100
		if (isDragging && percent > 0.6f)
			progressView.setProgress((int) ((2.5f * percent - 1.5f) * 100.0f));
	}
	
	@Override
	public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight)
	{
		progressView.setProgress(0);
		progressView.setVisibility(View.INVISIBLE);
		imageView.setVisibility(View.VISIBLE);
		animation.start();
	}
	
	@Override
	public SpinnerStyle getSpinnerStyle()
	{
		return SpinnerStyle.Scale;
	}
	
	@Override
	public int onFinish(RefreshLayout refreshLayout, boolean success)
	{
		animation.stop();
		return 0;
	}
	
	@Override
	public void setPrimaryColors(int... colors)
	{
	}
	
	@Override
	public void onHorizontalDrag(float percentX, int offsetX, int offsetMax)
	{
	}
	
	@Override
	public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
	{
		if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh)
		{
			progressView.setProgress(0);
			progressView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public boolean isSupportHorizontalDrag()
	{
		return false;
	}
	
	@Override
	public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight)
	{
	
	}
	
	@Override
	public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight)
	{
	
	}
	
	@Override
	public View getView()
	{
		return this;
	}
}
