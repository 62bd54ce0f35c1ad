/*
 * Reports whether the active network, as ConnectivityManager reports it, is Wi-Fi or mobile data.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helper-класс для проверки подключения
 */

public final class NetworkUtils {

    /**
     * Проверяем, есть ли подключение через Wi-Fi или сотовые данные
     */
    public static boolean isWifiOrMobileConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing service or no active network gives false, and so do other network types.
        NetworkInfo activeInfo = (manager != null ? manager.getActiveNetworkInfo() : null);

        if (null != activeInfo && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return null != activeInfo && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }

    }

}
