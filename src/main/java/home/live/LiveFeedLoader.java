package home.live;

import com.kuaishou.android.home.response.LiveFeedResponse;

import app.home.HomeApiService;
import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;

/**
 * Paged source for the live feed, keyed by a String; each page is one call to loadLiveFeed.
 */
public class LiveFeedLoader extends PagedDataSource<LiveFeedResponse, FeedItem, String> {
    public LiveFeedLoader(String str, PagedListHolder<?, FeedItem> pagedListHolder) {
        super(str, pagedListHolder);
    }

    @Override
    public e.a.e_2<LiveFeedResponse> loadPage(int i, String str) {
        // The string key is passed first and the page index second; keep that order if either
        // signature changes.
        return d.d.a.a.a_2.a(HomeApiService.instance.loadLiveFeed(str, i));
    }
}
