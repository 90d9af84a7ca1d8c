// Stand-in for the QQ client's sign-in screen (the QQ SDK is not served and QQ is not on the
// machine): it answers Tencent.login as the QQ account signed in on the device would, with that
// account's openid (made once per install) and a fresh access token, and closes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AuthActivity extends Activity {
    public static final String KEY_RESPONSE = "key_response";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("qq_account", MODE_PRIVATE);
        if (!prefs.contains("openid")) {
            prefs.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase()).apply();
        }
        try {
            JSONObject response = new JSONObject()
                    .put("ret", 0)
                    .put("openid", prefs.getString("openid", null))
                    .put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .put("expires_in", 7776000);
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESPONSE, response.toString()));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
