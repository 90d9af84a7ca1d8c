/*
 * Declares the Retrofit endpoint that posts client log records as one form-encoded "data" field;
 * INSTANCE is built once through ApiClient.create.
 */
package app.logging;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

public interface LogApi {

  LogApi INSTANCE = ApiClient.create(LogApi.class);

  @FormUrlEncoded
  @POST("/rest/p/client/log")
  Observable<ApiResponse<FollowResult>> postLog(@Field("data") String data);
}
