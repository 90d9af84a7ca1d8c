/*
 * Shows the about screen: it fills the version label with the app's version name through a
 * formatted string resource, and opens the protocol screen when the agreement row is tapped.
 */
package app.setting.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.live.BaseFragment;
import app.setting.LayoutRes;
import app.setting.ResourceIds;
import app.setting.StringRes;

import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.setting.protocol.ProtocolActivity;

public class AboutFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return LayoutRes.about_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseTextView) findView(ResourceIds.app_version)).setText(getString(StringRes.setting_about_app_version, AppLifecycle.instance.versionName));
        findView(ResourceIds.app_agreement).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ProtocolActivity.class));
        });
    }
}
