/*
 * Drives the dialog that cancels or withdraws the current order: it loads the matching reason list
 * into the view, then hands the chosen reason id to the drop-order use case. Each action logs an
 * analytics event first, passes the use-case call through subscribeIOAndObserveMain and registers
 * it with untilDestroy. The dialog is dismissed only on success; errors only go to timber, so the
 * dialog stays open.
 */
package ru.altevel.order.presentation.order.presenter

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase
import ru.altevel.order.domain.usecase.OrderStatesUseCase
import ru.altevel.order.presentation.order.contract.ICancelWithdrawDialogFragment
import ru.altevel.tables.domain.BoardsManager

@InjectViewState
class OrderCancelWithdrawPresenter @Inject constructor(
        private val boardsManager: BoardsManager,
        private val helper: OrderStatesUseCase,
        private val subscriptionHelper: SubscriptionHelper,
        private val dropCurrentOrderSyncUseCase: DropCurrentOrderSyncUseCase
) : BasePresenter<ICancelWithdrawDialogFragment>() {

    // type 0 shows cancel reasons, any other value shows withdraw reasons
    fun setType(type: Int) {
        val reasons =
                if (type == 0) helper.getCancelReasons() else helper.getWithdrawReasons()
        viewState.setReasons(reasons)
    }

    fun cancelOrder(cancelReasonId: UUID) {
        SigmaAnalytics.cancelOrder()
        dropCurrentOrderSyncUseCase.cancelCurrentOrder(cancelReasonId)
                .subscribeIOAndObserveMain()
                .subscribe({ viewState.dismiss() }, { e ->
                    timber().e(e)
                }).untilDestroy()
    }

    fun withdrawOrder(withDrawReasonId: UUID) {
        SigmaAnalytics.withdrawOrder()
        dropCurrentOrderSyncUseCase.withdrawCurrentOrder(withDrawReasonId)
                .subscribeIOAndObserveMain()
                .subscribe({ viewState.dismiss() }) { e ->
                    timber().e(e)
                }.untilDestroy()
    }

    /**
     * True only when a board is selected and the BOARDS subscription is enabled; it is recomputed
     * on every read.
     */
    val isBoard: Boolean
        get() = boardsManager.currentBoardId != null && subscriptionHelper.isEnabled(Subscription.BOARDS)
}
