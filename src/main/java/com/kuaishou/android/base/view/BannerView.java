/*
 * A ConvenientBanner that exposes its page indicator row and its RecyclerView by looking them up
 * by id.
 */
package com.kuaishou.android.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.live.ViewIds;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class BannerView<T> extends ConvenientBanner<T>
{
    public BannerView(Context context) {
        super(context);
    }

    public LinearLayout getIndicatorView()
    {
        // Returns null if the inflated banner layout has no view with this id.
        return findViewById(ViewIds.loPageTurningPoint);
    }

    public RecyclerView getRecyclerView()
    {
        // Returns null if the inflated banner layout has no view with this id.
        return  findViewById(ViewIds.cbLoopViewPager);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
