// Stand-in for the QuasaVia payment SDK (ru.quasavia.sdk, not served by any registry). It takes
// no payment: the screen it starts keeps the request and answers that the transaction did not
// succeed. Nothing in the stand-in reports a paid transaction.
package ru.quasavia.sdk.configuration

import android.content.Context
import android.content.Intent
import java.util.Collections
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

    /**
     * The payment requests the payment screen has received, oldest first.
     */
    val receivedRequests: List<PaymentConfiguration>
        get() = synchronized(requests) { requests.toList() }

    fun getStartIntent(context: Context, configuration: PaymentConfiguration): Intent =
        Intent(context, QuasaviaPaymentActivity::class.java)
            .putExtra(IntentKeys.Configuration.name, configuration)

    internal fun onRequestReceived(configuration: PaymentConfiguration) {
        requests.add(configuration)
    }

    companion object {
        @JvmStatic
        val instance = QuasaviaSDK()
    }
}
