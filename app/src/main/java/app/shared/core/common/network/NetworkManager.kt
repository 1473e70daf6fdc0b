package app.shared.core.common.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network; null when the device has no connectivity
 * service to ask.
 */
class NetworkManager(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.let { it.activeNetworkInfo?.isConnected == true }
}
