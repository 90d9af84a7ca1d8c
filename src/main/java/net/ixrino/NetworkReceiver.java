/*
 * Reacts to connectivity broadcasts by scanning every network the ConnectivityManager reports.
 * When no Wi-Fi or mobile network is connected, it passes the push_net_error string, read through
 * the listener's activity, to d0.a. The listener must be a LivePushFragment, since the code casts
 * it to that type; with a null listener the scan still runs but nothing is reported.
 */
package net.ixrino;

import a.b.i.a.d0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import app.publish.StringIds;
import app.live.push2.LivePushFragment;

/**
 * 网络变化广播
 */
public class NetworkReceiver extends BroadcastReceiver {
    public NetworkCallback listener;

    public NetworkReceiver(NetworkCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("API level 大于23");
        // 获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the system reports is scanned. Each flag ends up true if any network
        // of its type is connected.
        Network[] networks = connMgr.getAllNetworks();
        boolean mobile = false;
        boolean wifi = false;
        for (int i = 0; i < networks.length; i++) {
            // 获取ConnectivityManager对象对应的NetworkInfo对象
            NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[i]);
            // getNetworkInfo can return null for a network; such entries are skipped.
            if (networkInfo == null) {
                continue;
            }
            if (networkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
                wifi |= networkInfo.isConnected();
                if (null != listener) {
                    LivePushFragment fragment = (LivePushFragment) listener;
                }
            } else if (networkInfo.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                mobile |= networkInfo.isConnected();
                if (null != listener) {
                    LivePushFragment fragment = (LivePushFragment) listener;
                }
            }
        }
        // Example: Wi-Fi disconnected but mobile connected leaves mobile true, so nothing is
        // reported; an empty network array leaves both flags false and triggers the message.
        if (!mobile && !wifi) {
            if (null != listener) {
                d0.a(((LivePushFragment) listener).getActivity().getString(StringIds.push_net_error));
            }
        }
    }
}
