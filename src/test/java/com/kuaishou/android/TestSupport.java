package com.kuaishou.android;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import app.live.UserManager;
import app.live.model.UserProfile;
import stubserver.StubServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in API server on this machine (127.0.0.1, or the loopback
 * address given as -Dstub.host), and running the main looper while requests come back.
 */
public final class TestSupport {

    public static String host() {
        return System.getProperty("stub.host", "127.0.0.1");
    }

    public static StubServer startServer() throws IOException {
        return new StubServer(host()).start();
    }

    /** Signs userId in as the app keeps a session: a token the server knows, and the user as the server shows it. */
    public static void signIn(StubServer server, String userId) {
        server.store.tokens.put("token-" + userId, userId);
        UserManager.instance.setToken("token-" + userId).setCurrentUser(new Gson().fromJson(
                server.store.userFor(server.store.users.get(userId), userId), UserProfile.class));
    }

    /** Lets the main looper run while the requests, which run on other threads, come back. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (true) or about ten seconds pass (false). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** The texts of the visible text views under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
