/*
 * Declares form-encoded POST endpoints for account actions: WeChat OAuth code exchange,
 * third-party and phone login, sending and checking phone codes for login or binding, and content
 * reports. Each call returns an RxJava Observable of a wrapped response, and callers go through
 * the shared service instance.
 */
package app.account.verify;

import app.login.model.LoginResponse;
import app.login.model.TokenInfo;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * Interface fields are implicitly static and final, so this instance is built once when the
     * interface is initialized and is shared by every caller.
     */
    AccountApi service = ApiClient.create(AccountApi.class);

    @POST("rest/p/wechat/oauth2/code")
    @FormUrlEncoded
    Observable<ApiResponse<TokenInfo>> getWechatOAuth(
            @Field("code") String code);

    @FormUrlEncoded
    @POST("rest/p/login/thirdparty")
    Observable<ApiResponse<LoginResponse>> loginByThirdParty(
            @Field("platform") String platform,
            @Field("accessToken") String accessToken,
            @Field("refreshToken") String refreshToken,
            @Field("openId") String openId);

    /**
     * The code-sending and binding endpoints return only a FollowResult status, while the two
     * login endpoints return a LoginResponse.
     */
    @FormUrlEncoded
    @POST("rest/p/login/phone/code")
    Observable<ApiResponse<FollowResult>> sendLoginPhoneCode(
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("rest/p/login/phone")
    Observable<ApiResponse<LoginResponse>> loginByPhone(
            @Field("phone") String phone,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("rest/p/bind/phone/code")
    Observable<ApiResponse<FollowResult>> sendBindPhoneCode(
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("rest/p/bind/phone")
    Observable<ApiResponse<FollowResult>> bindPhone(
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it against the
     * host root rather than under the base URL's path.
     */
    @FormUrlEncoded
    @POST("/rest/p/report/add")
    Observable<ApiResponse<FollowResult>> reportContent(
            @Field("contentId") String contentId,
            @Field("contentType") String contentType,
            @Field("reasonType") String reasonType,
            @Field("description") String description);
}
