package app.list.paging;

/**
 * 用于列表项的差异比较
 */
public interface DiffableModel<MODEL> {
    /**
     * ModelDiffCallback.areContentsTheSame calls this full check, and areItemsTheSame calls
     * isContentSame, which the models make their identity check.
     */
    boolean isItemSame(MODEL other);

    boolean isContentSame(MODEL other);
}
