package app.list.paging;

import a.a.c.j;
import a.b.i.f.c_2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Subclasses supply the view types and holders, and binding always passes the item at the position
 * to bindModel.
 */
public abstract class RecyclerPagedAdapter<MODEL> extends j {

    public RecyclerPagedAdapter(final c_2.d_2 differCallback) {
        super(differCallback);
    }

    public abstract int resolveViewType(int position);

    public abstract BaseViewHolder<MODEL> createItemHolder(
            ViewGroup parent,
            int viewType
    );

    @Override
    public final int a(int position) {
        return resolveViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void b(RecyclerView.c0 holder, int position) {
        // createItemHolder must return BaseViewHolder instances, or this cast fails.
        final BaseViewHolder<MODEL> baseViewHolder = (BaseViewHolder<MODEL>) holder;
        MODEL model = b(position);
        baseViewHolder.bindModel(model);
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
