package app.ui.res;

import com.kuaishou.android.user.response.UserFeedResponse;
import com.kuaishou.android.user.response.WorksFeedResponse;

import d.j.a.t.data.UserWrapper;

import app.oss.upload.UploadInfo;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import i.k0.m;

public interface UserApi {
    /**
     * Interface fields are implicitly public static final. So ApiClient.create runs once, when
     * UserApi is initialized, and every caller shares this instance.
     */
    UserApi api = ApiClient.create(UserApi.class);


    @i.k0.d_2
    @m(value = "rest/p/fans/list")
    e.a.e_2<ApiResponse<UserFeedResponse>> getFansList(@i.k0.b_2(value = "userId") String userId,
                                                          @i.k0.b_2(value = "pcursor") String pcursor, @i.k0.b_2(value = "count") int count);


    /**
     * Sends the same userId, pcursor and count fields as the other list calls, plus the needReco
     * boolean.
     */
    @i.k0.d_2
    @m(value = "rest/p/subscribe/official/list")
    e.a.e_2<ApiResponse<UserFeedResponse>> getOfficialSubscribeList(
            @i.k0.b_2(value = "userId") String userId,
            @i.k0.b_2(value = "needReco") boolean needReco,
            @i.k0.b_2(value = "pcursor") String pcursor,
            @i.k0.b_2(value = "count") int count);

    @i.k0.d_2
    @m(value = "rest/p/user/profile")
    e.a.e_2<ApiResponse<UserWrapper>> getUserProfile(@i.k0.b_2(value = "userId") String userId);

    @i.k0.d_2
    @m(value = "rest/p/feed/profile")
    e.a.e_2<ApiResponse<WorksFeedResponse>> getProfileWorks(@i.k0.b_2(value = "userId") String userId,
                                                               @i.k0.b_2(value = "pcursor") String pcursor, @i.k0.b_2(value = "count") int count);

    @i.k0.d_2
    @m(value = "rest/p/feed/liked")
    e.a.e_2<ApiResponse<WorksFeedResponse>> getLikedWorks(@i.k0.b_2(value = "userId") String userId,
                                                             @i.k0.b_2(value = "pcursor") String pcursor, @i.k0.b_2(value = "count") int count);

    /**
     * The only call declared through e_2 instead of d_2 with m, and it sends no fields.
     */
    @i.k0.e_2(value = "rest/p/user/iconUploadToken")
    e.a.e_2<ApiResponse<UploadInfo>> getIconUploadToken();

    /**
     * Sends userName, userText and userHead together in one request.
     */
    @i.k0.d_2
    @m(value = "rest/p/user/modify")
    e.a.e_2<ApiResponse<UserWrapper>> modifyProfile(
            @i.k0.b_2(value = "userName") String userName,
            @i.k0.b_2(value = "userText") String userText,
            @i.k0.b_2(value = "userHead") String userHead);


    @i.k0.d_2
    @m(value = "rest/p/official/follow")
    e.a.e_2<ApiResponse<FollowResult>> followOfficial(@i.k0.b_2(value = "userId") String userId);

    @i.k0.d_2
    @m(value = "rest/p/official/unFollow")
    e.a.e_2<ApiResponse<FollowResult>> unfollowOfficial(@i.k0.b_2(value = "userId") String userId);

}
