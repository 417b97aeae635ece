/*
 * Hosts the payment flow in one fragment container and picks the first screen from an intent
 * extra. onCreate reads the payment component from the application's dependency provider, then
 * inflates the layout and shows either the script-choosing fragment or the bonus-balls fragment.
 * Back presses pop the fragment back stack until it is empty, then finish the activity. onDestroy
 * releases each payment-related component before calling super, and attachBaseContext hands the
 * base context to AudioServiceContext.getContext before the activity attaches it.
 */
package ru.altevel.payment.presentation.ui.activity

import android.content.Context
import android.os.Bundle

import ru.altevel.account.presentation.ui.activity.BaseActivity
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.utils.AudioServiceContext
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.payment.R
import ru.altevel.payment.di.atolpay.PaymentAtolPayDependencyProvider
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsDependencyProvider
import ru.altevel.payment.di.card.PaymentCardDependencyProvider
import ru.altevel.payment.di.cashdone.PaymentCashDoneDependencyProvider
import ru.altevel.payment.di.cashinput.PaymentCashInputDependencyProvider
import ru.altevel.payment.di.choosescript.PaymentChooseScriptDependencyProvider
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptDependencyProvider
import ru.altevel.payment.di.operationdone.PaymentOperationDoneDependencyProvider
import ru.altevel.payment.di.payment.PaymentDependencyProvider
import ru.altevel.payment.di.qrcode.PaymentQrCodeDependencyProvider
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment

class PayFlowActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The returned component is not stored; the property is only read here. Both casts throw
        // ClassCastException if the application or its provider is not of the expected type.
        PaymentDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .paymentComponent

        setContentView(R.layout.activity_payflow)

        val extras = intent.extras
        // If extras are missing, or the key is absent or false, the bonus-balls fragment is shown,
        // because getBoolean returns false for a missing key.
        if (extras != null && extras.getBoolean(IS_PAYMENT_SCRIPT)) {
            showPaymentScriptFragment()
        } else {
            showBonusBallsFragment()
        }
    }

    private fun showBonusBallsFragment() {
        // replace without addToBackStack, so this first screen adds no back-stack entry and back
        // from it finishes the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, PayFlowBonusBallsFragment.newInstance())
            .commit()
    }

    private fun showPaymentScriptFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, PayFlowChooseScriptFragment.newInstance())
            .commit()
    }

    override fun onBackPressed() {
        // popBackStackImmediate runs the pop synchronously. Only entries that fragments pushed
        // onto the back stack are popped; with none left, the activity closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AudioServiceContext.getContext(newBase))
    }

    /**
     * Each release casts the same application provider to a different interface. The provider must
     * therefore implement all ten interfaces, or the matching cast throws during teardown.
     */
    override fun onDestroy() {
        PaymentDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentComponent()

        PaymentCardDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentCardComponent()

        PaymentAtolPayDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentAtolPayComponent()

        PaymentCashDoneDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentCashDoneComponent()

        PaymentCashInputDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentCashInputComponent()

        PaymentOperationDoneDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentOperationDoneComponent()

        PaymentBonusBallsDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentBonusBallsComponent()

        PaymentDigitalReceiptDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentDigitalReceiptComponent()

        PaymentQrCodeDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentQrCodeComponent()

        PaymentChooseScriptDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentChooseScriptComponent()

        supportFragmentManager.fragments.clear()

        super.onDestroy()
    }

    fun navigateToSubscriptions() {
        // The cast throws if the inherited uiProvider is not an IBaseUIProvider. "SUBSCRIPTION" is
        // passed through to getSettingsActivity as given.
        startActivity(IBaseUIProvider::class.java.cast(uiProvider).getSettingsActivity("SUBSCRIPTION"))
    }

    companion object {
        @JvmField
        var IS_PAYMENT_SCRIPT = "IS_PAYMENT_SCRIPT"
    }
}
