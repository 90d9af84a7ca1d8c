/*
 * Holds the process-wide Retrofit and error handler; create() builds services from that Retrofit,
 * so it must be set first.
 */
package net.ellazo.wrap;

import retrofit2.Retrofit;

public class ApiClient {

  public static final ApiClient INSTANCE = new ApiClient();

  public static <T> T create(final Class<T> service) {
    return INSTANCE.retrofit.create(service);
  }

  public Retrofit retrofit;
  public ApiCallMarker errorHandler;
}
