/*
 * PagedListFragment registers this attach-state listener on its RecyclerView only when reportMode
 * is nonzero. Both callbacks are empty, so only the owner reference is kept.
 */
package app.list.paging;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final PagedListFragment owner;

    public ChildAttachListener(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // nothing to do
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

}
