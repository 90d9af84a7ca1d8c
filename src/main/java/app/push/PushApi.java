/*
 * Declares the Retrofit endpoints that register or unbind a push client id for a user. Each one is
 * a form-encoded POST that returns an RxJava Observable of a wrapped FollowResult.
 */
package app.push;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushApi {
  /**
   * A single shared proxy built by ApiClient; the login listener and PushNotifier both call
   * through it.
   */
  PushApi api = ApiClient.create(PushApi.class);

  @FormUrlEncoded
  @POST("/rest/p/push/unbind")
  Observable<ApiResponse<FollowResult>> unbind(@Field("userId") String userId, @Field("clientId") String clientId, @Field("source") String source);

  @FormUrlEncoded
  @POST("/rest/p/push/regist")
  Observable<ApiResponse<FollowResult>> regist(@Field("userId") String userId, @Field("clientId") String clientId, @Field("source") String source);
}
