/*
 * Runs app startup. It builds the shared Retrofit on ApiClient, then fetches and caches the
 * startup config. On a background executor it ties shake-to-open test settings and location
 * updates to app foreground and background events. The Retrofit is built before ConfigService is
 * first referenced, because that interface's SERVICE field reads ApiClient.INSTANCE.retrofit at
 * load time. The static channel check at the bottom is also used by NetworkConfig's error handler.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.platform.test.TestConfigActivity;

import app.location.LocationHelper;
import app.sensor.ShakeDetector;
import app.concurrent.ApiSchedulers;
import app.concurrent.GlobalExecutors;
import app.live.PlatformConfig;
import io.reactivex.internal.functions.Functions;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sets up the api client and startup services.
 */
public final class StartupManager {

  public static final StartupManager INSTANCE = new StartupManager();

  /**
   * Only the Retrofit build is guarded; calling init again fetches the config again and registers
   * a new set of lifecycle observers.
   */
  public void init(final Context context) {
    ApiClient apiClient = ApiClient.INSTANCE;
    NetworkConfig networkConfig = new NetworkConfig(this);
    // the api client is only built once
    if (apiClient.retrofit == null) {
      // Stored under the ApiCallMarker type, but ApiCallAdapterFactory casts it to NetworkConfig,
      // so it must stay a NetworkConfig.
      apiClient.errorHandler = networkConfig;
      // Retrofit tries call adapter factories in the order added, so ApiCallAdapterFactory claims
      // Observable methods first and delegates to the RxJava2 factory, which subscribes calls on
      // the call scheduler.
      apiClient.retrofit = new Retrofit.Builder()
          .client(networkConfig.createHttpClient())
          .addConverterFactory(GsonConverterFactory.create(new Gson()))
          .addCallAdapterFactory(new ApiCallAdapterFactory(apiClient))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ApiSchedulers.callScheduler))
          .baseUrl("https://api.service.example")
          .build();
    }

    // fetch & cache startup config
    ApiCall.a(ConfigService.SERVICE.fetchStartupConfig())
      .subscribe(res -> {
        // The config goes into memory at once, and saving is pushed to an executor off the result
        // thread; a failed fetch is left to the shared error handler, and the empty consumer keeps
        // it from escaping.
        PlatformConfig.INSTANCE.startUpConfig = res;
        GlobalExecutors.submitTask(() -> PlatformConfig.save(res));
      }, Functions.emptyConsumer());
    // Test tooling and location setup run on a global executor rather than the caller's thread.
    GlobalExecutors.submitTask(() -> {
      // shake to test
      if (AppLifecycle.isTestEnv()) {
        ShakeDetector shakeDetector = new ShakeDetector(context, () -> {
            Activity activity = AppLifecycle.getTopActivity();
            // No top activity means the shake is ignored.
            if (activity != null) {
              activity.startActivity(new Intent(activity, TestConfigActivity.class));
            }
          });
        AppLifecycle.instance.addLifecycleObserver(new AppLifecycle.AppLifecycleObserver() {
            @Override
            public void onLifecycleEvent(AppLifecycle.AppLifecycleEvent appLifecycleEvent) {
              // Only FOREGROUND and BACKGROUND matter, so sensing stops while the app is hidden.
              switch (appLifecycleEvent) {
                case FOREGROUND:
                  shakeDetector.onResume();
                  break;
                case BACKGROUND:
                  shakeDetector.onStop();
                  break;
              }
            }
          });
      }

      LocationHelper locationHelper = LocationHelper.instance;
      // Init runs before the observer is registered, so the first foreground event already finds
      // it ready.
      locationHelper.init(context);
      AppLifecycle.instance.addLifecycleObserver(new AppLifecycle.AppLifecycleObserver() {
          @Override
          public void onLifecycleEvent(AppLifecycle.AppLifecycleEvent event) {
            switch (event) {
              case FOREGROUND:
                // Location updates run only while the app is in the foreground.
                locationHelper.requestUpdate(null);
                break;
              case BACKGROUND:
                locationHelper.removeUpdate();
                break;
            }
          }
        });
    });
  }

  public static boolean isTestEnvironment() {
    // TextUtils.equals treats a null channel as unequal, so it returns false.
    return TextUtils.equals("TEST", AppLifecycle.instance.channel);
  }
}
