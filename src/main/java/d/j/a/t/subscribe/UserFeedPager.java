/*
 * Paging source for the subscribe list. Each loadPage call forwards the cursor and tictac values
 * to one of two endpoints, chosen from the StatusInfo parameter. The result is wrapped by
 * ApiCall.a.
 */
package d.j.a.t.subscribe;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.UserProfile;
import app.live.result.StatusInfo;
import app.ui.res.UserApi;

import com.kuaishou.android.user.response.UserFeedResponse;

public class UserFeedPager extends PagedDataSource<UserFeedResponse, UserProfile, StatusInfo> {
    public UserFeedPager(StatusInfo parameter, PagedListHolder<?, UserProfile> holder) {
        super(parameter, holder);
    }

    @Override
    public io.reactivex.Observable<UserFeedResponse> loadPage(int tictac, String cursor) {
        // An official user with status 1 gets the fans list. Any other combination gets the
        // official subscribe list, and its boolean is true only for status 2. For example, a
        // non-official user with status 1 goes to getOfficialSubscribeList with false.
        if (parameter.info.isOfficialUser() && parameter.status == 1) {
            return app.common.ApiCall.a(UserApi.api.getFansList(parameter.info.userId, cursor, tictac));
        } else {
            return app.common.ApiCall.a(UserApi.api.getOfficialSubscribeList(parameter.info.userId,
                    parameter.status == 2, cursor, tictac));
        }
    }
}
