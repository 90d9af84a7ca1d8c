/*
 * Fixed status bar answers that ignore the host: no translucency, immersive mode on, minimum SDK
 * 23.
 */
package app.statusbar;

public final class StatusBarConfig {

  public static boolean isTranslucentSupported(StatusBarHost host) {
    return false;
  }

  public static boolean isImmersiveEnabled(StatusBarHost host) {
    return true;
  }

  public static int getMinSdkVersion(StatusBarHost host) {
    return 23;
  }
}
