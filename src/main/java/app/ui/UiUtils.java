/*
 * Static UI helpers that run work on the main thread, read resources and sizes, hide and show the
 * soft keyboard, inflate layouts and find the top DialogFragment. Resources, the input method
 * service and the inflater come from d0.c(), and the activity used by hideKeyboardForCurrent comes
 * from d0.d(). The status bar height is computed once and cached in a static field.
 */
package app.ui;

import a.b.i.a.d0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.List;

public final class UiUtils {
    /**
     * Bound to the main looper, so posted work runs on the UI thread; runOnMain and
     * showKeyboardDelayed share it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * On the main thread the runnable finishes before this returns; on other threads it is only
     * queued, so callers cannot rely on it having run.
     */
    public static void runOnMain(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Resources getResources() {
        return d0.c().getResources();
    }
    public static boolean isXiaomi() {
 return android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
}
    public static CharSequence getText(int id) {
        return getResources().getText(id);
    }

    public static String getStringFormatted(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /* ------------------------------ TopView ------------------------------ */
    public static int getDecorViewWidth(Activity activity) {
        // Both sizes are 0 until the decor view has been laid out.
        return activity.getWindow().getDecorView().getWidth();
    }
    public static int getDecorViewHeight(Activity activity) {
        return activity.getWindow().getDecorView().getHeight();
    }

    public static int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 25 dp at density 2.75 is
        // 68.75, plus 0.5 gives 69.25, which becomes 69.
        return (int)(dp * density + 0.5f);
    }

    /**
     * Null until getStatusBarHeight first runs; after that, every call returns this value.
     */
    public static Integer cachedStatusBarHeight;
    public static int getStatusBarHeight() {
        //noinspection ConstantConditions
        if (cachedStatusBarHeight != null) return cachedStatusBarHeight;

        // Looks up the platform dimen by name, and 0 means not found. If both this and the
        // reflective path fail or give 0 or less, a 25 dp value is cached instead.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            cachedStatusBarHeight = getDimensionPixelSize(resId);
        } else {
            try {
                // The reflective fallback reads the id from the internal R$dimen class; any
                // Throwable is swallowed and leaves the cache null for the 25 dp fallback.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Field field = clazz.getField("status_bar_height");
                field.setAccessible(true);
                Object object = clazz.newInstance();
                cachedStatusBarHeight = getDimensionPixelSize(Integer.parseInt(field.get(object).toString()));
            } catch (Throwable t) {
                
            }
        }

        //noinspection ConstantConditions
        if (cachedStatusBarHeight == null || cachedStatusBarHeight <= 0) cachedStatusBarHeight = dpToPx(25);
        return cachedStatusBarHeight;
    }

    public static int getStatusBarBackgroundHeight(Activity activity) {
        boolean exists = false;
        int height = 0;
        // Only direct children of the decor view are checked for the status bar background.
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        for (int i = 0, n = decorView.getChildCount(); i < n; ++i) {
            View view = decorView.getChildAt(i);
            if (view.getId() == android.R.id.statusBarBackground) {
                exists = true;
                height = view.getHeight();
                break;
            }
        }

        // With no such child the result is 0; a child not yet laid out (height 0) falls back to
        // getStatusBarHeight.
        if (!exists) return 0;
        if (height > 0) return height;
        return getStatusBarHeight();
    }

    /* ------------------------------ Utilities ------------------------------ */
     public static void hideKeyboard(IBinder token) {
        // A null token or a missing service makes this a no-op.
        if (token == null) return;
        InputMethodManager manager = (InputMethodManager)d0.c().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        manager.hideSoftInputFromWindow(token, 0);
    }

    public static void hideKeyboardForCurrent() {
        Activity activity = d0.d();
        if (activity == null) return;
        // Nothing happens when there is no activity or no focused view.
        View focusView = activity.getCurrentFocus();
        if (focusView == null) return;
        hideKeyboard(focusView.getWindowToken());
    }

    public static void showKeyboardDelayed(EditText view, long delay) {

        Runnable showRunnable = () -> {
            view.requestFocus();
            InputMethodManager manager = (InputMethodManager)d0.c().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        };
        // Posted even when called on the main thread, so the focus and keyboard requests come
        // after the delay, with focus requested first so the keyboard targets this view; the view
        // is held until then.
        mainHandler.postDelayed(showRunnable, delay);
    }


    /* ------------------------------ Views ------------------------------ */
    public static View inflateLayout(int id, ViewGroup container) {
        return inflateLayout(id, container, false);
    }

    public static View inflateLayout(int id, ViewGroup container,
                                     boolean deep) {
        // Attaches only when deep is true and container is non-null. Otherwise a given container
        // still supplies the layout params, and the inflated view rather than the container is
        // returned.
        return LayoutInflater.from(d0.c()).inflate(id, container,
                container != null && deep);
    }


    /* ------------------------------ Android components ------------------------------ */
    public static DialogFragment getTopFragment() {
        // Returns null unless the context is a FragmentActivity.
        Context context = d0.c();
        if (!(context instanceof FragmentActivity)) return null;
        FragmentActivity activity = (FragmentActivity)context;

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Fragment topFragment = null;
        DialogFragment matchedFragment = null;
        // On the main thread the whole chain of last children is walked; on other threads only the
        // last top-level fragment is checked. Example: [F1, D1] with D1 holding [D2] gives D2 on
        // the main thread and D1 elsewhere.
        if (isMainThread()) {
            // Walk down the last child fragments and keep the deepest DialogFragment found.
            while(true) {
                if (fragments.isEmpty()) break;
                topFragment = fragments.get(fragments.size() - 1);
                // A non-dialog fragment further down does not clear an earlier match.
                if (topFragment instanceof DialogFragment) matchedFragment = (DialogFragment)topFragment;
                fragments = topFragment.getChildFragmentManager().getFragments();
            }
        } else {
            if (!fragments.isEmpty()) topFragment = fragments.get(fragments.size() - 1);
            if (topFragment instanceof DialogFragment) matchedFragment = (DialogFragment)topFragment;
        }

        return matchedFragment;
    }

}
