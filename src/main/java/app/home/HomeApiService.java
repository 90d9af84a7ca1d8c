/*
 * Declares the home screen's HTTP endpoints as Retrofit methods, each returning an RxJava
 * Observable of a wrapped response. The shared instance field builds one implementation through
 * ApiClient when the interface is first used, and callers go through it. Paged feeds and notices
 * send a cursor and a count as form fields. Likes are added or removed by photo id with the same
 * result type.
 */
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

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HomeApiService {

    /**
     * Interface fields are implicitly static and final, so this one implementation is created once
     * and shared by all callers.
     */
    HomeApiService instance = ApiClient.create(HomeApiService.class);

    @GET("rest/p/feed/operation")
    Observable<ApiResponse<HomeResponse>> getFeedOperation();

    /**
     * FormUrlEncoded is required for Field parameters and sends them as a form body.
     */
    @FormUrlEncoded
    @POST("rest/p/notice/list")
    Observable<ApiResponse<NoticeResponse>> loadNoticeList(@Field("pcursor") String cursor,
                                                    @Field("count") int pagCount);

    @GET("rest/p/notice/new")
    Observable<ApiResponse<NewNoticeResult>> getNewNotice();

    @GET("rest/p/live/notice/preview")
    Observable<ApiResponse<NoticeResult>> getLivePreview();

    @FormUrlEncoded
    @POST("rest/p/subscribe/official/list")
    Observable<ApiResponse<SubscribeHeadResponse>> getOfficialSubscribes(@Field("userId") String userId);

    /**
     * The same cursor and count fields page the subscribe, hot and live feeds as well as the
     * notice list.
     */
    @FormUrlEncoded
    @POST("rest/p/feed/subscribe")
    public Observable<ApiResponse<HomeResponse>> loadSubscribeFeed(@Field("pcursor") String cursor,
                                                            @Field("count") int pagCount);

    @FormUrlEncoded
    @POST("rest/p/feed/hot")
    public Observable<ApiResponse<ExploreFeedResponse>> loadHotFeed(@Field("pcursor") String cursor,
                                                             @Field("count") int pagCount);

    @FormUrlEncoded
    @POST("rest/p/live/feed")
    public Observable<ApiResponse<LiveFeedResponse>> loadLiveFeed(@Field("pcursor") String cursor,
                                                           @Field("count") int pagCount);

    /**
     * Adding and cancelling a like hit separate paths with the same field and result type.
     */
    @FormUrlEncoded
    @POST("rest/p/like/add")
    public Observable<ApiResponse<FollowResult>> likePhoto(@Field("photoId") String photoId);

    @FormUrlEncoded
    @POST("rest/p/like/cancel")
    public Observable<ApiResponse<FollowResult>> cancelLike(@Field("photoId") String photoId);
}
