/*
 * Dagger subcomponent that injects PayFlowChooseScriptFragment. It takes no bound instances, so
 * the app component creates it directly.
 */
package ru.altevel.payment.di.choosescript

import dagger.Subcomponent
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment

@PaymentChooseScriptScope
@Subcomponent(modules = [PaymentChooseScriptModule::class])
interface PaymentChooseScriptComponent {

    fun inject(fragment: PayFlowChooseScriptFragment)

}
