/*
 * Shows the user agreement by setting the top bar title and loading a fixed remote HTML page into
 * a WebView with JavaScript enabled.
 */
package app.setting.protocol;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.live.BaseFragment;
import app.setting.LayoutRes;
import app.setting.ResourceIds;
import app.setting.StringRes;

import com.kuaishou.android.base.view.BaseTextView;

public class ProtocolFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return LayoutRes.protocol_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseTextView) (findView(ResourceIds.top_bar_center))).setText(StringRes.setting_about_app_protocol);
        WebView webView = (WebView) findView(ResourceIds.web_view);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://cdn.example/protocol.html");
    }
}
