/*
 * Drives the app's push handling under Robolectric against a stub server that every test in the
 * class shares. The push SDK's intent service is run by hand, either with the intent the app
 * started for it or with a JSON payload. A received client id is bound on the server to whoever is
 * signed in, and a payload becomes a notification whose tap intent is resolved through the
 * manifest to a screen. Tests first make this process look like the push process, since outside it
 * nothing is shown; setUp empties the server's client bindings, and tearDown signs out and clears
 * the stored client id.
 */
package app.push;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.igexin.sdk.GTIntentService;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.notice.NoticeActivity;
import com.kuaishou.android.push.getui.GeTuiIntentService;
import com.kuaishou.android.topic.home.TopicActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.UserManager;
import app.live.holder.BooleanHolder;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: the client id bound to the signed-in user, payloads shown as notifications that open their target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class PushTest {
    /**
     * Started once for the class; its store keeps state between tests, so per-test state such as
     * pushClients is cleared in setUp.
     */
    static StubServer server;
    Application app;
    ShadowNotificationManager notifications;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // pushClients maps a client id to the user it is bound to; emptying it lets the waits
        // below see only this test's bindings.
        server.store.pushClients.clear();
    }

    @After
    public void tearDown() {
        UserManager.instance.logout();
        // The received client id is held in a static field, so it would otherwise carry into the
        // next test, where signingInBindsAndSigningOutUnbinds compares it with the id just
        // received.
        PushNotifier.clientId = null;
    }

    /** This process becomes the one the manifest runs the push services in. */
    void inPushProcess() throws Exception {
        // This is the process name the manifest gives the push intent service; the shadow
        // ActivityManager is then made to report one running process, with that name and this pid.
        String name = app.getPackageManager().getServiceInfo(new ComponentName(app, GeTuiIntentService.class), 0).processName;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(name, Process.myPid(), null)));
    }

    /** The system's part: runs the intent service for an intent started for it; its broadcast then arrives. */
    static void run(Intent intent) {
        // startCommand(0, 1) delivers the intent with no flags and start id 1; the handling may
        // finish after this call returns, so the wait polls until the service has called stopSelf.
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1).get();
        assertTrue(TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf()));
        // Runs what was posted to the main looper meanwhile, such as the service's broadcast,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the app started for the intent service, which carries the client id. */
    Intent startedWithClientId() {
        Intent intent;
        do {
            // Started services come off the queue in order, and others the app started are
            // skipped; an empty queue yields null, and the loop then ends in a
            // NullPointerException rather than spinning.
            intent = shadowOf(app).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(GeTuiIntentService.class.getName()));
        return intent;
    }

    /** Hands a payload to the push SDK's stand-in and returns the notifications shown then. */
    List<Notification> push(String payload) {
        // Each notification's id is the time it is shown at.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        List<Notification> before = notifications.getAllNotifications();
        // The payload goes in as UTF-8 bytes under the SDK's payload extra.
        run(new Intent(app, GeTuiIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8)));
        List<Notification> shown = notifications.getAllNotifications();
        // Only notifications absent before the payload remain, so ones from earlier pushes in the
        // same test are not counted.
        shown.removeAll(before);
        return shown;
    }

    /** The activity that a tap on the notification opens. */
    String tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void bindsTheClientIdAndATappedNotificationOpensTheWork() throws Exception {
        inPushProcess();
        TestSupport.signIn(server, "u3");
        // The app has already started the push intent service with a client id extra; running that
        // intent plays the SDK's part, and the binding reaches the server asynchronously, hence
        // the wait.
        Intent started = startedWithClientId();
        String clientId = started.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        run(started);
        assertTrue(TestSupport.waitFor(() -> "u3".equals(server.store.pushClients.get(clientId))));

        // Type 1 with a media id is a work; get(0) fails if the payload showed nothing.
        Notification notification = push("{\"title\":\"New work\",\"description\":\"See it now\",\"type\":1,\"mediaId\":\"p3\"}").get(0);
        assertEquals("New work", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See it now", notification.extras.getString(Notification.EXTRA_TEXT));
        notification.contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The tap opens the deep link built from mediaId, which the manifest maps to the
        // short-video player; built from that intent, the player loads work p3.
        assertEquals("pdvideo://video/p3", open.getDataString());
        assertEquals(BritenorShortVideoPlayerActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        BritenorShortVideoPlayerActivity player = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class, open).setup().get();
        TestSupport.settle();
        assertEquals("p3", player.playerFragment.currentFragment.data.id);
    }

    @Test
    public void eachTypeOpensItsTargetAndOthersShowNothing() throws Exception {
        inPushProcess();
        // Type 2 opens the topic screen and type 3 the live player.
        assertEquals(TopicActivity.class.getName(), tap(push("{\"type\":2,\"mediaId\":\"t2\"}").get(0)));
        assertEquals(BritenorLivePlayerActivity.class.getName(), tap(push("{\"type\":3,\"mediaId\":\"l2\"}").get(0)));
        // Notices have no media id; without a title and text the app's own stand in.
        Notification notice = push("{\"type\":5}").get(0);
        assertEquals(NoticeActivity.class.getName(), tap(notice));
        assertEquals(app.getString(StringIds.push_caption), notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(StringIds.universal_app_name), notice.extras.getString(Notification.EXTRA_TEXT));
        // A work without its id, and an unknown type.
        assertTrue(push("{\"type\":1}").isEmpty());
        assertTrue(push("{\"type\":8,\"mediaId\":\"p3\"}").isEmpty());
    }

    @Test
    public void nothingShownOutsideThePushProcessOrWithNotificationsOff() throws Exception {
        String payload = "{\"title\":\"New work\",\"type\":1,\"mediaId\":\"p3\"}";
        // Not yet in the push process, so the payload that shows one notification at the end shows
        // none here.
        assertTrue(push(payload).isEmpty());
        inPushProcess();
        // With notifications disabled on the shadow manager nothing is posted; re-enabling them
        // lets exactly one through.
        notifications.setNotificationsEnabled(false);
        assertTrue(push(payload).isEmpty());
        notifications.setNotificationsEnabled(true);
        assertEquals(1, push(payload).size());
    }

    @Test
    public void signingInBindsAndSigningOutUnbinds() throws Exception {
        inPushProcess();
        Intent started = startedWithClientId();
        String clientId = started.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        run(started);
        // With no one signed in, the id is kept in PushNotifier but nothing is bound on the
        // server.
        assertEquals(clientId, PushNotifier.clientId);
        assertTrue(server.store.pushClients.isEmpty());

        // As the sign-in screen ends.
        TestSupport.signIn(server, "u2");
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BooleanHolder.class)).postValue(new BooleanHolder(true));
        // Posting true on the BooleanHolder channel is what leads to the binding to u2 here.
        assertTrue(TestSupport.waitFor(() -> "u2".equals(server.store.pushClients.get(clientId))));

        UserManager.instance.logout();
        assertTrue(TestSupport.waitFor(() -> server.store.pushClients.isEmpty()));
    }
}
