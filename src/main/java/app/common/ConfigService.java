/*
 * Declares the startup-config endpoint; SERVICE is built from ApiClient's shared Retrofit on first
 * use, so that Retrofit must exist first.
 */
package app.common;

import app.live.model.AppConfig;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * service to pull common resource for app
 */
public interface ConfigService {

  ConfigService SERVICE = ApiClient.create(ConfigService.class);

  @GET("/rest/p/config/startup")
  Observable<ApiResponse<AppConfig>> fetchStartupConfig();
}
