/*
 * Fetches explore feed pages for a paged list from the home API's hot feed, passing the cursor and
 * page size through ApiCall.wrap.
 */
package app.home.explore;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.FeedItem;

import com.kuaishou.android.home.response.ExploreFeedResponse;

import app.common.ApiCall;
import app.home.HomeApiService;

public class ExploreFeedLoader extends PagedDataSource<ExploreFeedResponse, FeedItem, String> {

  public ExploreFeedLoader(String param, PagedListHolder<?, FeedItem> host) {
    super(param, host);
  }

  @Override
  public io.reactivex.Observable<ExploreFeedResponse> loadPage(int limit, String cursor) {
    // Argument order is cursor then limit, the reverse of loadPage's own signature.
    return ApiCall.wrap(HomeApiService.instance.loadHotFeed(cursor, limit));
  }
}
