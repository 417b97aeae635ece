/*
 * Dagger subcomponent for entering a custom payment amount. Its builder binds two runtime values:
 * the order item under ORDER_ITEM_NAME and a Boolean flag under IS_PREPAYMENT_NAME. The built
 * component then injects InputCustomPaymentAmountDialogFragment.
 */
package ru.altevel.order.di.prepayment

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.di.credit.ORDER_ITEM_NAME
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment

@PrepaymentScope
@Subcomponent(modules = [PrepaymentModule::class])
interface PrepaymentComponent {

    fun inject(fragment: InputCustomPaymentAmountDialogFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setOrderItem(@Named(ORDER_ITEM_NAME) orderItem: IOrderItem): PrepaymentComponent.Builder

        // Without the qualifier, this would be an unqualified Boolean binding; injection sites
        // need the same @Named value.
        @BindsInstance
        fun setPrepayment(@Named(IS_PREPAYMENT_NAME) prepayment: Boolean): PrepaymentComponent.Builder

        fun build(): PrepaymentComponent
    }
}
