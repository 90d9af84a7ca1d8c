package app.home;

import com.kuaishou.android.home.response.ExploreFeedResponse;
import com.kuaishou.android.home.response.HomeResponse;
import com.kuaishou.android.home.response.LiveFeedResponse;
import com.kuaishou.android.home.response.NoticeResponse;
import com.kuaishou.android.home.response.SubscribeHeadResponse;

import app.home.notice.model.NewNoticeResult;
import app.home.notice.model.NoticeResult;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import e.a.e_2;
import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

/**
 * Each method maps one path under rest/p/. The strings in the parameter annotations are the field
 * names sent, so renaming a Java parameter changes nothing on the wire.
 */
public interface HomeApiService {

    /**
     * Interface fields are implicitly static and final, so this client is created once, when the
     * interface is first initialised, and shared by all callers.
     */
    HomeApiService instance = ApiClient.create(HomeApiService.class);

    @i.k0.e_2("rest/p/feed/operation")
    e_2<ApiResponse<HomeResponse>> getFeedOperation();

    /**
     * The paging calls pass the cursor as "pcursor" and the page size as "count". A caller passes
     * back the cursor from the previous page to continue.
     */
    @d_2
    @m("rest/p/notice/list")
    e_2<ApiResponse<NoticeResponse>> loadNoticeList(@b_2("pcursor") String cursor,
                                                    @b_2("count") int pagCount);

    @i.k0.e_2("rest/p/notice/new")
    e_2<ApiResponse<NewNoticeResult>> getNewNotice();

    @i.k0.e_2("rest/p/live/notice/preview")
    e_2<ApiResponse<NoticeResult>> getLivePreview();

    @d_2
    @m("rest/p/subscribe/official/list")
    e_2<ApiResponse<SubscribeHeadResponse>> getOfficialSubscribes(@b_2("userId") String userId);

    @d_2
    @m("rest/p/feed/subscribe")
    public e_2<ApiResponse<HomeResponse>> loadSubscribeFeed(@b_2("pcursor") String cursor,
                                                            @b_2("count") int pagCount);

    @d_2
    @m("rest/p/feed/hot")
    public e_2<ApiResponse<ExploreFeedResponse>> loadHotFeed(@b_2("pcursor") String cursor,
                                                             @b_2("count") int pagCount);

    @d_2
    @m("rest/p/live/feed")
    public e_2<ApiResponse<LiveFeedResponse>> loadLiveFeed(@b_2("pcursor") String cursor,
                                                           @b_2("count") int pagCount);

    /**
     * likePhoto and cancelLike take the same photoId and return the same result type. They differ
     * only in path.
     */
    @d_2
    @m("rest/p/like/add")
    public e_2<ApiResponse<FollowResult>> likePhoto(@b_2("photoId") String photoId);

    @d_2
    @m("rest/p/like/cancel")
    public e_2<ApiResponse<FollowResult>> cancelLike(@b_2("photoId") String photoId);
}
