package ru.zenlalio.terminal.domain.sigmapay

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch
import ru.obvonex.paymentcore.ICoreServiceInterface

object SdkEngine {
    @Volatile
    private var latch = CountDownLatch(1)
    var iInputService: ICoreServiceInterface? = null

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            iInputService = ICoreServiceInterface.Stub.asInterface(service)
            iInputService!!.init()
            // init() runs before the countdown so waiters get an initialised service. A
            // disconnect replaces the latch, so waitConnection blocks again until the
            // service reconnects.
            latch.countDown()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            latch = CountDownLatch(1)
            iInputService = null
        }
    }

    fun bind(context: Context) {
        val intent = Intent("core.service")
        // bindService rejects implicit service intents, hence the explicit package.
        intent.setPackage("ru.obvonex.paymentcore")
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
    }

    // Blocks until the payment core service has been connected and initialised
    fun waitConnection() {
        latch.await()
    }
}
