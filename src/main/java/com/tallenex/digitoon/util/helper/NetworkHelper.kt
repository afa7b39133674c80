/*
 * Reports whether the device has a connection and, if it does, which kind, as a localized string.
 * checkNetworkType calls isNetworkAvailable first and then queries the ConnectivityManager again
 * to choose a label. On API 23 and later both functions use the active network's transport
 * capabilities; older versions use NetworkInfo. Any case that can't be classified gives the
 * unknown-type string.
 */
package com.tallenex.digitoon.util.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.tallenex.digitoon.R

fun isNetworkAvailable(context: Context): Boolean {
    val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // No active network means offline at once; a network with none of the Wi-Fi, cellular,
        // Ethernet or VPN transports also counts as unavailable.
        val network = cm!!.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(network)
        networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    } else {
        cm!!.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }
}

fun checkNetworkType(context: Context): String{
    val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    return if(isNetworkAvailable(context)){
        // Transports are tested in the order Wi-Fi, cellular, Ethernet, so a network with several
        // transports gets the first match; a VPN-only network passes the availability check but is
        // labelled unknown here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm!!.activeNetwork
            cm.getNetworkCapabilities(network).run {
                if(network != null && this != null){
                    if (this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                        context.getString(R.string.wifi_type)
                    } else if (this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        context.getString(R.string.data_type)
                    } else if (this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                        context.getString(R.string.ethernet)
                    } else {
                        context.getString(R.string.unknown_network_type)
                    }
                } else {
                    context.getString(R.string.unknown_network_type)
                }
            }
        } else {
            if(cm!!.activeNetworkInfo != null){
                // The older path maps only Wi-Fi and mobile; any other type, such as Ethernet, is
                // reported as unknown.
                when(cm.activeNetworkInfo?.type){
                    ConnectivityManager.TYPE_WIFI ->{
                        context.getString(R.string.wifi_type)

                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        context.getString(R.string.data_type)
                    }
                    else -> {
                        context.getString(R.string.unknown_network_type)
                    }
                }
            } else {
                context.getString(R.string.unknown_network_type)
            }
        }
    } else {
        // An offline device gets the same unknown string.
        context.getString(R.string.unknown_network_type)
    }
}
