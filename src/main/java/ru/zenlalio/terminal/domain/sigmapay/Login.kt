/*
 * Logs in to the payment SDK as an RxJava Single. On success it emits the serial read from session
 * info, and on failure it emits a TerminalError with the SDK's code.
 */
package ru.zenlalio.terminal.domain.sigmapay

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import ru.obvonex.paymentcore.ISimpleCallback
import ru.zenlalio.terminal.domain.exception.TerminalError

class Login(
    val phone: String,
    val pwd: String
) : Single<String>() {
    lateinit var observer: SingleObserver<in String>

    private val callback = object : ISimpleCallback.Stub() {
        override fun onSuccess() {
            // Session info is read only after the login callback reports success.
            val serial = SdkEngine.iInputService!!.sessionInfo.get("sn")
            observer.onSuccess(serial)
        }

        override fun onFail(code: Int, description: String?) {
            observer.onError(TerminalError(code, description))
        }

    }

    override fun subscribeActual(observer: SingleObserver<in String>) {
        this.observer = observer
        observer.onSubscribe(Disposables.empty())

        // Runs before the login call, which dereferences iInputService with !!.
        SdkEngine.waitConnection()
        SdkEngine.iInputService!!.login(phone, pwd, callback)
    }
}
