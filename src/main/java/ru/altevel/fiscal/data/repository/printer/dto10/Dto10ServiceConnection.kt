/*
 * Binds to the external driver service by action and package and caches its IFptrService proxy.
 * Binding starts at construction; onServiceConnected stores the proxy and publishes it on
 * fptrUpdateSubject, which getService waits on whenever nothing is cached.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import io.reactivex.subjects.PublishSubject

import ru.obvonex.drivers10.service.IFptrService
import ru.altevel.base.utils.extensions.timber

class Dto10ServiceConnection(@SuppressLint("StaticFieldLeak") val context: Context) :
    ServiceConnection {
    private val intent: Intent =
        Intent("ru.obvonex.drivers10.service.SERVICE").setPackage("ru.obvonex.drivers10.service")
    private var boundService: IFptrService? = null
    /**
     * A PublishSubject keeps no past value, so getService subscribes before calling bind in order
     * to catch the next connection.
     */
    private val fptrUpdateSubject: PublishSubject<IFptrService> = PublishSubject.create()

    init {
        bind()
    }

    private fun bind() {
        timber().i("DTO10 try bind to service")
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        timber().i("DTO10 unbind")
        try {
            boundService = null
            context.unbindService(this)
        } catch (e: Exception) {
            timber().e(e)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        timber().i("DTO10 disconnected")
        boundService = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = IFptrService.Stub.asInterface(binder)
        timber().i("DTO10 connected")

        service?.let {
            boundService = it
            fptrUpdateSubject.onNext(it)
        }
    }

    /**
     * Blocks the caller until a connection arrives, with no timeout; get() may throw
     * InterruptedException, which Dto10CommandExecutor turns into a PrintException.
     */
    fun getService(): IFptrService {
        boundService?.let { return it }
        unbind()
        val nextService = fptrUpdateSubject.firstOrError().toFuture()
        bind()

        return nextService.get().also {
            timber().d("DTO10 fptrUpdateSubject got service")
        }
    }
}
