/*
 * Page source for the subscribe head list. Every load, whatever its loadType or cursor, requests
 * getOfficialSubscribes for the inherited parameter and passes the result through ApiCall.a.
 */
package home.subscribe.head;

import com.kuaishou.android.home.response.SubscribeHeadResponse;

import app.common.ApiCall;
import io.reactivex.Observable;

import app.live.model.UserProfile;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.home.HomeApiService;

public class SubscribeHeadPageLoader extends PagedDataSource<SubscribeHeadResponse, UserProfile, String> {
  public SubscribeHeadPageLoader(String uid, PagedListHolder<?, UserProfile> holder) {
    super(uid, holder);
  }

  @Override public Observable<SubscribeHeadResponse> loadPage(int loadType, String cursor) {
    return ApiCall.a(HomeApiService.instance.getOfficialSubscribes(parameter));
  }
}
