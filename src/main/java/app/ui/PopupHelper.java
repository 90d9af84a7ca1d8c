package app.ui;

/**
 * The default bodies of PopupFactory's dismiss hooks, which implementers call by these names. A
 * factory keeps nothing to release, so each does nothing.
 */
public final class PopupHelper {
    public static void onDismiss(PopupFactory factory) { }
    public static void onPopupDismiss(PopupFactory factory) { }
    public static void dismiss(PopupFactory factory) { }
    public static void onClose(PopupFactory factory) { }
    public static void release(PopupFactory factory) { }
    public static void register(PopupFactory factory) { }
    public static void attach(PopupFactory factory) { }
}
