/*
 * Dagger subcomponent in payment-history scope, built from PaymentHistoryModule, that fills the
 * injected fields of the eight payment-history fragments. Each fragment calls the inject overload
 * for its own class.
 */
package ru.altevel.paymenthistory.di.paymenthistory

import dagger.Subcomponent
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment

@PaymentHistoryScope
@Subcomponent(modules = [PaymentHistoryModule::class])
interface PaymentHistoryComponent {

    /**
     * Dagger resolves these overloads at compile time from the argument type, so a fragment must
     * pass itself as its concrete class for its fields to be filled.
     */
    fun inject(fragment: PaymentHistoryListFragment)
    fun inject(fragment: PaymentHistoryDetailedFragment)
    fun inject(fragment: PaymentHistoryFinalFragment)
    fun inject(fragment: PaymentHistoryCommentFragment)
    fun inject(fragment: PaymentHistoryAtolPayFragment)
    fun inject(fragment: PaymentHistoryCashInputFragment)
    fun inject(fragment: PaymentHistoryRefundFragment)
    fun inject(fragment: PaymentHistoryQrCodeFragment)

}
