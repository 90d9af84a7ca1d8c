/*
 * Builds the shared OkHttp client and supplies the error consumer that ApiCallAdapterFactory
 * attaches to each adapted Observable call. Errors that are not ApiException are reported with a
 * message chosen by current connectivity. An ApiException code sends the top BaseActivity to phone
 * binding or login, or else shows the server message. StartupManager stores an instance as
 * ApiClient's errorHandler, and the adapter casts it back to NetworkConfig to reach this consumer.
 */
package app.common;

import a.b.i.a.d0;

import android.app.Activity;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.kuaishou.android.base.AppLifecycle;

import app.network.HostFallbackInterceptor;
import app.network.SignatureInterceptor;
import app.core.registry.ComponentRegistry;
import app.live.BaseActivity;
import app.account.verify.AccountRouter;
import app.live.result.ErrorCode;

import io.reactivex.functions.Consumer;

import net.ellazo.wrap.ApiCallMarker;
import net.ellazo.wrap.ApiException;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class NetworkConfig implements ApiCallMarker {

  /**
   * Runs as a side effect on the error path, so subscribers still get the same error afterwards.
   */
  public final Consumer<Throwable> errorHandler = throwable -> {
    if (!(throwable instanceof ApiException)) {
      NetworkInfo networkInfo = d0.a(AppLifecycle.instance.application);
      // A null NetworkInfo counts as disconnected and picks the network-unavailable string; a
      // connected device that still failed picks service-unavailable.
      boolean networkConnected = networkInfo != null && networkInfo.isConnected();
      d0.c(networkConnected
          ? R.string.universal_service_unavailable
          : R.string.universal_network_unavailable);
      // Stack traces are printed only when the channel is TEST.
      if (StartupManager.isTestEnvironment()) {
        throwable.printStackTrace();
      }
      return;
    }
    ApiException exception = (ApiException) throwable;
    int errorCode = exception.code;
    Activity topActivity = AppLifecycle.getTopActivity();

    // Code-based handling needs a BaseActivity on top; with any other top activity, or none, the
    // error is dropped here and no message is shown.
    if (!(topActivity instanceof BaseActivity)) return;

    if (errorCode == ErrorCode.USER_NEED_BIND_PHONE.code) {
      ((AccountRouter) app.core.registry.ComponentRegistry.get(AccountRouter.class)).startBindPhone(((BaseActivity) topActivity));
    } else if (errorCode == ErrorCode.USER_NOT_LOGIN.code) {
      ((AccountRouter) app.core.registry.ComponentRegistry.get(AccountRouter.class)).startLogin(((BaseActivity) topActivity));
    } else if (!TextUtils.isEmpty(exception.message)) {
      // A blank server message with an unhandled code shows nothing.
      d0.a(exception.message);
    }
  };

  public NetworkConfig(StartupManager startupManager) {

  }

  /**
   * use for config network client, for example: add interceptors
   */
  public OkHttpClient createHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .writeTimeout(15L, TimeUnit.SECONDS);
    // OkHttp runs application interceptors in the order they are added, so SignatureInterceptor
    // sees each request before HostFallbackInterceptor.
    builder.addInterceptor(new SignatureInterceptor());
    builder.addInterceptor(new HostFallbackInterceptor());
    return builder.build();
  }

}
