/*
 * Dagger subcomponent for entering a credit amount. Its builder takes an order item and binds it
 * under the ORDER_ITEM_NAME qualifier. The built component then injects
 * CreditPaymentInputAmountDialogFragment.
 */
package ru.altevel.order.di.credit

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment

@CreditScope
@Subcomponent(modules = [CreditModule::class])
interface CreditComponent {

    fun inject(fragment: CreditPaymentInputAmountDialogFragment)

    @Subcomponent.Builder
    interface Builder {
        // Injection sites must ask for the same @Named value to receive this item.
        @BindsInstance
        fun setOrderItem(@Named(ORDER_ITEM_NAME) orderItem: IOrderItem): CreditComponent.Builder
        fun build(): CreditComponent
    }
}
