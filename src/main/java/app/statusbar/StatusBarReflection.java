package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The vendor members StatusBarHelper uses for dark status-bar icons on phones with a smart bar,
 * looked up once; each stays null (or 0) where the system lacks it.
 */
public final class StatusBarReflection {
  /** Activity.setStatusBarDarkIcon(boolean). */
  public static Method darkModeMethod;
  /** The system UI flag for dark status-bar icons. */
  public static int darkIconFlag;
  /** The window attribute holding an extra status-bar colour, cleared so the dark icons show. */
  public static Field extraFlagField;

  static {
    try {
      darkModeMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
    } catch (Exception e) {
      // not a vendor system
    }
    try {
      darkIconFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
    } catch (Exception e) {
      // not a vendor system
    }
    try {
      extraFlagField = WindowManager.LayoutParams.class.getField("statusBarColor");
    } catch (Exception e) {
      // not a vendor system
    }
  }
}
