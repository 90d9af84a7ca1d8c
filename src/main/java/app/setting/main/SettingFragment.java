/*
 * Runs the settings screen, where each row either opens another screen or performs an action. On
 * every resume, the push row's label is refreshed from the system notification setting, so it
 * reflects changes made in system settings while the user was away. The cache row shows a size
 * from the component registered under RefreshMarker and clears it on tap. Logout calls the API
 * first and only on success clears the local user and closes the activity.
 */
package app.setting.main;

import android.support.v4.app.NotificationManagerCompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.core.registry.ComponentRegistry;
import app.live.BaseFragment;
import app.live.UserManager;
import app.list.marker.RefreshMarker;
import app.publish.PublishBridge;
import app.setting.LayoutRes;
import app.setting.ResourceIds;
import app.setting.SettingApi;
import app.setting.StringRes;
import app.common.ApiCall;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;
import com.kuaishou.android.setting.about.AboutActivity;
import com.kuaishou.android.setting.feedback.FeedbackActivity;

import io.reactivex.internal.functions.Functions;

public class SettingFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return LayoutRes.setting_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseTextView pushStatus = (BaseTextView) findView(ResourceIds.push_status);
        // Reads the system-level notification switch for this app and picks the opened or closed
        // string accordingly.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            pushStatus.setText(StringRes.setting_push_opened);
        } else {
            pushStatus.setText(StringRes.setting_push_closed);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseTopBar) findView(ResourceIds.top_bar)).setCenterResource(StringRes.universal_setting);
        findView(ResourceIds.push).setOnClickListener(v -> {
            Context context = getContext();
            String pkg = context.getPackageName();
            // Both the provider extras and the plain app_package and app_uid keys are supplied, so
            // the notification settings screen can identify the app by whichever set it reads.
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                startActivity(intent);
            } catch (Exception e) {
                // Fall back to the app details screen when notification settings cannot be opened.
                Intent intent = ApiCall.createIntent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" URI with this app's package name points the details screen at this
                // app.
                intent.setData(Uri.fromParts("package", pkg, null));
                startActivity(intent);
            }
        });
        BaseTextView cacheSize = (BaseTextView) findView(ResourceIds.cache_size);
        // The component is looked up once here for the initial label; the click handler looks it
        // up again.
        PublishBridge uploadHelper = (PublishBridge) ComponentRegistry.get(RefreshMarker.class);
        // The returned value is shown directly, followed by an "MB" suffix.
        cacheSize.setText(uploadHelper.getBrightness() + "MB");
        findView(ResourceIds.cache).setOnClickListener(v -> {
            // The label is set to 0.0MB immediately, before the clear call, rather than being read
            // back from the component afterwards.
            cacheSize.setText("0.0MB");
            ((PublishBridge) ComponentRegistry.get(RefreshMarker.class)).restoreBrightness();
        });
        findView(ResourceIds.feedback).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        });
        findView(ResourceIds.about).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutActivity.class));
        });
        findView(ResourceIds.logout).setOnClickListener(v -> {
            // Only a successful response clears the local user and closes the screen; a failure
            // goes to the empty consumer, so the user stays logged in.
            ApiCall.execute(SettingApi.api.logout().compose(lifecycle())).subscribe(e -> {
                UserManager.instance.logout();
                finishActivity();
            }, Functions.emptyConsumer());
        });
    }
}
