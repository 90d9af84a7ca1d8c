/*
 * Styles an activity's status bar. applyToActivity skips activities that are not a StatusBarHost,
 * are fullscreen, run below the host's minimum SDK or use a fullscreen theme; otherwise it calls
 * applyStatusBar and pads the content view. applyStatusBar records the decor view's earlier
 * visibility in the shared map and picks system UI flags. For dark text on M and later it also
 * tries reflection-based vendor hooks before setting the flags and the status bar color.
 */
package app.statusbar;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.UiUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class StatusBarHelper {
  /**
   * Each activity's decor view system UI visibility, captured just before applyStatusBar overwrote
   * it; a later call for the same activity replaces the entry.
   */
  public static final Map<Activity, Integer> activityStatusBarFlags = new HashMap<>();

  public static void applyToActivity(Activity activity) {
    if (!(activity instanceof StatusBarHost)) return;

    StatusBarHost host = (StatusBarHost)activity;
    if (host.isFullscreen()) return;

    if (Build.VERSION.SDK_INT < host.getMinSdkVersion()) {
      return;
    }

    int[] attrArray = {android.R.attr.windowFullscreen};
    // The theme's windowFullscreen attribute is checked separately from host.isFullscreen, so a
    // fullscreen theme also skips styling; the TypedArray is recycled on both paths.
    TypedArray a = activity.getTheme().obtainStyledAttributes(attrArray);
    if (!a.getBoolean(0, false)) {
      applyStatusBar(activity, host.getStatusBarColor(), host.isDarkStatusBarText());
      // keep the content below the status bar
      View root = activity.findViewById(android.R.id.content);
      // The dark-text flags include SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets content extend
      // under the status bar, hence the top padding; the other sides are set to 0.
      root.setPadding(0, UiUtils.getStatusBarHeight(), 0, 0);
    }
    a.recycle();
  }

  public static void applyStatusBar(Activity activity, int statusBarColor, boolean darkTextColor) {
    Window window = activity.getWindow();
    // Captured before any flags change, so the map holds the value that was in effect beforehand.
    activityStatusBarFlags.put(activity, window.getDecorView().getSystemUiVisibility());

    int sdkVersion = Build.VERSION.SDK_INT;
    int visibility;
    // LIGHT_STATUS_BAR needs API 23 (M), so dark text is used only there. Translucent status is
    // cleared and system bar backgrounds are enabled so the window paints the status bar color
    // itself.
    if (darkTextColor && sdkVersion >= Build.VERSION_CODES.M) {
      visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (UiUtils.isXiaomi()) {
        try {
          // Reads a vendor extra-flag constant and the window's setExtraFlags method by
          // reflection, passing the flag as both value and mask. Any failure, such as a missing
          // class, is swallowed and the standard flags still apply.
          Class cls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
          int darkModeFlag = cls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls);
          Class mwmCls = activity.getWindow().getClass();
          Method mwmMdt = mwmCls.getMethod("setExtraFlags", int.class, int.class);
          mwmMdt.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
        } catch (Exception e) {
          //silence
        }
      } else {
        //check has smart bar
        boolean hasSmartBar = false;
        try {
          // getMethod throws when Build has no such method, which leaves hasSmartBar false, so the
          // method's presence alone decides the value.
          Method method = Build.class.getMethod("hasSmartBar");
          hasSmartBar = method != null;
        } catch (Exception e) {
          //silence
        }

        //dark icon
        if (hasSmartBar) {
          if (StatusBarReflection.darkModeMethod != null) {
            try {
              StatusBarReflection.darkModeMethod.invoke(activity, true);
            } catch (IllegalAccessException e) {
              e.printStackTrace();
            } catch (InvocationTargetException e) {
              e.printStackTrace();
            }
          } else {
            Window w = activity.getWindow();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
              WindowManager.LayoutParams lp = w.getAttributes();
              try {
                Class<?> instance = lp.getClass();
                Field darkFlag = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                darkFlag.setAccessible(true);
                int bit = darkFlag.getInt(lp);
                Field meizuFlags = instance.getDeclaredField("meizuFlags");
                meizuFlags.setAccessible(true);
                int value = meizuFlags.getInt(lp);
                int newValue = value | bit;
                if (value != newValue) {
                  meizuFlags.setInt(lp, newValue);
                }
              } catch (NoSuchFieldException e) {
                e.printStackTrace();
              } catch (IllegalAccessException e) {
                e.printStackTrace();
              } catch (IllegalArgumentException e) {
                e.printStackTrace();
              } catch (Throwable e) {
                e.printStackTrace();
              }
            } else {
              View decorView = w.getDecorView();
              if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                // ORs the reflected dark-icon bit into the current visibility and writes it back
                // only when the value changes.
                int newVis = vis | StatusBarReflection.darkIconFlag;
                if (newVis != vis) {
                  decorView.setSystemUiVisibility(newVis);
                }
                WindowManager.LayoutParams lp = w.getAttributes();
                if (StatusBarReflection.extraFlagField != null) {
                  try {
                    // Resets the reflected extra-flag field to 0 and reapplies the attributes;
                    // setAttributes is skipped when the field is already 0.
                    if (StatusBarReflection.extraFlagField.getInt(lp) != 0) {
                      StatusBarReflection.extraFlagField.set(lp, 0);
                      w.setAttributes(lp);
                    }
                  } catch (IllegalAccessException e) {
                    e.printStackTrace();
                  }
                }
              }
            }
          }
        }
      }
    } else {
      // Fixed visibility value used when dark text is not requested or the SDK is below M; no
      // vendor hooks run on this path.
      visibility = 1280;
    }
    window.getDecorView().setSystemUiVisibility(visibility);
    window.setStatusBarColor(statusBarColor);
    window.setNavigationBarColor(window.getNavigationBarColor());
  }
}
