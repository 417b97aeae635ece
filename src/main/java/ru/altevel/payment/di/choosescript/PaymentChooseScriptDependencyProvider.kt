/*
 * Creates the choose-script subcomponent the first time paymentChooseScriptComponent is read. It
 * then keeps it in the field until release.
 */
package ru.altevel.payment.di.choosescript

import ru.altevel.base.di.BaseDependencyProvider

interface PaymentChooseScriptDependencyProvider : BaseDependencyProvider {

    var paymentChooseScriptComponentField: PaymentChooseScriptComponent?

    val paymentChooseScriptComponent: PaymentChooseScriptComponent get() {
        // Every read after the first returns the stored instance until
        // releasePaymentChooseScriptComponent clears it.
        return paymentChooseScriptComponentField ?: getCastedAppComponent()
            .addPaymentChooseScriptComponent()
            .also { paymentChooseScriptComponentField = it }
    }

    fun releasePaymentChooseScriptComponent() {
        paymentChooseScriptComponentField = null
    }

    private fun getCastedAppComponent(): PaymentChooseScriptAppComponent {
        return appComponent as PaymentChooseScriptAppComponent
    }

}
