package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a popup's content view. Implementers write either createView or onCreateView. The no-arg
 * hooks are the names implementers give the dismiss callback; Popup calls onDismiss, and each
 * default body is PopupHelper's.
 */
public interface PopupFactory {
    default View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(popup, inflater, container, savedInstanceState);
    }

    default View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    default void onDismiss() { PopupHelper.onDismiss(this); }
    default void onPopupDismiss() { PopupHelper.onPopupDismiss(this); }
    default void dismiss() { PopupHelper.dismiss(this); }
    default void onClose() { PopupHelper.onClose(this); }
    default void release() { PopupHelper.release(this); }
    default void register() { PopupHelper.register(this); }
    default void attach() { PopupHelper.attach(this); }
}
