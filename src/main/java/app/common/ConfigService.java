package app.common;

import app.live.model.AppConfig;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;

/**
 * service to pull common resource for app
 */
public interface ConfigService {

  /**
   * Created on first access to this interface, so ApiClient.retrofit must already be set by then.
   */
  ConfigService SERVICE = ApiClient.create(ConfigService.class);

  @i.k0.e_2("/rest/p/config/startup")
  e.a.e_2<ApiResponse<AppConfig>> fetchStartupConfig();
}
