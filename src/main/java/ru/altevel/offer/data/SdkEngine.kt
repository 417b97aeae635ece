/*
 * Holds one process-wide binding to the offer system service, found by resolving an intent action
 * to an explicit component. A latch counted down on the first connection lets callers block until
 * the binder interface is set.
 */
package ru.altevel.offer.data

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import ru.obvonex.os.systemservice.offer.IOfferManager

object SdkEngine {
    private const val ACTION_REQUEST_OFFER = "ru.obvonex.os.systemservice.action.ACTION_REQUEST_OFFER"
    /**
     * Count of one and never reset: after the first connection, waitConnection returns true at
     * once even if the service later disconnects.
     */
    private val latch = CountDownLatch(1)

    var iOfferManager: IOfferManager? = null

    private val mConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            iOfferManager = IOfferManager.Stub.asInterface(service)
            latch.countDown()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            iOfferManager = null
        }
    }

    private fun createExplicitIntent(context: Context): Intent? {
        val intent = Intent(ACTION_REQUEST_OFFER)
        val resolveInfos = context.packageManager.queryIntentServices(intent, 0)
        if (resolveInfos.isEmpty()) {
            return null
        }
        val explicitIntent = Intent(intent)
        // When several services match, the first resolved one is used.
        val info = resolveInfos[0]
        val packageName = info.serviceInfo.packageName
        val className = info.serviceInfo.name
        explicitIntent.component = ComponentName(packageName, className)
        return explicitIntent
    }

    fun bind(context: Context): Boolean {
        val explicitIntent = createExplicitIntent(context)
        if (explicitIntent != null) {
            // The result of bindService is ignored, so true here only means a matching service was
            // found.
            context.bindService(explicitIntent, mConnection, Context.BIND_AUTO_CREATE)
            return true
        }
        return false
    }


    fun waitConnection():Boolean{
        // False if no connection arrived within three seconds.
        return latch.await(3, TimeUnit.SECONDS)
    }

}
