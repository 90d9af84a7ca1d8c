/*
 * Boots the app as Android would and dumps what the first screen shows, for use as a start command
 * rather than a check. start() makes sure an API server is up, then show() resolves the launcher
 * activity from the manifest, builds it, runs the main looper, and prints and saves the screen. If
 * a DrawerLayout is found, it is opened and printed and saved again. The view tree is walked by
 * two recursive helpers, one finding the drawer and one printing texts, with a flag that decides
 * whether hidden views count.
 */
package com.kuaishou.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The program's start command (see README): with the stand-in API server (started here unless
 * one is running), boots the application as Android would, opens the
 * launcher activity that the manifest names, lets the main looper run, prints the texts on the
 * screen and saves a picture of it to target/screen.png, then the same with the drawer open
 * (target/screen-drawer.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", application = LocalServerApplication.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Stays null when another server already holds the port, so the finally block leaves that
        // server running.
        StubServer server = null;
        try {
            server = TestSupport.startServer();
            System.out.println("Started the stand-in API server on " + TestSupport.host());
        } catch (java.net.BindException e) {
            System.out.println("Using the API server already on " + TestSupport.host());
        }
        try {
            show();
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    public void show() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers MAIN/LAUNCHER in this package; with none declared,
        // get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass fails fast if the manifest names a class that is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        TestSupport.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activityClass.getName() + ":");
        printTexts(root, "  ", false);
        save(root, "target/screen.png");
        // The drawer at the end of the home screen, opened as its button would.
        DrawerLayout drawer = findDrawer(root);
        if (drawer != null) {
            drawer.openDrawer(GravityCompat.END);
            TestSupport.settle();
            System.out.println("Drawer:");
            // Starts at 1 because a DrawerLayout's first child is its content, already printed;
            // the rest are drawers.
            for (int i = 1; i < drawer.getChildCount(); i++) {
                // Hidden is true so drawer texts print whatever the visibility of each view in the
                // drawer's tree.
                printTexts(drawer.getChildAt(i), "  ", true);
            }
            save(root, "target/screen-drawer.png");
        }
    }

    static void save(View root, String path) throws Exception {
        // The bitmap takes the decor view's laid-out size; at w360dp, xxhdpi (density 3) that is
        // 360 × 3 = 1080 pixels wide. A view not yet laid out would have size 0, and createBitmap
        // throws on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    /**
     * Depth-first, children in index order; returns the first DrawerLayout met, or null if the
     * tree has none.
     */
    static DrawerLayout findDrawer(View view) {
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DrawerLayout drawer = findDrawer(((ViewGroup) view).getChildAt(i));
                if (drawer != null) {
                    return drawer;
                }
            }
        }
        return null;
    }

    /**
     * With hidden false, a view that is not VISIBLE is skipped along with its whole subtree; empty
     * texts are never printed, and every line gets the same indent.
     */
    static void printTexts(View view, String indent, boolean hidden) {
        if (!hidden && view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent, hidden);
            }
        }
    }
}
