/*
 * A RecyclerView that scrolls itself slowly and keeps going. A PollRunnable re-posts itself every
 * 20 ms and moves the list 2 px per tick, which is about 100 px per second. Auto-scrolling needs
 * both flags: canRun enables it, and polling shows a chain is active. The caller must call
 * setCanRun(true) before startPolling does anything. A touch down pauses scrolling, and lifting or
 * cancelling the touch resumes it.
 */
package com.kuaishou.android.utils.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * 长列表自动无限滚动
 */
public class AutoPollRecyclerView extends RecyclerView {
    public static class PollRunnable implements Runnable {

        /**
         * The view is held weakly, so a pending post does not keep a detached view reachable on
         * its own.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            // Both flags are checked again on every tick. stopPolling, or setCanRun(false), ends
            // the chain at the next tick even if a callback is already queued.
            if (view != null && view.polling && view.canRun) {
                view.scrollBy(2, 2);
                // Each tick schedules the next one, which gives a steady 20 ms loop instead of a
                // single scroll.
                view.postDelayed(view.pollRunnable, 20);
            }
        }
    }

    public PollRunnable pollRunnable;
    public boolean canRun;
    public boolean polling;

    public AutoPollRecyclerView(Context context) {
        super(context);
        pollRunnable = new PollRunnable(this);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pollRunnable = new PollRunnable(this);
    }

    public void startPolling() {
        // Removing any queued callback first keeps exactly one chain running. Two chains would
        // double the speed.
        if (polling) {
            stopPolling();
        }
        if (canRun) {
            polling = true;
            postDelayed(pollRunnable, 20);
        }
    }

    public void stopPolling() {
        polling = false;
        removeCallbacks(pollRunnable);
    }

    public void setCanRun(boolean canRun) {
        this.canRun = canRun;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            // The user's finger takes over, and the view stops auto-scrolling while it is held
            // down.
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canRun) {
                    startPolling();
                }
                break;
            // A cancelled or outside touch ends the gesture just like a lift, so scrolling
            // resumes. super.onTouchEvent still handles the manual drag in every case.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    startPolling();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
}
