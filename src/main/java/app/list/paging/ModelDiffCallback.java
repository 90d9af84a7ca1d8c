/*
 * DiffUtil callback for DiffableModel items. areItemsTheSame goes to isContentSame and
 * areContentsTheSame goes to isItemSame, following the DiffableModel contract in which
 * isContentSame is the identity check.
 */
package app.list.paging;

import android.support.v7.util.DiffUtil;

/**
 * 适配 DiffableModel 的差异比较回调
 */
public class ModelDiffCallback<MODEL extends DiffableModel> extends DiffUtil.ItemCallback<MODEL> {

    @Override
    public boolean areItemsTheSame(MODEL oldItem, MODEL newItem) {
        return ((DiffableModel) oldItem).isContentSame((DiffableModel) newItem);
    }

    @Override
    public boolean areContentsTheSame(MODEL oldItem, MODEL newItem) {
        return ((DiffableModel) oldItem).isItemSame((DiffableModel) newItem);
    }
}
