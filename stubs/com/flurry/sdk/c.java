// Stand-in for a Flurry SDK internal: the network check (is the active network connected?).
package com.flurry.sdk;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class c {
    public static boolean a() {
        ConnectivityManager manager = b.a().getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
