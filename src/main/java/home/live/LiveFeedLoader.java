/*
 * Paged data source for the live feed: each page request goes to HomeApiService.loadLiveFeed,
 * wrapped by ApiCall.a, and yields LiveFeedResponse pages of FeedItem keyed by String.
 */
package home.live;

import app.common.ApiCall;

import com.kuaishou.android.home.response.LiveFeedResponse;

import app.home.HomeApiService;
import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;

public class LiveFeedLoader extends PagedDataSource<LiveFeedResponse, FeedItem, String> {
    public LiveFeedLoader(String str, PagedListHolder<?, FeedItem> pagedListHolder) {
        super(str, pagedListHolder);
    }

    @Override
    public io.reactivex.Observable<LiveFeedResponse> loadPage(int i, String str) {
        // The String key goes first and the int second, the reverse of this method's own parameter
        // order.
        return ApiCall.a(HomeApiService.instance.loadLiveFeed(str, i));
    }
}
