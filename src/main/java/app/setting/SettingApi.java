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
    @i.k0.e_2("rest/p/logout")
    e.a.e_2<ApiResponse<FollowResult>> logout();

    // 提交反馈接口
    @i.k0.d_2
    @i.k0.m("rest/p/feedback/add")
    e.a.e_2<ApiResponse<FollowResult>> submitFeedback(@i.k0.b_2("userContactInfo") String contact,
                                                      @i.k0.b_2("description") String description);

    // endregion

    SettingApi api = ApiClient.create(SettingApi.class);
}
