package app.setting;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

/**
 * 功能模块 - API
 */

public interface SettingApi {

    // region 设置

    // 注销接口
    @retrofit2.http.GET("rest/p/logout")
    io.reactivex.Observable<ApiResponse<FollowResult>> logout();

    // 提交反馈接口
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("rest/p/feedback/add")
    io.reactivex.Observable<ApiResponse<FollowResult>> submitFeedback(@retrofit2.http.Field("userContactInfo") String contact,
                                                      @retrofit2.http.Field("description") String description);

    // endregion

    SettingApi api = ApiClient.create(SettingApi.class);
}
