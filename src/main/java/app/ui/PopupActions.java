package app.ui;

/**
 * The default body of PopupListener.handleAction: nothing more happens on dismiss.
 */
public final class PopupActions {
    public static void handleAction(PopupListener listener, Popup popup, int reason) { }
}
