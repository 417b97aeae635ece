/*
 * Dagger subcomponent that injects eight order-screen fragments and dialogs. It has no builder:
 * OrderAppComponent creates it directly from an OrderModule instance. Any binding marked
 * OrderScope lives exactly as long as the component instance that created it.
 */
package ru.altevel.order.di.order

import dagger.Subcomponent
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment

@OrderScope
@Subcomponent(modules = [OrderModule::class])
interface OrderComponent {
    /**
     * Dagger picks each overload by the fragment's declared type, so a new fragment type needs its
     * own inject method here.
     */
    fun inject(fragment: DeferredOrdersDialogFragment)
    fun inject(fragment: DivideOrderWeightDialog)
    fun inject(fragment: DivideDialogFragment)
    fun inject(fragment: OrderCancelWithdrawFragment)
    fun inject(fragment: OrderCommentFragment)
    fun inject(fragment: OrderFragment)
    fun inject(fragment: ReplacementDialogFragment)
    fun inject(fragment: DividedBySnoOrdersDialogFragment)
}
