package app.live.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import d.m.a.a.c.e_2;
import d.m.a.a.c.h_2;
import d.m.a.a.c.i_2;
import d.m.a.a.d.b_2;
import d.m.a.a.d.c_2;

/**
 * A header that draws nothing. It acts as its own view, ignores every callback and answers 0 or
 * false wherever a value is required.
 */
public class BlankRefreshHeader extends FrameLayout implements e_2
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
	public c_2 getSpinnerStyle()
	{
		return c_2.b;
	}
	
	@Override
	public void setPrimaryColors(int... colors)
	{
	}
	
	@Override
	public int a(i_2 layout, boolean success)
	{
		return 0;
	}
	
	@Override
	public void a(float percentX, int offsetX, int offsetMax)
	{
	}
	
	@Override
	public void a(i_2 refreshLayout, b_2 oldState, b_2 newState)
	{
	}
	
	@Override
	public boolean a()
	{
		return false;
	}
	
	@Override
	public boolean a(boolean noMoreData)
	{
		return false;
	}
	
	@Override
	public void a(h_2 kernel, int height, int maxDragHeight)
	{
	}
	
	@Override
	public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight)
	{
	}
	
	@Override
	public void a(i_2 layout, int height, int maxDragHeight)
	{
	}
	
	@Override
	public void b(i_2 layout, int height, int maxDragHeight)
	{
	}
}
