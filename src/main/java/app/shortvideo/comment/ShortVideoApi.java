package app.shortvideo.comment;

import com.britenor.video.player.shortvideo.response.CommentResponse;
import com.britenor.video.player.shortvideo.response.VidoeListResponse;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;
import app.feed.model.CommentModel;
import app.feed.model.PhotoList;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

public interface ShortVideoApi {

    /**
     * Interface fields are implicitly static final, so every caller shares this one instance,
     * created when the interface is first loaded.
     */
    ShortVideoApi service = ApiClient.create(ShortVideoApi.class);

    /**
     * Lists the comments on one object. CommentListLoader passes its nextCursor() value as pcursor
     * to pick the page.
     */
    @d_2
    @m("/rest/p/comment/list")
    e.a.e_2<ApiResponse<CommentResponse>> getComments(@b_2("subBiz") int subBiz,
                                                      @b_2("objectId") String objectId,
                                                      @b_2("pcursor") String pcursor);


    /**
     * Posts a comment on the object named by subBiz and objectId. The reply and extra fields are
     * sent exactly as given.
     */
    @d_2
    @m("/rest/p/comment/add")
    e.a.e_2<ApiResponse<CommentModel>> addComment(@b_2("subBiz") int subBiz,
                                                  @b_2("objectId") String objectId,
                                                  @b_2("content") String content,
                                                  @b_2("replyToCommentId") String replyToCommentId,
                                                  @b_2("extParams") String extParams,
                                                  @b_2("ztExtParams") String ztExtParams);

    @d_2
    @m("/rest/p/official/follow")
    e.a.e_2<ApiResponse<FollowResult>> followOfficial(@b_2("userId") String userId);


    /**
     * Hot and subscribe feeds take only a cursor and a page size. Liked and profile feeds also
     * take the userId whose feed is listed.
     */
    @d_2
    @m("rest/p/feed/hot")
    e.a.e_2<ApiResponse<VidoeListResponse>> getHotFeed(@b_2("pcursor") String pcursor, @b_2("count") int count);

    @d_2
    @m("rest/p/feed/liked")
    e.a.e_2<ApiResponse<VidoeListResponse>> getLikedFeed(@b_2("userId") String userId, @b_2("pcursor") String pcursor, @b_2("count") int count);

    /**
     * addLike and cancelLike both key on photoId and return a FollowResult.
     */
    @d_2
    @m("rest/p/like/add")
    e.a.e_2<ApiResponse<FollowResult>> addLike(@b_2("photoId") String photoId);


    @d_2
    @m("rest/p/feed/subscribe")
    e.a.e_2<ApiResponse<VidoeListResponse>> getSubscribeFeed(@b_2("pcursor") String pcursor, @b_2("count") int count);

    @d_2
    @m("rest/p/feed/profile")
    e.a.e_2<ApiResponse<VidoeListResponse>> getProfileFeed(@b_2("userId") String userId, @b_2("pcursor") String pcursor, @b_2("count") int count);

    @d_2
    @m("rest/p/like/cancel")
    e.a.e_2<ApiResponse<FollowResult>> cancelLike(@b_2("photoId") String photoId);

    /**
     * All requested ids travel in the single photoIds string.
     */
    @d_2
    @m("/rest/p/photo/info")
    e.a.e_2<ApiResponse<PhotoList>> getPhotoInfo(@b_2("photoIds") String photoIds);

}
