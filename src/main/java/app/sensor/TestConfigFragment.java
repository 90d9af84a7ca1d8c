/*
 * Test screen that edits the API host override and the http flag used by HostFallbackInterceptor,
 * with its fields filled in from the current settings.
 */
package app.sensor;

import a.b.i.a.PermissionUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.common.LayoutIds;
import app.common.ViewIds;
import app.live.BaseFragment;

public class TestConfigFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return LayoutIds.test_config_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText apiInput = findView(ViewIds.api_input);
        CheckBox apiSwitch = findView(ViewIds.api_switch);
        CheckBox httpsSwitch = findView(ViewIds.https_switch);
        // Saving writes the http flag under the key that HostFallbackInterceptor reads. It writes
        // the trimmed host only when the API switch is checked, so unchecking the switch alone
        // leaves any earlier stored host in place.
        findView(ViewIds.execute).setOnClickListener(v -> {
            boolean checked = httpsSwitch.isChecked();
            PermissionUtils.prefs().edit().putBoolean("platform_network_http", checked).apply();
            if (apiSwitch.isChecked()) {
                String url = apiInput.getText().toString().trim();
                PermissionUtils.putString("platform_network_test_api", url);
            }
            finishActivity();
        });
        String testApi = PermissionUtils.getTestApi();
        // The API switch shows as on exactly when a test host is stored, and the input is filled
        // in only in that case.
        if (TextUtils.isEmpty(testApi)) {
            apiSwitch.setChecked(false);
        } else {
            apiInput.setText(testApi);
            apiSwitch.setChecked(true);
        }
        httpsSwitch.setChecked(PermissionUtils.isHttpEnabled());
    }
}
