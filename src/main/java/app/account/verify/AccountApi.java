package app.account.verify;

import app.login.model.LoginResponse;
import app.login.model.TokenInfo;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import e.a.e_2;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

public interface AccountApi {

    /**
     * One shared instance, built when the interface is first used.
     */
    AccountApi service = ApiClient.create(AccountApi.class);

    @m("rest/p/wechat/oauth2/code")
    @d_2
    e_2<ApiResponse<TokenInfo>> getWechatOAuth(
            @b_2("code") String code);

    /**
     * Only the login calls return LoginResponse; the send-code, bind and report calls return
     * FollowResult.
     */
    @d_2
    @m("rest/p/login/thirdparty")
    e_2<ApiResponse<LoginResponse>> loginByThirdParty(
            @b_2("platform") String platform,
            @b_2("accessToken") String accessToken,
            @b_2("refreshToken") String refreshToken,
            @b_2("openId") String openId);

    /**
     * Send-code calls return the same type PhoneVerifyFragment.notifyDestroy must supply.
     */
    @d_2
    @m("rest/p/login/phone/code")
    e_2<ApiResponse<FollowResult>> sendLoginPhoneCode(
            @b_2("phone") String phone);

    @d_2
    @m("rest/p/login/phone")
    e_2<ApiResponse<LoginResponse>> loginByPhone(
            @b_2("phone") String phone,
            @b_2("code") String code);

    @d_2
    @m("rest/p/bind/phone/code")
    e_2<ApiResponse<FollowResult>> sendBindPhoneCode(
            @b_2("phone") String phone);

    @d_2
    @m("rest/p/bind/phone")
    e_2<ApiResponse<FollowResult>> bindPhone(
            @b_2("phone") String phone,
            @b_2("code") String code);

    @d_2
    @m("/rest/p/report/add")
    e_2<ApiResponse<FollowResult>> reportContent(
            @b_2("contentId") String contentId,
            @b_2("contentType") String contentType,
            @b_2("reasonType") String reasonType,
            @b_2("description") String description);
}
