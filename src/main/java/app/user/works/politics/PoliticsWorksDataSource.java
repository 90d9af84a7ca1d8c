/*
 * Loads one page of a user's profile works. loadPage sends the user id held from the constructor,
 * the cursor and the page number to the profile-works call of the user API, and returns it wrapped
 * by ApiCall as an RxJava Observable of WorksFeedResponse.
 */
package app.user.works.politics;

import com.kuaishou.android.user.response.WorksFeedResponse;

import app.common.ApiCall;
import io.reactivex.Observable;

import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.ui.res.UserApi;

public class PoliticsWorksDataSource extends PagedDataSource<WorksFeedResponse,
        FeedItem, String> {

    public PoliticsWorksDataSource(String parameter, PagedListHolder<?, FeedItem> listHolder) {
        super(parameter,listHolder);
    }

    @Override
    public Observable<WorksFeedResponse> loadPage(int page, String cursor) {
        return ApiCall.a(UserApi.api.getProfileWorks(parameter, cursor,page));
    }

}
