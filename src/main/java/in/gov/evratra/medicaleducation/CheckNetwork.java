/*
 * Reports true only when the device has an active network and that network is connected; a null
 * NetworkInfo, meaning no active network, gives false.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class CheckNetwork {
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null)
            return false;
        else if (info.isConnected())
            return true;
        else
            return false;
    }
}
