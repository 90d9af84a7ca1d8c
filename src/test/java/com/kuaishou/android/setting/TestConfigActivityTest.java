/*
 * Checks the shake gesture on the home screen. With an accelerometer present, three strong jolts
 * of alternating sign open the test-config screen. There, entering a host and ticking the switch
 * stores that host as the test API, after which a request reaches a stub server started on it. The
 * release test swaps in an application whose metaData answers release and expects the same shake
 * to start nothing. Sensor events go straight to registered listeners through the shadow
 * SensorManager, and the first test also checks that those listeners are gone once home is
 * stopped.
 */
package com.kuaishou.android.setting;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.kuaishou.android.MainApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.platform.test.TestConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import a.b.i.a.PermissionUtils;
import app.common.ApiCall;
import app.common.ViewIds;
import app.setting.SettingApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's channel is TEST, which turns on shaking to the test-config screen. */
@RunWith(RobolectricTestRunner.class)
public class TestConfigActivityTest {

    /** The program under another channel. */
    public static class ReleaseApplication extends MainApplication {
        @Override
        public String metaData(String key) {
            // The answer is release for every key, so every metadata lookup in this application
            // sees it.
            return "release";
        }
    }

    static ShadowSensorManager sensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        return shadowOf(manager);
    }

    static ActivityController<HomeActivity> startWithAccelerometer() {
        // The sensor is added before the activity is set up, so it is already present when the
        // home screen starts.
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.settle();
        // What the home screen started itself (the permission request) is not the shake's.
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
        }
        // The queue of started intents is drained, so a later getNextStartedActivity returns only
        // what the shake caused.
        return home;
    }

    /** Three strong jolts, 200 ms apart (the detector reads the wall clock). */
    static void shake() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            // Alternating +60 and -60 on the z axis gives swings in opposite directions between
            // the events.
            sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {0f, 0f, i % 2 == 0 ? 60f : -60f}).build());
            Thread.sleep(200);
        }
    }

    @Test
    public void shakeOpensTheScreenWhoseHostTheRequestsThenGoTo() throws Exception {
        PermissionUtils.putString("platform_network_test_api", "");
        ActivityController<HomeActivity> home = startWithAccelerometer();
        shake();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(TestConfigActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TestConfigActivity> controller = Robolectric.buildActivity(TestConfigActivity.class, intent).setup();
        TestConfigActivity config = controller.get();
        CheckBox useTestApi = config.findViewById(ViewIds.api_switch);
        assertFalse(useTestApi.isChecked());
        ((EditText) config.findViewById(ViewIds.api_input)).setText(TestSupport.host());
        useTestApi.setChecked(true);
        // execute saves the choice and closes the screen.
        config.findViewById(ViewIds.execute).performClick();
        assertTrue(config.isFinishing());
        // The config screen is destroyed before the stored value is read, which shows the value
        // outlives it.
        controller.pause().stop().destroy();
        assertEquals(TestSupport.host(), PermissionUtils.getTestApi());

        // This server is started after the host was stored; the feedback read at index 0 below is
        // this request's.
        StubServer server = TestSupport.startServer();
        try {
            // subscribe() starts the call and settle waits for it; the description then found in
            // this server's store shows the request went to the stored host.
            ApiCall.execute(SettingApi.api.submitFeedback("ops@example.org", "from the test host")).subscribe();
            TestSupport.settle();
            assertEquals("from the test host", server.store.feedbacks.get(0).get("description").getAsString());
        } finally {
            server.stop();
        }

        // In the background the phone's motion is no longer read.
        home.pause().stop();
        // Once home is stopped, no listener is left registered with the sensor manager.
        assertTrue(sensors().getListeners().isEmpty());
    }

    @Test
    @Config(application = ReleaseApplication.class)
    public void shakeDoesNothingOutsideTheTestChannel() throws InterruptedException {
        ActivityController<HomeActivity> home = startWithAccelerometer();
        shake();
        // The same shake under the release channel starts nothing.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
