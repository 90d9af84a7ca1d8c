package app.live.events;

import android.support.v7.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

/**
 * Empty implementations of both scroll callbacks, so subclasses implement only onPageSelected.
 */
public abstract class ScrollListenerAdapter implements OnPageChangeListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
