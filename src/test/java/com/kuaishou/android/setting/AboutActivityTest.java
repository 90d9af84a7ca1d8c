/*
 * Follows the settings screen's About row to the about screen and checks that it shows the app
 * version. It then follows the agreement link to the protocol screen and checks its title, that
 * its WebView has JavaScript enabled, and the URL it loaded. Each hop reads the intent the
 * previous activity started through its Robolectric shadow and builds the next activity from that
 * intent.
 */
package com.kuaishou.android.setting;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.kuaishou.android.setting.about.AboutActivity;
import com.kuaishou.android.setting.main.SettingActivity;
import com.kuaishou.android.setting.protocol.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.setting.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheAgreementPage() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(ResourceIds.about).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(ResourceIds.app_version)).getText().toString());

        about.findViewById(ResourceIds.app_agreement).performClick();
        intent = shadowOf(about).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("User agreement", ((TextView) protocol.findViewById(ResourceIds.top_bar_center)).getText().toString());
        WebView web = protocol.findViewById(ResourceIds.web_view);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // getLastLoadedUrl reports the last URL passed to loadUrl, so this checks the address the
        // screen asked for, not a fetched page.
        assertEquals("https://cdn.example/protocol.html", shadowOf(web).getLastLoadedUrl());
    }
}
