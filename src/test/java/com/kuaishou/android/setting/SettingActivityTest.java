/*
 * Covers the settings screen against a stub server in three areas. First, opening it from the home
 * drawer and logging out. Second, the push row, which reflects the system's notification setting
 * and opens the system screen for it. Third, the cache row, which reports and deletes cached video
 * files. Logout is checked in the user manager, in the server's token table and on the home screen
 * after it resumes. The push test changes system state through Robolectric shadows and refreshes
 * the screen by pausing and resuming it.
 */
package com.kuaishou.android.setting;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.setting.main.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.home.ViewIds;
import app.live.UserManager;
import app.live.model.UserProfile;
import app.publish.brightness.VideoUploadManager;
import app.setting.ResourceIds;
import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SettingActivityTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void opensFromTheDrawerAndLogsOut() {
        server.store.tokens.put("setting-token", "u3");
        UserProfile user = new UserProfile();
        user.userId = "u3";
        user.userName = "Lena";
        UserManager.instance.setToken("setting-token").setCurrentUser(user);
        // The controller is kept so the same home activity can later be paused, stopped and
        // resumed.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.settle();

        home.get().findViewById(ViewIds.setting).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Home is paused and stopped before settings opens, as happens when one screen covers
        // another, so the later start and resume run its return path.
        home.pause().stop();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        setting.findViewById(ResourceIds.logout).performClick();
        TestSupport.settle();

        assertTrue(setting.isFinishing());
        assertFalse(UserManager.instance.isLoggedIn());
        // The token is gone from the server's table, so the logout reached the server too.
        assertFalse(server.store.tokens.containsKey("setting-token"));
        // Back on the home screen, which redraws signed out.
        home.start().resume();
        TestSupport.settle();
        // 0 is View.VISIBLE: the login entry shows once home has redrawn signed out.
        assertEquals(0, home.get().findViewById(ViewIds.login).getVisibility());
    }

    @Test
    public void pushStatusFollowsTheSystemAndTheRowOpensItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        TextView status = activity.findViewById(ResourceIds.push_status);
        // With notifications enabled in the system, the row reads On.
        assertEquals("On", status.getText().toString());
        // Turned off in the system settings, then back to the screen.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Pausing and resuming makes the screen read the system setting again, and the same
        // TextView then shows Off.
        controller.pause().resume();
        assertEquals("Off", status.getText().toString());

        activity.findViewById(ResourceIds.push).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // Where nothing shows notification settings, the app's details open instead.
        shadowOf(app).checkActivities(true);
        Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", app.getPackageName(), null));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "android";
        info.activityInfo.name = "Details";
        // A resolver is registered for the details intent with the app's package URI; the
        // assertions compare the started intent's action and data with this one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, info);
        activity.findViewById(ResourceIds.push).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(details.getAction(), intent.getAction());
        assertEquals(details.getData(), intent.getData());
    }

    @Test
    public void cacheRowShowsTheVideoCacheAndClearsIt() throws IOException {
        File dir = new File(VideoUploadManager.InstanceHolder.instance.videoDirectory);
        // The directory may not exist yet in a fresh test environment.
        dir.mkdirs();
        File video = new File(dir, "PDVideo_1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 1,572,864 bytes is 1.5 × 1024 × 1024, which the row is expected to show as 1.5MB.
            out.write(new byte[1572864]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(ResourceIds.cache_size);
        assertEquals("1.5MB", size.getText().toString());

        activity.findViewById(ResourceIds.cache).performClick();
        // The clear happens inside the click, with no settling: the size reads 0.0MB and the file
        // is gone.
        assertEquals("0.0MB", size.getText().toString());
        assertFalse(video.exists());
    }
}
