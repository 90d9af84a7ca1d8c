/*
 * Loads one page of works the user has liked. loadPage passes the user id given to the
 * constructor, the paging cursor and the page number to the liked-works call of the user API, and
 * returns it wrapped by ApiCall as an RxJava Observable of WorksFeedResponse.
 */
package app.user.works.liked;

import com.kuaishou.android.user.response.WorksFeedResponse;

import app.common.ApiCall;
import io.reactivex.Observable;

import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.ui.res.UserApi;

public class LikedWorksDataSource extends PagedDataSource<WorksFeedResponse,
        FeedItem, String> {

    public LikedWorksDataSource(String parameter, PagedListHolder<?, FeedItem> holder) {
        super(parameter, holder);
    }

    @Override
    public Observable<WorksFeedResponse> loadPage(int page, String cursor) {
        return ApiCall.a(UserApi.api.getLikedWorks(parameter, cursor,page));
    }

}
