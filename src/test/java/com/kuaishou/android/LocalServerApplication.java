package com.kuaishou.android;

import android.preference.PreferenceManager;

/**
 * MainApplication with the test channel's server setting pointed at the stand-in server on this
 * machine, as the test-config screen saves it, before the program starts.
 */
public class LocalServerApplication extends MainApplication {

    @Override
    public void onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("platform_network_test_api", TestSupport.host()).commit();
        super.onCreate();
    }
}
