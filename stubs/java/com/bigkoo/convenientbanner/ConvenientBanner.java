// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which no registry here serves: a horizontal page list that turns its pages by itself, with a dot indicator.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one item per page. With looping on, the pages repeat in both directions. The page list
 * and the indicator carry the ids cbLoopViewPager and loPageTurningPoint of the app's resources.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    /** Pages each way from the start when looping. */
    private static final int LOOP_PAGES = 500;
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicator;
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private boolean canLoop = true, turning;
    private int[] indicatorIds;
    private int selected = -1;
    private long turningTime = 3000;
    private OnPageChangeListener listener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            int count = pager.getAdapter().getItemCount();
            if (count > 1) pager.smoothScrollToPosition((currentPosition() + 1) % count);
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        pager.setId(idOf("cbLoopViewPager"));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(new PageAdapter());
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (listener != null) listener.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) select(currentPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (listener != null) listener.onScrolled(recyclerView, dx, dy);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setId(idOf("loPageTurningPoint"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data;
        refresh();
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        refresh();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        refresh();
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Touching the banner does not pause turning in this stub, unlike ConvenientBanner, which
     * stops turning on a touch down and starts again when the touch ends.
     */
    public ConvenientBanner startTurning() {
        if (turning) stopTurning();
        turning = true;
        postDelayed(turnPage, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnPage);
    }

    /** Rebuilds the pages and dots and goes back to the first item. */
    private void refresh() {
        pager.getAdapter().notifyDataSetChanged();
        indicator.removeAllViews();
        if (indicatorIds != null && data.size() > 1) {
            for (int i = 0; i < data.size(); i++) indicator.addView(new ImageView(getContext()));
        }
        selected = -1;
        int start = canLoop && data.size() > 1 ? data.size() * LOOP_PAGES : 0;
        layoutManager.scrollToPosition(start);
        select(start);
    }

    private int currentPosition() {
        View page = snapHelper.findSnapView(layoutManager);
        return page != null ? layoutManager.getPosition(page) : layoutManager.findFirstVisibleItemPosition();
    }

    private void select(int position) {
        if (data.isEmpty() || position < 0) return;
        int index = position % data.size();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == index ? 1 : 0]);
        }
        if (index != selected) {
            selected = index;
            if (listener != null) listener.onPageSelected(index);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return creator.createHolder(LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(data.get(position % data.size()));
        }

        @Override
        public int getItemCount() {
            return canLoop && data.size() > 1 ? data.size() * LOOP_PAGES * 2 : data.size();
        }
    }
}
