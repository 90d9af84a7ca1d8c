/*
 * Sign-in, sign-out and forced-login tests for the app, each run against a fresh StubServer. Phone
 * sign-in asks the server for a code, reads that code straight from the server's store and types
 * it back. WeChat and QQ are made to look installed by adding packages to the shadow package
 * manager, and their answers are fed in by building the activities their SDKs would start. After
 * each sign-in the tests check the session both ways: the server's token map must point at the
 * user, and UserManager must report it. Screens opened from others are built by hand from recorded
 * intents and torn down through their controllers so that finish and destroy handlers run.
 */
package com.kuaishou.android.account.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.bind.BindPhoneActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.setting.main.SettingActivity;
import com.britenor.video.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import a.b.i.a.d0;
import account.login.LoginFragment;
import app.account.verify.CountdownTask;
import app.account.verify.ResourceIds;
import app.home.ViewIds;
import app.live.UserManager;
import app.live.model.UserProfile;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in by phone code, WeChat and QQ, binding a phone, logging out, and the forced flows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SignInTest {
    /**
     * Replaced in setUp for each test.
     */
    StubServer server;
    /**
     * Set by openLogin or a test, so the home screen can be checked after the login screen closes.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Clears only the in-memory user; the stored token is not touched here, and tests that
        // need a session set one up.
        UserManager.instance.currentUser = null;
    }

    @After
    public void tearDown() {
        // No logout here, so each test starts signed out through setUp instead.
        server.stop();
    }

    /** The login screen as the home screen's top-bar button opens it. */
    ActivityController<LoginActivity> openLogin() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        ((View) home.findViewById(ViewIds.login).getParent()).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Enters the phone, asks for a code and returns the code the server printed. */
    String requestCode(Activity activity, String phone) {
        type(activity, ResourceIds.phone, phone);
        activity.findViewById(ResourceIds.get_verification).performClick();
        TestSupport.settle();
        // The server keeps each issued code by phone number, which lets the test sign in without
        // reading any message.
        return server.store.codes.get(phone);
    }

    /** Whether the screen shows text within a few seconds (a toast stays for two). */
    static boolean shows(Activity activity, String text) {
        // waitFor runs the main looper for up to about ten seconds, long enough for a toast to
        // appear after the answer arrives.
        return TestSupport.waitFor(() -> TestSupport.texts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void phoneAndCodeSignInKeepsTheUserAndRedrawsHome() {
        ActivityController<LoginActivity> login = openLogin();
        LoginActivity activity = login.get();
        // With neither WeChat nor QQ on the device, there is no third-party sign-in.
        assertEquals(View.GONE, activity.findViewById(ResourceIds.login_group).getVisibility());
        View getCode = activity.findViewById(ResourceIds.get_verification);
        // Ten digits, one short of a phone number, so the get-code button stays off.
        type(activity, ResourceIds.phone, "1380013800");
        assertFalse(getCode.isEnabled());

        String code = requestCode(activity, "13800138000");
        // The eleven digits are shown grouped 3-4-4 once entered.
        assertEquals("138 0013 8000", ((TextView) activity.findViewById(ResourceIds.phone)).getText().toString());
        assertNotNull(code);
        // Right after a request the button stays off and counts down, its text ending in s to
        // resend.
        assertFalse(getCode.isEnabled());
        assertTrue(((TextView) getCode).getText().toString().endsWith("s to resend"));
        // Once the countdown's sixty ticks are over, a code can be asked for again.
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.notifyDestroyView();
        // A fresh task on the fragment is run by hand sixty times instead of waiting sixty seconds
        // on the clock.
        CountdownTask countdown = new CountdownTask(fragment);
        for (int i = 0; i < 60; i++) {
            countdown.run();
        }
        assertEquals("Get code", ((TextView) getCode).getText().toString());
        assertTrue(getCode.isEnabled());

        // A wrong code: the server's message, and nobody is signed in.
        type(activity, ResourceIds.verification, code.equals("00000") ? "11111" : "00000");
        activity.findViewById(ResourceIds.execute).performClick();
        assertTrue(shows(activity, "Wrong verification code"));
        assertFalse(UserManager.instance.isLoggedIn());

        type(activity, ResourceIds.verification, code);
        activity.findViewById(ResourceIds.execute).performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        // Destroying the finished login screen lets home react to the new session before the
        // checks below.
        login.pause().stop().destroy();
        TestSupport.settle();

        String userId = server.store.phones.get("13800138000");
        // The token kept on the device maps on the server to the user created for this phone.
        assertEquals(userId, server.store.tokens.get(UserManager.instance.getToken()));
        assertEquals("13800138000", d0.a("user_phone", ""));
        assertEquals(View.GONE, home.findViewById(ViewIds.login).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.avatar).getVisibility());
        // A restart reads the user back.
        UserManager.instance.currentUser = null;
        UserManager.instance.restoreUser();
        assertEquals(userId, UserManager.instance.getUserId());
    }

    @Test
    public void weChatCodeHandedBackSignsInAndAsksToBindAPhone() throws Exception {
        // A package named like WeChat's, carrying the signature constant the WeChat SDK's class
        // holds, read through reflection because the field is not public.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        ActivityController<LoginActivity> login = openLogin();
        LoginActivity activity = login.get();
        // QQ is absent: its icon is blank and inert.
        assertNull(((ImageView) activity.findViewById(ResourceIds.qq_login)).getDrawable());
        // With QQ absent this tap starts nothing, so the next started activity below is WeChat's.
        activity.findViewById(ResourceIds.qq_login).performClick();
        activity.findViewById(ResourceIds.wechat_login).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // WeChat answers through the entry activity its SDK names.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wechat-code-1";
        resp.state = "none";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.britenor.video";
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // The SDK's own send builds the intent for the app's entry activity; it is taken from the
        // recorded starts and built by hand.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, answer.putExtra("wx_token_key", args.token)).setup();
        TestSupport.settle();

        // A WeChat sign-in creates one account in the store, so its first value is the new user's
        // id.
        String userId = server.store.accounts.values().iterator().next();
        assertEquals(userId, server.store.tokens.get(UserManager.instance.getToken()));
        // The new account has no phone, so the login screen goes on to BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving before the phone is bound drops the session.
        login.pause().stop().destroy();
        assertFalse(UserManager.instance.isLoggedIn());
        // After leaving, the kept token is the empty string, not null.
        assertEquals("", UserManager.instance.getToken());
    }

    @Test
    public void qqSignInOfANewAccountBindsAPhoneThenFinishes() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // This phone already belongs to u3, so trying to bind it to the new QQ account is refused.
        server.store.phones.put("13900000000", "u3");

        ActivityController<LoginActivity> login = openLogin();
        LoginActivity activity = login.get();
        assertNull(((ImageView) activity.findViewById(ResourceIds.wechat_login)).getDrawable());
        activity.findViewById(ResourceIds.qq_login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Building QQ's auth activity from the request gives its result, which is handed back as
        // the framework would do.
        Activity qqApp = Robolectric.buildActivity(AuthActivity.class, asked.intent).setup().get();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(qqApp).getResultCode(), shadowOf(qqApp).getResultIntent());
        TestSupport.settle();

        String userId = server.store.tokens.get(UserManager.instance.getToken());
        assertEquals(userId, server.store.accounts.values().iterator().next());
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        BindPhoneActivity binding = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // The bind screen reuses the login layout but hides the third-party group.
        assertEquals(View.GONE, binding.findViewById(ResourceIds.login_group).getVisibility());
        // A phone someone else has is refused.
        type(binding, ResourceIds.phone, "13900000000");
        binding.findViewById(ResourceIds.get_verification).performClick();
        assertTrue(shows(binding, "This phone is bound to another account"));

        // A free number goes through: the code is read from the store and typed in.
        String code = requestCode(binding, "13700000000");
        type(binding, ResourceIds.verification, code);
        binding.findViewById(ResourceIds.execute).performClick();
        TestSupport.settle();
        assertEquals(userId, server.store.phones.get("13700000000"));
        assertTrue(binding.isFinishing());
        // Binding finishes both the bind screen and the login screen under it, and the session
        // stays.
        assertTrue(activity.isFinishing());
        login.pause().stop().destroy();
        assertTrue(UserManager.instance.isLoggedIn());
        assertEquals(userId, UserManager.instance.getUserId());
    }

    @Test
    public void logOutFromSettingsClearsTheUserAndRedrawsHome() {
        // A session is set up by hand: a token the server maps to u3 and u3's profile as the store
        // holds it.
        server.store.tokens.put("t-lena", "u3");
        UserManager.instance.setToken("t-lena");
        UserManager.instance.setCurrentUser(new Gson().fromJson(server.store.users.get("u3"), UserProfile.class));
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        TestSupport.settle();
        assertEquals(View.GONE, home.findViewById(ViewIds.login).getVisibility());

        home.findViewById(ViewIds.setting).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Home stops under the settings screen and comes back when it finishes.
        homeController.pause().stop();
        settings.findViewById(app.setting.ResourceIds.logout).performClick();
        TestSupport.settle();

        // Logout removes the token on the server as well as on the device.
        assertFalse(server.store.tokens.containsKey("t-lena"));
        assertFalse(UserManager.instance.isLoggedIn());
        assertTrue(settings.isFinishing());
        homeController.restart().resume();
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.login).getVisibility());
    }

    @Test
    public void notSignedInOpensLoginAndNoPhoneOpensBindPhone() {
        // Every hot-feed request now fails with 109, which home answers by opening the login
        // screen.
        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(109, "Please log in first");
        });
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With 143 instead, a fresh home screen opens the bind-phone screen.
        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(143, "Bind a phone first");
        });
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
