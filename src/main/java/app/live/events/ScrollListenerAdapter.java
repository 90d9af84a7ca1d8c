package app.live.events;

import android.support.v7.widget.RecyclerView;

/**
 * Empty implementations of both callbacks, so subclasses override only the one they need.
 */
public class ScrollListenerAdapter implements d.e.a.h.b_2 {

    @Override
    public void a(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {

    }
}
