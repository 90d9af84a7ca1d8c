/*
 * Feeds the history list's paging machinery with a page source that makes no request. Each call to
 * loadPage emits a single newly constructed HistoryResponse and then completes.
 */
package d.j.a.p.history;

import com.kuaishou.android.search.response.HistoryResponse;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;

import d.j.a.p.model.HistoryModel;

/**
 * @Description 搜索历史列表的数据源
 */
public class HistoryDataSource extends PagedDataSource<HistoryResponse, HistoryModel, String> {

    public HistoryDataSource(String parameter, PagedListHolder<?, HistoryModel> pagedListHolder) {
        super(parameter, pagedListHolder);
    }

    @Override
    public io.reactivex.Observable<HistoryResponse> loadPage(int cursor, String parameter)  {
        //只返回一个空的响应
        return io.reactivex.Observable.just(new HistoryResponse());
    }
}
