/*
 * Footer for the refresh layout library that shows nothing and reacts to nothing: it is an empty
 * frame, and every callback either does nothing or returns a fixed value. A refresh layout can be
 * given this footer so that it has one without any visible loading UI. The same instance is
 * returned as its own view. onFinish returns no delay, and setNoMoreData reports false.
 */
package app.live.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BlankRefreshHeader extends FrameLayout implements RefreshFooter
{
	public BlankRefreshHeader(Context context)
	{
		super(context);
	}
	
	@Override
	public View getView()
	{
		return this;
	}
	
	@Override
	public SpinnerStyle getSpinnerStyle()
	{
		return SpinnerStyle.Scale;
	}
	
	@Override
	public void setPrimaryColors(int... colors)
	{
	}
	
	@Override
	public int onFinish(RefreshLayout layout, boolean success)
	{
		return 0;
	}
	
	@Override
	public void onHorizontalDrag(float percentX, int offsetX, int offsetMax)
	{
	}
	
	@Override
	public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
	{
	}
	
	@Override
	public boolean isSupportHorizontalDrag()
	{
		return false;
	}
	
	@Override
	public boolean setNoMoreData(boolean noMoreData)
	{
		return false;
	}
	
	@Override
	public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight)
	{
	}
	
	@Override
	public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight)
	{
	}
	
	@Override
	public void onReleased(RefreshLayout layout, int height, int maxDragHeight)
	{
	}
	
	@Override
	public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight)
	{
	}
}
