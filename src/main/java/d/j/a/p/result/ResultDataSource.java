/*
 * Loads search results for the paged list. It takes the SearchApi search call for the data
 * source's own parameter field and wraps it, through ApiCall.fromCall, into an Observable of
 * SearchResponse.
 */
package d.j.a.p.result;

import com.kuaishou.android.search.response.SearchResponse;

import app.common.ApiCall;
import io.reactivex.Observable;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.FeedItem;
import app.res.drawable.SearchApi;

public class ResultDataSource extends PagedDataSource<SearchResponse, FeedItem, String> {
    public ResultDataSource(String parameter, PagedListHolder<?, FeedItem> pagedListHolder) {
        super(parameter, pagedListHolder);
    }
    @Override
    public Observable<SearchResponse> loadPage(int cursor, String parameter) {
        return ApiCall.fromCall(SearchApi.service.search(this.parameter));
    }
}
