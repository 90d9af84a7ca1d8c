/*
 * Shows in-app toasts by attaching an inflated view, inside a full-size frame container, to the
 * top fragment's parent or the window's decor view; without an activity, it falls back to a system
 * toast. showWithInterceptors builds a toast from a Config and queues it with ToastManager, which
 * posts show and hide messages to this class's main-thread handler. After attachment, a layout
 * listener runs the show animation and then starts the timeout. Hiding animates, removes the view
 * and reports back so the next toast can appear.
 */
package app.toast;

import a.b.i.a.d0;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.PopupAnimator;
import app.ui.ToastLayouts;
import app.ui.UiUtils;
import app.ui.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomToast {
    /**
     * Shared by all toasts; showWithInterceptors reads it through an unmodifiable view on each
     * call.
     */
    public static final List<Interceptor> interceptors = new ArrayList();
    /**
     * Least remaining time, in milliseconds, that reshowInActivity needs before it carries a toast
     * into another activity.
     */
    public static long minDisplayMillis = 1000;
    /**
     * Weak, so it never keeps a toast alive. It is set when a toast is shown inside an activity
     * and cleared when hiding starts.
     */
    public static WeakReference<CustomToast> currentRef;
    public static Config defaultConfig;
    public final Config config;
    public ViewGroup container;
    public long showStartMillis;
    public View view;
    /**
     * Identity under which ToastManager tracks this toast. It is held strongly here because
     * ToastManager keeps it only through weak references.
     */
    public final ToastManager.ToastCallback callback;

    /**
     * Message 0 shows a toast's view and message 1 starts hiding it. ToastManager sends both, so
     * all view work runs on the main looper.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        switch (message.what) {
            case 0:
                ((CustomToast) message.obj).showView();
                return true;
            case 1:
                ((CustomToast) message.obj).hideAnimated();
                return true;
            default:
                return false;
        }
    });

    public static class Config implements Cloneable {
        public CharSequence text;
        public Drawable icon;
        public Drawable background;
        public ViewGroup parent;
        public int layoutId = ToastLayouts.toast_layout;
        /**
         * The mapping is read by ToastManager.scheduleTimeout: 0 means 2 s, -1 means 1.5 s, -2
         * never times out, and positive values are milliseconds.
         */
        public int duration = 0;

        public PopupAnimator showAnimator = d0::a;
        public PopupAnimator hideAnimator = d0::c;
        public OnShowListener onShowListener;

        public OnHideListener onHideListener;

        public CustomToast create() {
            return new CustomToast(this);
        }

        @Override
        public Config clone() {
            try {
                return (Config) super.clone();
            } catch (Exception e) {
                return new Config();
            }
        }
    }

    public interface OnHideListener {
        void onHide(View view);
    }

    public interface OnShowListener {
        void onShow(View view, Config config);
    }

    public CustomToast(Config config) {
        this.config = config;
        this.callback = new ToastManager.ToastCallback() {
            @Override
            public CustomToast getToast() {
                return CustomToast.this;
            }
        };
        Context current = d0.c();
        container = new FrameLayout(current);
        // The view is inflated once here with the container as layout parent, but it is not added
        // to the container until showView.
        view = LayoutInflater.from(current).inflate(config.layoutId, container, false);
    }

    public static void startTimeout(CustomToast toast) {
        toast.scheduleDismiss();
    }

    public static void hideNow(CustomToast toast) {
        toast.removeFromWindow();
    }

    public final void removeFromWindow() {
        ToastManager.instance.onDismissed(callback);
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
        if (config.onHideListener != null) {
            config.onHideListener.onHide(view);
        }
    }

    public final void scheduleDismiss() {
        ToastManager.instance.scheduleDismiss(callback);
    }

    public final void showView() {
        Context current = d0.c();

        // Without an activity to attach to, fall back to a system toast.
        if (!(current instanceof Activity)) {
            Toast toast = Toast.makeText(current, config.text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            ToastManager.instance.scheduleDismiss(callback);
            return;
        }
        // Only the in-activity path records the start time and currentRef, so a system-toast
        // fallback is never reshown by reshowInActivity.
        showStartMillis = SystemClock.elapsedRealtime();
        currentRef = new WeakReference(this);

        Activity activity = (Activity) current;
        ViewGroup parent = config.parent;
        // Parent order is config.parent first, then the parent of the top fragment's view if that
        // view is attached, and finally the activity window's decor view.
        if (parent == null) {
            android.support.v4.app.Fragment fragment = UiUtils.getTopFragment();
            View fragmentView;
            if (fragment != null && (fragmentView = fragment.getView()) != null && fragmentView.getParent() != null) {
                parent = (ViewGroup) fragmentView.getParent();
            }
            if (parent == null) {
                parent = (ViewGroup) activity.getWindow().getDecorView();
            }
        }
        parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both listeners are added before the view joins the container. The first layout therefore
        // starts the animation and timeout, and a later detach still frees ToastManager's slot.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ToastLayoutListener(this));
        view.addOnAttachStateChangeListener(new ToastAttachListener(this));
        container.addView(view);
        if (config.background != null) {
            view.setBackground(config.background);
        }
        ImageView icon = view.findViewById(ViewIds.toast_icon);
        // The icon is set only when the layout has an icon view and the config has a drawable;
        // otherwise the icon keeps its layout visibility.
        if (icon != null && config.icon != null) {
            icon.setImageDrawable(config.icon);
            icon.setVisibility(View.VISIBLE);
        }
        TextView text = view.findViewById(ViewIds.toast_text);
        if (text != null) {
            text.setText(config.text);
            text.setVisibility(View.VISIBLE);
        }
        if (config.onShowListener != null) {
            config.onShowListener.onShow(view, config);
        }
    }

    public boolean isShowing() {
        return ToastManager.instance.isActive(callback);
    }

    // Shows the current toast again in another activity if enough of its display time is left.
    public static void reshowInActivity(Activity activity) {
        CustomToast toast = currentRef != null ? currentRef.get() : null;
        if (toast == null) {
            return;
        }
        // Same mapping as the timeout. Because -2 produces a negative diff, such a toast is never
        // carried over.
        long duration = toast.config.duration == -1 ? 1500
                : toast.config.duration == 0 ? 2000
                : toast.config.duration;
        long diff = duration - (SystemClock.elapsedRealtime() - toast.showStartMillis);
        // Example: duration 0, shown 600 ms ago, leaves 2000 − 600 = 1400 ms, which is more than
        // 1000, so a copy is shown for 1400 ms. At 1200 ms ago only 800 ms is left, so nothing
        // happens.
        if (toast.view.getContext() != activity && diff > minDisplayMillis) {
            Config config = toast.config.clone();
            config.parent = null;
            // The old toast loses its hide animator so it vanishes at once, and the copy skips its
            // show animation. Clearing parent lets the copy pick a parent in the new activity.
            toast.config.hideAnimator = null;
            config.showAnimator = null;
            config.duration = (int) diff;
            toast.showWithInterceptors(config);
        }
    }

    /**
     * Only the first interceptor is called, and it returns the config to use. Afterwards
     * chain.index must equal the list size, or an IllegalStateException is thrown. With no
     * interceptors, the config is used unchanged.
     */
    public static <T extends CustomToast> T showWithInterceptors(Config config) {
        RealInterceptorChain chain = new RealInterceptorChain(Collections.unmodifiableList(interceptors), config);
        if (chain.index < chain.interceptors.size()) {
            Interceptor interceptor = (Interceptor) chain.interceptors.get(chain.index++);
            config = interceptor.intercept(chain);
            if (chain.index != chain.interceptors.size()) {
                throw new IllegalStateException("interceptor " + interceptor + " must call proceed() exactly once");
            }
        }
        T result = (T) config.create();
        // A toast with null or empty text is still created and returned, but it is never handed to
        // ToastManager, so it never appears.
        if (!TextUtils.isEmpty(result.config.text)) {
            UiUtils.runOnMain(() -> {
                ToastManager.instance.show(((CustomToast) result).config.duration, ((CustomToast) result).callback);
            });
        }
        return result;
    }

    public final void hideAnimated() {
        // Cleared first so that reshowInActivity cannot carry over a toast that is already
        // leaving.
        currentRef = null;
        if (config.hideAnimator != null) {
            config.hideAnimator.animate(this.view, new ToastHideAnimatorListener(this));
        } else {
            removeFromWindow();
        }
    }
}
