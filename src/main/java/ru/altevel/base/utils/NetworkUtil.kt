/*
 * Helpers callable as statics from Java: an online check based on local network interfaces, Rx
 * forms that run that check for each subscriber, and an app version lookup that never throws.
 */
package ru.altevel.base.utils

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import java.net.NetworkInterface

object NetworkUtil {

    const val UTF_8 = "UTF-8"

    /**
     * True when some network interface other than loopback is up and has an address. Needs no
     * Context, so it works from any layer.
     */
    @JvmStatic
    fun isOnline(): Boolean {
        return try {
            // A null interface list counts as empty, so it gives false, as does any exception.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any {
                // Only local interface state is looked at; no server is contacted.
                it.isUp && !it.isLoopback && it.inetAddresses.hasMoreElements()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Emits the current state once, computed at subscription.
     */
    @JvmStatic
    fun isOnlineReactive(): Observable<Boolean> = Observable.fromCallable { isOnline() }

    /**
     * Each subscription runs the check again.
     */
    @JvmStatic
    fun isOnlineReactiveSingle(): Single<Boolean> = Single.fromCallable { isOnline() }

    /**
     * versionName of the installed package, or "" when it cannot be read.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String {
        return try {
            // A null versionName also gives an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
