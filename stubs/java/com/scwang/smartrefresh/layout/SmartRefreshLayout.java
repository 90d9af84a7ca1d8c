// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here serves: a plain ViewGroup that hosts one content view, with a pull-down header and a pull-up footer.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling the content down past the header's height refreshes it; pulling it up past the footer's
 * height, once it cannot scroll further, loads more. The listener is called and the header or
 * footer stays shown until the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, dragging;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private final int touchSlop, extentHeight;
    private float downY;
    /** How far the content is moved: down while refreshing, up (negative) while loading. */
    private int spinner;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        extentHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the content. SmartRefreshLayout also picks out a header or
        // footer declared as a child in XML, but this stub does not.
        if (getChildCount() > 0) content = getChildAt(0);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        attach(header);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        attach(footer);
        return this;
    }

    private void attach(RefreshInternal internal) {
        if (content == null && getChildCount() > 0) content = getChildAt(0);
        addView(internal.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, extentHeight));
        internal.onInitialized(() -> this, extentHeight, extentHeight * 2);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /** Ends a refresh; more data may follow it. */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The duration that SmartRefreshLayout reads from onFinish, and waits before moving
            // the header back, is ignored here, so the header slides away at once.
            header.onFinish(this, true);
            setState(RefreshState.None);
            animateTo(0);
        }
        setNoMoreData(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            // As in finishRefresh, the footer's onFinish duration is ignored here, while
            // SmartRefreshLayout waits that long before sliding the footer back.
            footer.onFinish(this, true);
            setState(RefreshState.None);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    private void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) footer.setNoMoreData(noMore);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (header != null) header.onStateChanged(this, oldState, newState);
        if (footer != null) footer.onStateChanged(this, oldState, newState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = content.getMeasuredWidth();
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) height = content.getMeasuredHeight();
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content) child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(extentHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) content.layout(0, 0, width, height);
        if (header != null) header.getView().layout(0, -extentHeight, width, 0);
        if (footer != null) footer.getView().layout(0, height, width, height + extentHeight);
    }

    private boolean canPullDown() {
        if (!enableRefresh || header == null || content == null || content.canScrollVertically(-1)) return false;
        // Inside a coordinator, a head scrolled partly away comes back before the pull starts.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof AppBarLayout && parent.getChildAt(i).getTop() < 0) return false;
            }
        }
        return true;
    }

    private boolean canPullUp() {
        // Load more starts here only on a pull-up. SmartRefreshLayout, by default, also starts it
        // by itself when a fling reaches the end of the content.
        return enableLoadMore && !noMoreData && footer != null && content != null && !content.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved far enough in a direction that can be pulled. */
    private void checkDrag(MotionEvent event) {
        if (dragging || state != RefreshState.None) return;
        float dy = event.getY() - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            setState(RefreshState.PullDownToRefresh);
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            setState(RefreshState.PullUpToLoad);
        }
        if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(event);
                if (dragging) {
                    // Half the finger's travel, and only in the direction of the pull.
                    float offset = (event.getY() - downY) / 2;
                    // The content follows the finger at a steady half speed, with no limit.
                    // SmartRefreshLayout adds growing resistance past the header or footer height,
                    // so a pull levels off.
                    move(state == RefreshState.PullDownToRefresh ? (int) Math.max(0, offset) : (int) Math.min(0, offset), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void release() {
        if (state == RefreshState.PullDownToRefresh && spinner >= extentHeight) {
            setState(RefreshState.Refreshing);
            animateTo(extentHeight);
            header.onReleased(this, extentHeight, extentHeight * 2);
            header.onStartAnimator(this, extentHeight, extentHeight * 2);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (state == RefreshState.PullUpToLoad && -spinner >= extentHeight) {
            setState(RefreshState.Loading);
            animateTo(-extentHeight);
            footer.onReleased(this, extentHeight, extentHeight * 2);
            footer.onStartAnimator(this, extentHeight, extentHeight * 2);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, target).setDuration(250);
        animator.addUpdateListener(animation -> move((Integer) animation.getAnimatedValue(), false));
        animator.start();
    }

    private void move(int offset, boolean isDragging) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
        RefreshInternal internal = offset > 0 ? header : offset < 0 ? footer : null;
        if (internal != null) {
            internal.onMoving(isDragging, Math.abs(offset) / (float) extentHeight, Math.abs(offset), extentHeight, extentHeight * 2);
        }
    }
}
