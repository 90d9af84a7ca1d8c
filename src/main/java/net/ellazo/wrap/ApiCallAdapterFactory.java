/*
 * Wraps Retrofit's Observable adapters so each API result is delivered on the result scheduler,
 * checked by ResultValidator, and sent to NetworkConfig's error handler on failure. It claims only
 * Observable return types and leaves the call itself to the next matching factory.
 */
package net.ellazo.wrap;

import app.common.NetworkConfig;

import app.concurrent.ApiSchedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class ApiCallAdapterFactory extends CallAdapter.Factory {
  public final ApiClient holder;

  public ApiCallAdapterFactory(ApiClient holder) {
    this.holder = holder;
  }

  @Override
  public CallAdapter<?, ?> get(
      Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // Returning null lets Retrofit try the remaining factories for other return types.
    if (getRawType(returnType) != Observable.class) return null;

    // Skips this factory, so the adapter registered after it (RxJava2 in StartupManager) builds
    // the base Observable.
    CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, returnType, annotations);

    return new CallAdapter<Object, Object>() {
      @Override
      public Type responseType() {
        return delegate.responseType();
      }

      @Override
      public Object adapt(Call<Object> call) {
        // The validator runs after observeOn, so a non-1 code becomes onError and the handler
        // covers both transport and API errors; the cast assumes holder.errorHandler is a
        // NetworkConfig.
        return ((Observable<?>) ((CallAdapter) delegate).adapt(call))
            .observeOn(ApiSchedulers.resultScheduler)
            .doOnNext(new ResultValidator())
            .doOnError(((NetworkConfig) holder.errorHandler).errorHandler);
      }
    };
  }
}
