// Stand-in for the QuasaVia payment SDK (ru.quasavia.sdk, not served by any registry). It takes
// no payment: the screen it starts keeps the request and answers that the transaction did not
// succeed, unless a test's own call (payNext) has set the next payment paid.
package ru.quasavia.sdk.configuration

import android.content.Context
import android.content.Intent
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import ru.quasavia.sdk.ui.QuasaviaPaymentActivity

class QuasaviaSDK private constructor() {

    /**
     * Keys of the extras of the start intent and of the result intent.
     */
    enum class IntentKeys {
        Configuration,
        TransactionStatus
    }

    enum class TransactionStatus {
        Succeeded,
        Failed
    }

    private val requests = Collections.synchronizedList(mutableListOf<PaymentConfiguration>())

    private val nextPaid = AtomicBoolean(false)

    /**
     * The payment requests the payment screen has received, oldest first.
     */
    val receivedRequests: List<PaymentConfiguration>
        get() = synchronized(requests) { requests.toList() }

    fun getStartIntent(context: Context, configuration: PaymentConfiguration): Intent =
        Intent(context, QuasaviaPaymentActivity::class.java)
            .putExtra(IntentKeys.Configuration.name, configuration)

    /**
     * A test's own call: the next payment that the payment screen receives is paid (once); every
     * other one stays unpaid.
     */
    fun payNext() {
        nextPaid.set(true)
    }

    /** Keeps the request; whether it is paid. */
    internal fun onRequestReceived(configuration: PaymentConfiguration): Boolean {
        requests.add(configuration)
        return nextPaid.getAndSet(false)
    }

    companion object {
        @JvmStatic
        val instance = QuasaviaSDK()
    }
}
