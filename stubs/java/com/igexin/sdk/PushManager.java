// Stand-in for the push SDK (not served): starts the push service and hands the app's intent service a client id
// made on this device; no push server is contacted.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> pushService) {
        context.startService(new Intent(context, pushService));
    }

    /** The intent service gets this device's client id, as after a first registration. */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> intentService) {
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    /** A random id made once and kept in this stand-in's own preferences. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }
}
