/*
 * Dagger subcomponent for entering an installment amount. Its builder binds the order item under
 * the qualifier "OrderItem", the same string as ORDER_ITEM_NAME. The built component then injects
 * InstallmentAmountDialogFragment.
 */
package ru.altevel.order.di.installment

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment

@InstallmentScope
@Subcomponent(modules = [InstallmentModule::class])
interface InstallmentComponent {

    fun inject(fragment: InstallmentAmountDialogFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setOrderItem(@Named("OrderItem") orderItem: IOrderItem): Builder

        fun build(): InstallmentComponent
    }
}
