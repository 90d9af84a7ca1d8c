/*
 * Per-activity status bar settings that StatusBarHelper reads before styling the window.
 */
package app.statusbar;

public interface StatusBarHost {

  int getStatusBarColor();

  boolean isFullscreen();

  int getMinSdkVersion();

  boolean isDarkStatusBarText();
}
