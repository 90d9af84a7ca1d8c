/*
 * Declares the live, notice, follow and comment HTTP calls as a Retrofit interface and exposes one
 * shared implementation through the api constant. Every method sends a form-encoded POST to a
 * fixed path, turns each @Field parameter into a name=value pair of the body, and returns an
 * RxJava Observable of ApiResponse wrapping the result type. The list calls take an opaque pcursor
 * string. startLivePlay and stopLivePlay both name the stream by liveStreamId, and the notice
 * calls key on liveNoticeId. The count in likeLive is a String while the feed's count is an int,
 * but both are sent as text in the form body.
 */
package app.live.service;

import com.britenor.video.publish.response.CommentResponse;

import app.live.model2.CommentInfo;
import app.live.model2.FeedsPage;
import app.live.model2.IntervalConfig;
import app.live.model2.LiveDetailInfo;
import app.live.model2.LiveStatistics;
import app.live.model2.LiveWrapper;
import app.live.model2.NoticeWrapper;
import app.live.model2.StatusInfo;
import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @description: 影音相关Api
 */
public interface LiveApi {

  /**
   * Fields in an interface are implicitly public static final, so this is built once, when LiveApi
   * is first initialized, by passing the interface's class object to ApiClient.create. All callers
   * share that instance, and an exception thrown inside create surfaces as an initialization error
   * of LiveApi.
   */
  LiveApi api = ApiClient.create(LiveApi.class);

  /**
   * 评论列表
   */
  @FormUrlEncoded
  @POST("/rest/p/comment/list")
  Observable<ApiResponse<CommentResponse>> fetchComments(@Field("subBiz") int subBiz,
      @Field("objectId") String objectId, @Field("pcursor") String pcursor);

  /**
   * 评论
   */
  @FormUrlEncoded
  @POST("/rest/p/comment/add")
  Observable<ApiResponse<CommentInfo>> addComment(@Field("subBiz") int subBiz,
      @Field("objectId") String objectId, @Field("content") String content,
      @Field("replyToCommentId") String replyToCommentId,
      @Field("extParams") String extParams,
      @Field("ztExtParams") String ztExtParams);

  /**
   * 官方账号关注
   */
  @FormUrlEncoded
  @POST("/rest/p/official/follow")
  Observable<ApiResponse<FollowResult>> followOfficialAccount(@Field("userId") String userId);

  /**
   * 获取直播预告列表
   */
  @FormUrlEncoded
  @POST("/rest/p/live/notice/feed")
  Observable<ApiResponse<FeedsPage>> fetchLiveNoticeFeed(@Field("pcursor") String pcursor,
      @Field("count") int count);

  /**
   * 停止播放
   */
  @FormUrlEncoded
  @POST("/rest/p/live/stopPlay")
  Observable<ApiResponse<FollowResult>> stopLivePlay(@Field("authorId") String authorId,
      @Field("liveStreamId") String liveStreamId);

  /**
   * 获取直播统计
   */
  @FormUrlEncoded
  @POST("/rest/p/live/summary")
  Observable<ApiResponse<LiveStatistics>> fetchLiveSummary(@Field("liveStreamId") String liveStreamId);

  /**
   * 点赞
   */
  @FormUrlEncoded
  @POST("/rest/p/live/like")
  Observable<ApiResponse<IntervalConfig>> likeLive(@Field("liveStreamId") String liveStreamId,
      @Field("count") String count);

  /**
   * 查询直播状态
   */
  @FormUrlEncoded
  @POST("/rest/p/live/status")
  Observable<ApiResponse<StatusInfo>> fetchLiveStatus(@Field("liveStreamId") String liveStreamId);

  /**
   * 直播信息
   */
  @FormUrlEncoded
  @POST("/rest/p/live/detail")
  Observable<ApiResponse<LiveWrapper>> fetchLiveDetail(@Field("liveStreamId") String liveStreamId);

  /**
   * 取消直播预约
   */
  @FormUrlEncoded
  @POST("/rest/p/live/notice/unsubscribe")
  Observable<ApiResponse<FeedsPage>> unsubscribeLiveNotice(@Field("liveNoticeId") String liveNoticeId);

  /**
   * 开始播放
   */
  @FormUrlEncoded
  @POST("/rest/p/live/startPlay")
  Observable<ApiResponse<LiveDetailInfo>> startLivePlay(@Field("liveStreamId") String liveStreamId);

  /**
   * 直播预约
   */
  @FormUrlEncoded
  @POST("/rest/p/live/notice/subscribe")
  Observable<ApiResponse<FeedsPage>> subscribeLiveNotice(@Field("liveNoticeId") String liveNoticeId);

  /**
   * 直播预约详情
   */
  @FormUrlEncoded
  @POST("/rest/p/live/notice/detail")
  Observable<ApiResponse<NoticeWrapper>> fetchLiveNoticeDetail(@Field("liveNoticeId") String liveNoticeId);
}
