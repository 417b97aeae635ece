// Stand-in for the payment screen of the QuasaVia payment SDK (ru.quasavia.sdk, not served by any
// registry). It keeps the request it is started with and returns at once with the status Failed:
// no payment is taken, unless a test's own call (QuasaviaSDK.payNext) has set this one paid.
package ru.quasavia.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK

class QuasaviaPaymentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val configuration = intent?.getSerializableExtra(QuasaviaSDK.IntentKeys.Configuration.name) as? PaymentConfiguration
        val paid = configuration != null && QuasaviaSDK.instance.onRequestReceived(configuration)
        val status = if (paid) QuasaviaSDK.TransactionStatus.Succeeded else QuasaviaSDK.TransactionStatus.Failed
        setResult(
            if (paid) RESULT_OK else RESULT_CANCELED,
            Intent().putExtra(QuasaviaSDK.IntentKeys.TransactionStatus.name, status as Serializable)
        )
        finish()
    }
}
