package app.ui;

/**
 * Layouts of the toast, aliasing R.layout.
 */
public final class ToastLayouts {
    public static final int toast_layout = R.layout.toast_layout;
}
