/*
 * The constructor asks ConnectivityManager for callbacks on internet-capable Wi-Fi or cellular
 * networks. It posts the same EventBus code when a network appears and when one is lost. Receivers
 * cannot tell the two apart from the code, so they re-check with isNetworkConnected. Callbacks
 * arrive per network, so a switch between networks can post several times.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import app.event.EventBus;

public class NetworkUtils {

    public NetworkUtils(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Several transport types in one request match a network with any of them.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        // Without a ConnectivityManager no callback is registered and no error is raised.
        if (connectivityManager != null)
            connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    EventBus.getInstance().post(100000061);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    EventBus.getInstance().post(100000061);
                }
            });
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // True only when an active network exists and reports a connected state.
            return (networkInfo != null
                    && networkInfo.isConnected()
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED);
        }
        return false;
    }
}
