package app.list.paging;

/**
 * 用于列表项的差异比较
 */
public interface DiffableModel<MODEL> {
    /**
     * ModelDiffCallback.b calls this identity check and ModelDiffCallback.a calls isContentSame.
     */
    boolean isItemSame(MODEL other);

    boolean isContentSame(MODEL other);
}
