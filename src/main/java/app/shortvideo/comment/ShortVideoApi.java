/*
 * Declares the short-video HTTP endpoints as a Retrofit interface. Every call is a form-encoded
 * POST whose body arrives wrapped in ApiResponse, returned as an RxJava Observable that sends the
 * request only when subscribed. Callers such as CommentListLoader strip the wrapper with
 * ApiCall.unwrap. Comment lists and feeds page with a pcursor string.
 */
package app.shortvideo.comment;

import com.britenor.video.player.shortvideo.response.CommentResponse;
import com.britenor.video.player.shortvideo.response.VidoeListResponse;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;
import app.feed.model.CommentModel;
import app.feed.model.PhotoList;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShortVideoApi {

    /**
     * Built once when the interface is initialised and shared by every caller.
     */
    ShortVideoApi service = ApiClient.create(ShortVideoApi.class);

    /**
     * Returns one page of comments, with pcursor choosing the page.
     */
    @FormUrlEncoded
    @POST("/rest/p/comment/list")
    Observable<ApiResponse<CommentResponse>> getComments(@Field("subBiz") int subBiz,
                                                      @Field("objectId") String objectId,
                                                      @Field("pcursor") String pcursor);


    /**
     * Sends comment text for the object; replyToCommentId and the two extension strings go as
     * plain form fields.
     */
    @FormUrlEncoded
    @POST("/rest/p/comment/add")
    Observable<ApiResponse<CommentModel>> addComment(@Field("subBiz") int subBiz,
                                                  @Field("objectId") String objectId,
                                                  @Field("content") String content,
                                                  @Field("replyToCommentId") String replyToCommentId,
                                                  @Field("extParams") String extParams,
                                                  @Field("ztExtParams") String ztExtParams);

    @FormUrlEncoded
    @POST("/rest/p/official/follow")
    Observable<ApiResponse<FollowResult>> followOfficial(@Field("userId") String userId);


    /**
     * In Retrofit, paths without a leading slash, like this one, resolve against the base URL's
     * path, while paths starting with '/' resolve from the host root.
     */
    @FormUrlEncoded
    @POST("rest/p/feed/hot")
    Observable<ApiResponse<VidoeListResponse>> getHotFeed(@Field("pcursor") String pcursor, @Field("count") int count);

    @FormUrlEncoded
    @POST("rest/p/feed/liked")
    Observable<ApiResponse<VidoeListResponse>> getLikedFeed(@Field("userId") String userId, @Field("pcursor") String pcursor, @Field("count") int count);

    @FormUrlEncoded
    @POST("rest/p/like/add")
    Observable<ApiResponse<FollowResult>> addLike(@Field("photoId") String photoId);


    @FormUrlEncoded
    @POST("rest/p/feed/subscribe")
    Observable<ApiResponse<VidoeListResponse>> getSubscribeFeed(@Field("pcursor") String pcursor, @Field("count") int count);

    @FormUrlEncoded
    @POST("rest/p/feed/profile")
    Observable<ApiResponse<VidoeListResponse>> getProfileFeed(@Field("userId") String userId, @Field("pcursor") String pcursor, @Field("count") int count);

    @FormUrlEncoded
    @POST("rest/p/like/cancel")
    Observable<ApiResponse<FollowResult>> cancelLike(@Field("photoId") String photoId);

    /**
     * photoIds is one form field, so several ids must already be joined into that single string.
     */
    @FormUrlEncoded
    @POST("/rest/p/photo/info")
    Observable<ApiResponse<PhotoList>> getPhotoInfo(@Field("photoIds") String photoIds);

}
