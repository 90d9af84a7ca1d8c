package app.common;

/**
 * Aliases of the R.layout values used in this area.
 */
public final class LayoutIds {
    public static final int test_config_layout = R.layout.test_config_layout;
}
