/*
 * Paged data source for the subscription feed, keyed by a string cursor. Each page sends the
 * cursor and size to the subscribe-feed endpoint through ApiCall and yields HomeResponse pages of
 * FeedItem.
 */
package app.home.subscribe;

import com.kuaishou.android.home.response.HomeResponse;

import app.home.HomeApiService;
import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.common.ApiCall;

public class SubscribeDataSource extends PagedDataSource<HomeResponse, FeedItem, String> {
    public SubscribeDataSource(String param, PagedListHolder<?, FeedItem> holder) {
        super(param, holder);
    }

    @Override
    public io.reactivex.Observable<HomeResponse> loadPage(int size, String cursor) {
        // The cursor is the first argument and the size the second.
        return ApiCall.call(HomeApiService.instance.loadSubscribeFeed(cursor, size));
    }
}
