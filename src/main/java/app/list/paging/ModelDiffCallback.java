package app.list.paging;

import a.b.i.f.c_2;

/**
 * 适配 DiffableModel 的差异比较回调
 */
public class ModelDiffCallback<MODEL extends DiffableModel> extends c_2.d_2 {

    /**
     * Both items are cast to DiffableModel, so every item in the list must implement it.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        return ((DiffableModel) oldItem).isContentSame((DiffableModel) newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return ((DiffableModel) oldItem).isItemSame((DiffableModel) newItem);
    }
}
