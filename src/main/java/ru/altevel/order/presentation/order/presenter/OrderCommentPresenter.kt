/*
 * Saves or deletes the current order's comment for the comment dialog, passing each use-case call
 * through subscribeIOAndObserveMain and registering it with untilDestroy. Only a successful save
 * or delete dismisses the dialog; a failure is only logged through timber, so the dialog stays
 * open.
 */
package ru.altevel.order.presentation.order.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.R
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase
import ru.altevel.order.presentation.order.contract.ICommentDialogView

@InjectViewState
class OrderCommentPresenter @Inject constructor(
        private val saveCommentSyncUseCase: SaveCommentSyncUseCase,
        private val deleteCommentFromCurrentOrderSyncUseCase: DeleteCommentFromCurrentOrderSyncUseCase
) : BasePresenter<ICommentDialogView>() {

    fun onAddComment(comment: String?) {
        SigmaAnalytics.addCommentToOrder()
        // A null comment is saved as an empty string rather than skipped, so an empty field still
        // goes through the save path.
        val safeComment = comment ?: ""
        saveCommentSyncUseCase.saveComment(safeComment)
                .subscribeIOAndObserveMain()
                .subscribe({ viewState.dismiss() },
                        { e ->
                            timber().e(e)
                        })
                .untilDestroy()
    }

    fun onDeleteComment() {
        deleteCommentFromCurrentOrderSyncUseCase.deleteCommentFromCurrentOrder()
                .subscribeIOAndObserveMain()
                .subscribe({
                               // Unlike save, a delete shows a warning toast before it dismisses
                               // the dialog.
                               viewState.showToast(R.string.comment_removed, ToastType.WARNING)
                               viewState.dismiss()
                           }) { e -> timber().e(e) }
                .untilDestroy()
    }
}
