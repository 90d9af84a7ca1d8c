package app.live.service;

import com.britenor.video.response.CommentResponse;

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

import e.a.e_2;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

/**
 * @description: 影音相关Api
 */
public interface LiveApi {

  /**
   * Fields in an interface are implicitly public static final, so this client is built once, when
   * LiveApi is first initialized, and every caller shares it. If ApiClient.create throws at that
   * point, initialization fails, and later uses of LiveApi also fail instead of retrying. likeLive
   * takes count as a String, while fetchLiveNoticeFeed takes count as an int, so callers must
   * format the like count themselves.
   */
  LiveApi api = ApiClient.create(LiveApi.class);

  /**
   * 评论列表
   */
  @d_2
  @m("/rest/p/comment/list")
  e_2<ApiResponse<CommentResponse>> fetchComments(@b_2("subBiz") int subBiz,
      @b_2("objectId") String objectId, @b_2("pcursor") String pcursor);

  /**
   * 评论
   */
  @d_2
  @m("/rest/p/comment/add")
  e_2<ApiResponse<CommentInfo>> addComment(@b_2("subBiz") int subBiz,
      @b_2("objectId") String objectId, @b_2("content") String content,
      @b_2("replyToCommentId") String replyToCommentId,
      @b_2("extParams") String extParams,
      @b_2("ztExtParams") String ztExtParams);

  /**
   * 官方账号关注
   */
  @d_2
  @m("/rest/p/official/follow")
  e_2<ApiResponse<FollowResult>> followOfficialAccount(@b_2("userId") String userId);

  /**
   * 获取直播预告列表
   */
  @d_2
  @m("/rest/p/live/notice/feed")
  e_2<ApiResponse<FeedsPage>> fetchLiveNoticeFeed(@b_2("pcursor") String pcursor,
      @b_2("count") int count);

  /**
   * 停止播放
   */
  @d_2
  @m("/rest/p/live/stopPlay")
  e_2<ApiResponse<FollowResult>> stopLivePlay(@b_2("authorId") String authorId,
      @b_2("liveStreamId") String liveStreamId);

  /**
   * 获取直播统计
   */
  @d_2
  @m("/rest/p/live/summary")
  e_2<ApiResponse<LiveStatistics>> fetchLiveSummary(@b_2("liveStreamId") String liveStreamId);

  /**
   * 点赞
   */
  @d_2
  @m("/rest/p/live/like")
  e_2<ApiResponse<IntervalConfig>> likeLive(@b_2("liveStreamId") String liveStreamId,
      @b_2("count") String count);

  /**
   * 查询直播状态
   */
  @d_2
  @m("/rest/p/live/status")
  e_2<ApiResponse<StatusInfo>> fetchLiveStatus(@b_2("liveStreamId") String liveStreamId);

  /**
   * 直播信息
   */
  @d_2
  @m("/rest/p/live/detail")
  e_2<ApiResponse<LiveWrapper>> fetchLiveDetail(@b_2("liveStreamId") String liveStreamId);

  /**
   * 取消直播预约
   */
  @d_2
  @m("/rest/p/live/notice/unsubscribe")
  e_2<ApiResponse<FeedsPage>> unsubscribeLiveNotice(@b_2("liveNoticeId") String liveNoticeId);

  /**
   * 开始播放
   */
  @d_2
  @m("/rest/p/live/startPlay")
  e_2<ApiResponse<LiveDetailInfo>> startLivePlay(@b_2("liveStreamId") String liveStreamId);

  /**
   * 直播预约
   */
  @d_2
  @m("/rest/p/live/notice/subscribe")
  e_2<ApiResponse<FeedsPage>> subscribeLiveNotice(@b_2("liveNoticeId") String liveNoticeId);

  /**
   * 直播预约详情
   */
  @d_2
  @m("/rest/p/live/notice/detail")
  e_2<ApiResponse<NoticeWrapper>> fetchLiveNoticeDetail(@b_2("liveNoticeId") String liveNoticeId);
}
