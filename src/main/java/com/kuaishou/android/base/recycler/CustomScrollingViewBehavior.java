/*
 * A ScrollingViewBehavior that, each time the dependency view changes, passes that view's x and y,
 * cut to ints, to the callback most recently stored by requestLoad.
 */
package com.kuaishou.android.base.recycler;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import app.live.events.LoadCallback;
import app.list.paging.IntValue;

public class CustomScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior implements LoadCallback
{
    public Loaded loaded;

    public CustomScrollingViewBehavior()
    {
    }

    @Override
    public void requestLoad(Loaded loaded)
    {
        this.loaded = loaded;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // Nothing is reported until requestLoad has stored a callback.
        if (loaded != null)
            loaded.onLoaded(new IntValue((int) dependency.getX(), (int) dependency.getY()));
        super.onDependentViewChanged(parent, child, dependency);
        // The superclass result is dropped, so CoordinatorLayout is always told the child did not
        // change.
        return false;
    }

    public CustomScrollingViewBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


}
