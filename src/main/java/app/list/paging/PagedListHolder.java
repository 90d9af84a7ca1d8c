package app.list.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有分页数据源已加载的列表项以及最近一次请求到的页面
 */
public class PagedListHolder<PAGE extends PageResponse<MODEL>, MODEL> {
    // 所有已加载的列表项
    public final List<MODEL> items = new ArrayList<>();
    // 最近一次请求到的页面
    public PAGE currentPage;
    /**
     * 挂起的插入, 为 true 时初始加载直接返回已有数据并发出 INSERT 状态
     */
    public boolean insertPending;
    /**
     * 挂起的删除, 为 true 时初始加载直接返回已有数据并发出 REMOVE 状态
     */
    public boolean removePending;
    /**
     * 挂起的更新, 为 true 时初始加载直接返回已有数据并发出 UPDATE 状态
     */
    public boolean updatePending;

    /**
     * Returns a new list, so callers never share items, which a later initial load clears and
     * refills.
     */
    public ArrayList<MODEL> copyItems() {
        return new ArrayList<>(items);
    }
}
