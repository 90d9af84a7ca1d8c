package app.ui;

/**
 * Told when a popup shows and when it is dismissed (with the reason). Implementers override the
 * name of their choice; Popup calls each.
 */
public interface PopupListener {
    default void onShow(Popup popup) { }
    default void onPopupShown(Popup popup) { }
    default void bindViews(Popup popup) { }

    default void onDismiss(Popup popup, int reason) { }
    default void onPopupStateChanged(Popup popup, int reason) { }
    default void handleAction(Popup popup, int reason) { PopupActions.handleAction(this, popup, reason); }
}
