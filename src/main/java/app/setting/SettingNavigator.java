/*
 * Starts the settings screen: openSettings builds an explicit Intent for SettingActivity, using
 * the given activity as context, and launches it.
 */
package app.setting;

import android.content.Intent;

import com.kuaishou.android.setting.main.SettingActivity;

import app.list.marker.ItemDecorMarker;
import app.live.BaseActivity;

/**
 * 功能模块 - 导航
 */

public final class SettingNavigator implements ItemDecorMarker {

    // 打开设置
    public void openSettings(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
