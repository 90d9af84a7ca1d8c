package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view shown over the current activity: a full-size root (with the builder's background) added
 * to the window's decor view, holding the view made by the builder's factory. Popups are kept per
 * activity by popupProvider; one that cannot show yet waits there until the one before it goes.
 */
public class Popup {
    public static PopupProvider popupProvider;

    /** One builder under the names callers read it by. */
    public final PopupBuilder config, builder, popupBuilder;
    public final Activity activity;
    /** The full-size root (view) and the factory's view inside it (contentView, rootView, popupView). */
    public View view, rootView, popupView, contentView;
    public boolean showing;
    public final Runnable dismissRunnable = () -> dismiss(1);

    public Popup(PopupBuilder builder) {
        this.config = this.builder = this.popupBuilder = builder;
        this.activity = builder.activity;
        builder.factory = first(builder.viewFactory, builder.viewCreator, builder.content, builder.contentView, builder.popupFactory, builder.factory);
        builder.animator = first(builder.showAnimator, builder.showAnimation, builder.animator, builder.showCallback);
        builder.hideAnimator = first(builder.hideAnimator, builder.hideAnimation, builder.dismissAnimator, builder.dismissAnimation, builder.dismissCallback, builder.handler);
        builder.listener = first(builder.listener, builder.popupListener, builder.popupCallback);
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T value : values) if (value != null) return value;
        return null;
    }

    public boolean isShowing() {
        return showing;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public <T extends View> T findViewById(int id) {
        return view != null ? view.findViewById(id) : null;
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** Called once the views exist; subclasses bind them here (either name). */
    public void onShowPopup(Bundle savedInstanceState) { }

    public void onCreate(Bundle savedInstanceState) { }

    /** Called after the views are removed. */
    public void onDismissPopup(Bundle savedInstanceState) { }

    public void onDestroy(Bundle savedInstanceState) { }

    /**
     * Shows now, or queues behind a showing popup of the same popupType when the type policy is
     * SAME_TYPE. Nothing shows over a finishing activity.
     */
    @SuppressWarnings("unchecked")
    public <T extends Popup> T show() {
        if (showing || activity == null || activity.isFinishing()) return (T) this;
        List<Popup> popups = registered();
        boolean wait = false;
        if (popups != null) {
            for (Popup other : popups) {
                if (other != this && other.showing && config.typePolicy == PopupType.SAME_TYPE
                        && TextUtils.equals(other.config.popupType, config.popupType)) wait = true;
            }
            if (!popups.contains(this)) popups.add(this);
        }
        if (!wait) showNow();
        return (T) this;
    }

    private List<Popup> registered() {
        if (!(popupProvider instanceof PopupRegistry)) return null;
        List<Popup> popups = ((PopupRegistry) popupProvider).popupsByActivity.get(activity);
        if (popups == null) ((PopupRegistry) popupProvider).popupsByActivity.put(activity, popups = new ArrayList<>());
        return popups;
    }

    private void showNow() {
        showing = true;
        FrameLayout root = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Back closes a cancelable popup and never reaches the activity under one.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (config.cancelable && event.getAction() == KeyEvent.ACTION_UP) dismiss(3);
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        view = root;
        root.setBackground(config.background);
        root.setFocusableInTouchMode(true);
        // A touch on the root itself is outside the content.
        root.setOnClickListener(v -> {
            if (config.cancelable && config.outsideCancelable) dismiss(3);
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Callers animate the root's Y to this offset, so it is laid out there.
        params.topMargin = Math.max(config.topOffset, config.height);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(root, params);
        root.requestFocus();
        if (config.factory != null) {
            contentView = rootView = popupView = config.factory.createView(this, LayoutInflater.from(activity), root, null);
            if (contentView != null) {
                if (contentView.getParent() == null) root.addView(contentView);
                if (config.gravity >= 0 && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = config.gravity;
                }
                contentView.setClickable(true);
            }
        }
        onCreate(null);
        onShowPopup(null);
        root.addOnAttachStateChangeListener(new PopupDetachListener(this));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new PopupShowOnLayout(this));
        if (config.listener != null) {
            config.listener.onShow(this);
            config.listener.onPopupShown(this);
            config.listener.bindViews(this);
        }
    }

    /** Dismissing after a confirming choice. */
    public void confirm(int reason) {
        dismiss(reason);
    }

    /**
     * Reasons seen: 0 closed by code or with its activity, 1 timed out, 3 cancelled, 4 confirmed.
     * A popup still waiting is only dropped.
     */
    public void dismiss(int reason) {
        if (popupProvider instanceof PopupRegistry) {
            List<Popup> popups = ((PopupRegistry) popupProvider).popupsByActivity.get(activity);
            if (popups != null) popups.remove(this);
        }
        if (!showing) return;
        showing = false;
        view.removeCallbacks(dismissRunnable);
        if (config.hideAnimator != null) {
            config.hideAnimator.animate(view, new DismissAnimatorListener(this, reason));
        } else {
            finishDismiss(this, reason);
        }
    }

    /** Removes the views, tells the hooks, then shows the next popup waiting for the activity. */
    public static void finishDismiss(Popup popup, int reason) {
        if (popup.view.getParent() instanceof ViewGroup) ((ViewGroup) popup.view.getParent()).removeView(popup.view);
        popup.onDismissPopup(null);
        popup.onDestroy(null);
        if (popup.config.factory != null) popup.config.factory.onDismiss();
        PopupListener listener = popup.config.listener;
        if (listener != null) {
            listener.onDismiss(popup, reason);
            listener.onPopupStateChanged(popup, reason);
            listener.handleAction(popup, reason);
        }
        Popup next = popupProvider != null ? popupProvider.findPendingPopup(popup.activity) : null;
        if (next != null) next.showNow();
    }

    public static class PopupBuilder {
        public final Activity activity;
        /** Makes the content view; callers set it under any of these names. */
        public PopupFactory factory, viewFactory, viewCreator, content, contentView, popupFactory;
        /** Show animator (animator); callers' names for it, and the defaults' name showCallback. */
        public PopupAnimator animator, showAnimator, showAnimation, showCallback;
        /** Hide animator; callers' names for it, and the defaults' names dismissCallback and handler. */
        public PopupAnimator hideAnimator, hideAnimation, dismissAnimator, dismissAnimation, dismissCallback, handler;
        public PopupListener listener, popupListener, popupCallback;
        public Drawable background;
        /** Gravity of the content in the root; -1 keeps the layout's own. */
        public int gravity = -1;
        /** Back closes a cancelable popup; so does a touch outside the content if also outsideCancelable. */
        public boolean cancelable = true, outsideCancelable = true;
        /** The root's top offset in the decor view (both names). */
        public int height, topOffset;
        public PopupType typePolicy;
        public String popupType;
        /** Milliseconds after showing until it closes by itself; 0 never. */
        public long timeout;
        /** A showing popup that is hidden and not persistent does not hold back the waiting ones. */
        public boolean hidden, persistent;

        public PopupBuilder(Activity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unchecked")
        public <T extends Popup> T build() {
            return (T) new Popup(this);
        }

        public <T extends Popup> T show() {
            return build().show();
        }
    }
}
