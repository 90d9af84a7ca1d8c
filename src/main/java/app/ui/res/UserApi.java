/*
 * Declares the remote calls for user profiles, fans, works feeds, the icon upload token and
 * official-account follows as annotated interface methods. One shared implementation, built by
 * ApiClient, is exposed through the api field. Every call returns an RxJava Observable of an
 * ApiResponse wrapper, and all but the token call post form-encoded fields.
 */
package app.ui.res;

import com.kuaishou.android.user.response.UserFeedResponse;
import com.kuaishou.android.user.response.WorksFeedResponse;

import d.j.a.t.data.UserWrapper;

import app.oss.upload.UploadInfo;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * Interface fields are implicitly public static final. This single instance is created when
     * UserApi is first initialized and is shared by every caller, such as
     * UserNavigator.refreshUserProfile.
     */
    UserApi api = ApiClient.create(UserApi.class);


    /**
     * Posts userId, pcursor and count as form fields to rest/p/fans/list. getProfileWorks and
     * getLikedWorks below use the same three-field shape with a different response type.
     */
    @FormUrlEncoded
    @POST(value = "rest/p/fans/list")
    Observable<ApiResponse<UserFeedResponse>> getFansList(@Field(value = "userId") String userId,
                                                          @Field(value = "pcursor") String pcursor, @Field(value = "count") int count);


    /**
     * Adds a boolean needReco field between userId and the pcursor and count pair.
     */
    @FormUrlEncoded
    @POST(value = "rest/p/subscribe/official/list")
    Observable<ApiResponse<UserFeedResponse>> getOfficialSubscribeList(
            @Field(value = "userId") String userId,
            @Field(value = "needReco") boolean needReco,
            @Field(value = "pcursor") String pcursor,
            @Field(value = "count") int count);

    @FormUrlEncoded
    @POST(value = "rest/p/user/profile")
    Observable<ApiResponse<UserWrapper>> getUserProfile(@Field(value = "userId") String userId);

    @FormUrlEncoded
    @POST(value = "rest/p/feed/profile")
    Observable<ApiResponse<WorksFeedResponse>> getProfileWorks(@Field(value = "userId") String userId,
                                                               @Field(value = "pcursor") String pcursor, @Field(value = "count") int count);

    @FormUrlEncoded
    @POST(value = "rest/p/feed/liked")
    Observable<ApiResponse<WorksFeedResponse>> getLikedWorks(@Field(value = "userId") String userId,
                                                             @Field(value = "pcursor") String pcursor, @Field(value = "count") int count);

    /**
     * The only call declared through GET instead of FormUrlEncoded with POST, and it sends no fields.
     */
    @GET(value = "rest/p/user/iconUploadToken")
    Observable<ApiResponse<UploadInfo>> getIconUploadToken();

    /**
     * Sends userName, userText and userHead together in one form post. The response uses the same
     * UserWrapper type that getUserProfile returns.
     */
    @FormUrlEncoded
    @POST(value = "rest/p/user/modify")
    Observable<ApiResponse<UserWrapper>> modifyProfile(
            @Field(value = "userName") String userName,
            @Field(value = "userText") String userText,
            @Field(value = "userHead") String userHead);


    /**
     * followOfficial and unfollowOfficial differ only in their path and share the FollowResult
     * response type.
     */
    @FormUrlEncoded
    @POST(value = "rest/p/official/follow")
    Observable<ApiResponse<FollowResult>> followOfficial(@Field(value = "userId") String userId);

    @FormUrlEncoded
    @POST(value = "rest/p/official/unFollow")
    Observable<ApiResponse<FollowResult>> unfollowOfficial(@Field(value = "userId") String userId);

}
