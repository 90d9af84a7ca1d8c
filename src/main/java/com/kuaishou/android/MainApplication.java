/*
 * Sets up the process in onCreate. It records the application with its version and channel,
 * registers activity callbacks, configures image loading on heap buffers, and puts one instance of
 * each router into the component registry. It then wires the video upload manager, starts the
 * remaining managers, restores the signed-in user and starts push. registerComponents and register
 * are static, so they need no application instance.
 */
package com.kuaishou.android;

import a.b.i.a.d0;

import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.base.HeapPoolFactory;
import com.igexin.sdk.PushManager;
import com.kuaishou.android.push.getui.GeTuiIntentService;
import com.kuaishou.android.push.getui.GeTuiPushService;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.previewlibrary.ZoomMediaLoader;

import app.account.LifecycleForwarder;
import app.account.verify.AccountRouter;
import app.common.AnalyticsTracker;
import app.common.StartupManager;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.home.HomeLauncher;
import app.image2.FrescoImageLoader;
import app.live.UserManager;
import app.live.service.LiveRouter;
import app.logging.LogManager;
import app.logging.LogReporter;
import app.oss.upload.OssUploader;
import app.publish.PublishBridge;
import app.push.PushLoginListener;
import app.push.PushNotifier;
import app.push.PushReceiver;
import app.publish.brightness.VideoUploadManager;
import app.res.drawable.SearchLauncher;
import app.resources.TopicNavigator;
import app.setting.SettingNavigator;
import app.shortvideo.comment.ShortVideoNavigator;
import app.ui.Popup;
import app.ui.PopupRegistry;
import app.ui.res.UserNavigator;

/**
 * Starts the program: the application's identity, the helpers that hold the context, the
 * activity callbacks, image loading, the video uploads, the network client, the signed-in user,
 * the routers, push and the upload of the usage log.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        d0.application = this;
        // The version name is passed as both the version and the base version; the channel comes
        // from the manifest meta-data "channel" and is null when absent. AppLifecycle registers
        // itself for activity callbacks in its constructor.
        AppLifecycle.instance = new AppLifecycle(this, versionName(), versionName(), metaData("channel"));
        registerActivityLifecycleCallbacks(new app.ui.ActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new LifecycleForwarder(this, new AnalyticsTracker()));
        Popup.popupProvider = PopupRegistry.INSTANCE;
        // HeapPoolFactory keeps Fresco's image bytes on the Java heap instead of in native memory.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setPoolFactory(new HeapPoolFactory()).build());
        ZoomMediaLoader.getInstance().init(new FrescoImageLoader());
        registerComponents();
        // The upload manager is a holder-based singleton; its context, VOD upload client and OSS
        // helper are filled in here rather than passed to a constructor.
        VideoUploadManager uploads = VideoUploadManager.InstanceHolder.instance;
        uploads.appContext = this;
        uploads.uploader = new VODUploadClientImpl(this);
        uploads.uploadHelper = new OssUploader();
        StartupManager.INSTANCE.init(this);
        UserManager.instance.restoreUser();
        // Push: the receiver of PUSH_CMD, then the SDK's service and the intent service that hands on its messages.
        PushNotifier.receiver = new PushReceiver();
        registerReceiver(PushNotifier.receiver, new IntentFilter("com.pdnew.video.PUSH_CMD"));
        PushManager.getInstance().initialize(this, GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        LogManager.INSTANCE.init(this);
    }

    // One object per router, under its own class and under each registry key it implements.
    public static void registerComponents() {
        register(new AccountRouter());
        register(new HomeLauncher());
        register(new LiveRouter());
        register(new LogReporter());
        register(new PublishBridge());
        register(new PushLoginListener());
        register(new SearchLauncher());
        register(new SettingNavigator());
        register(new ShortVideoNavigator());
        register(new TopicNavigator());
        register(new UserNavigator());
    }

    /**
     * Puts the component under its concrete class and under each interface its class declares
     * directly that extends Component. Interfaces inherited from a superclass or through other
     * interfaces do not become keys. For example, a router implementing Serializable and one
     * Component sub-interface is stored under two keys: its class and that sub-interface.
     */
    public static void register(Component component) {
        ComponentRegistry.components.put(component.getClass(), component);
        for (Class<?> key : component.getClass().getInterfaces()) {
            if (Component.class.isAssignableFrom(key)) {
                ComponentRegistry.components.put(key.asSubclass(Component.class), component);
            }
        }
    }

    /**
     * Returns this package's versionName from the package manager, or an empty string if the
     * package lookup fails.
     */
    public String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads a string from the application's manifest meta-data. It is null when there is no
     * meta-data bundle, when the key is missing, or when the lookup fails.
     */
    public String metaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
