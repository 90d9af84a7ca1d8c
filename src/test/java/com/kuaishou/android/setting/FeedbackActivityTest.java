/*
 * Opens the feedback screen from settings and checks four things. The submit button is enabled
 * only while both the description and the contact field hold text, and the description counter
 * tracks the length. A successful submit finishes the screen and delivers both fields to the stub
 * server. The server runs for the whole class and records each feedback it receives as a JSON
 * object.
 */
package com.kuaishou.android.setting;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.setting.feedback.FeedbackActivity;
import com.kuaishou.android.setting.main.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.setting.ResourceIds;
import stubserver.StubServer;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class FeedbackActivityTest {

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
    public void submitsOnlyWithBothFieldsAndClosesOnSuccess() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(ResourceIds.feedback).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText description = activity.findViewById(ResourceIds.description_input);
        EditText contact = activity.findViewById(ResourceIds.contact_input);
        TextView submit = activity.findViewById(ResourceIds.execute);
        assertFalse(submit.isEnabled());

        description.setText("Video stalls");
        // Video stalls is twelve characters, shown against the limit of 1000.
        assertEquals("12/1000", ((TextView) activity.findViewById(ResourceIds.description_number)).getText().toString());
        assertFalse(submit.isEnabled());
        contact.setText("lena@example.org");
        assertTrue(submit.isEnabled());
        // Clearing the description disables the button again, so the check runs on every change,
        // not once.
        description.setText("");
        assertFalse(submit.isEnabled());
        // The description changes again before submitting, so the value checked below proves that
        // the latest text is the one sent.
        description.setText("Video stalls on p3");

        submit.performClick();
        TestSupport.settle();
        // The screen finishes on its own once the request has settled.
        assertTrue(activity.isFinishing());
        // The last stored record is the one this submit added.
        JsonObject sent = server.store.feedbacks.get(server.store.feedbacks.size() - 1);
        assertEquals("lena@example.org", sent.get("userContactInfo").getAsString());
        assertEquals("Video stalls on p3", sent.get("description").getAsString());
    }
}
