/*
 * Each screen keeps two pieces of state: one back-press handler and a map from request code to
 * pending result listener. Open and close animations are read from int extras of the starting
 * intent. The status-bar and swipe getters are chained, so overriding the innermost one changes
 * every name that delegates to it.
 */
package app.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.live.events.ActivityResultListener;
import app.statusbar.StatusBarConfig;
import app.statusbar.StatusBarHost;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of every screen. onCreate shows the fragment that createFragment() returns as the
 * screen's only content, tagged with its class name. Back presses go to the back handler first,
 * results of startForResult to the listener given with the request.
 */
public abstract class BaseActivity extends AppCompatActivity implements StatusBarHost {

    public interface BackPressHandler {
        boolean onBackPress();
    }

    public BackPressHandler backPressHandler;
    /**
     * A second request with the same code replaces the earlier listener.
     */
    public final Map<Integer, ActivityResultListener> resultListeners = new HashMap<>();

    public abstract BaseFragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero, the default when the extra is absent, keeps the system transition; otherwise the
        // anim resource plays on entry, with no animation for the screen behind.
        int openAnimation = getIntent().getIntExtra("open_in_animation", 0);
        if (openAnimation != 0) {
            overridePendingTransition(openAnimation, 0);
        }
        BaseFragment fragment = createFragment();
        // commitNow attaches the fragment before onCreate returns; replace also drops any fragment
        // already in the content view, such as one restored after recreation.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, fragment.getClass().getName()).commitNow();
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect only right after finish, hence the order.
        super.finish();
        int closeAnimation = getIntent().getIntExtra("close_out_animation", 0);
        if (closeAnimation != 0) {
            overridePendingTransition(0, closeAnimation);
        }
    }

    public void setBackPressHandler(BackPressHandler handler) {
        this.backPressHandler = handler;
    }

    /**
     * Same field as setBackPressHandler: a later call replaces the earlier handler, and null
     * restores default back handling.
     */
    public void setBackInterceptor(BackPressHandler handler) {
        this.backPressHandler = handler;
    }

    @Override
    public void onBackPressed() {
        if (backPressHandler != null && backPressHandler.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void startForResult(Intent intent, int requestCode, Bundle options, ActivityResultListener listener) {
        resultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remove, not get, so a listener fires at most once; codes with no stored listener reach
        // only super.
        ActivityResultListener listener = resultListeners.remove(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * getStatusBarMinSdk and getMinSdkVersion both return this, so overriding it changes all
     * three.
     */
    public int getMinStatusBarSdk() {
        return StatusBarConfig.getMinSdkVersion(this);
    }

    public int getStatusBarMinSdk() {
        return getMinStatusBarSdk();
    }

    // Screens that style the status bar themselves override one of these two.
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    // No swipe-back library is in the program; the three names are the flag that screens set.
    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return isSwipeEnabled();
    }

    public boolean enableSwipeBack() {
        return isSwipeBackEnabled();
    }

    @Override
    public int getStatusBarColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public boolean isFullscreen() {
        // With both defaults false, a screen is full screen only if a subclass turns one on.
        return isStatusBarEnabled() || isImmersive();
    }

    @Override
    public int getMinSdkVersion() {
        return getMinStatusBarSdk();
    }

    @Override
    public boolean isDarkStatusBarText() {
        return true;
    }
}
