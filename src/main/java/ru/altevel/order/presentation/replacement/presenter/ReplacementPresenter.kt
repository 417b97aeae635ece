/*
 * Loads the data for a table-replacement screen through the use case and hands each result to
 * viewState: rooms for the tab widget, the boards of a room, and the source board's number.
 * replaceOrder passes the chosen board, order and source room to the use case and reports success
 * or failure to the view. The two public subjects are filled from outside, by the adapter, and the
 * presenter relays their values to the view on the main thread. Every subscription is passed to
 * untilDestroy, and the subject relays are set up only once, on the first attachView.
 */
package ru.altevel.order.presentation.replacement.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase
import ru.altevel.order.presentation.replacement.contract.ReplacementView
import ru.altevel.tables.domain.model.BoardReplacementVm
import timber.log.Timber

@InjectViewState
class ReplacementPresenter @Inject constructor(
    private val restaurantOrderReplacementAndDivideUseCase: RestaurantOrderReplacementAndDivideUseCase
) : BasePresenter<ReplacementView>() {

    /**
     * Receives the ids of tapped boards; each id is forwarded to
     * viewState.selectTableForReplacement.
     */
    val selectBoardWhileReplacementSubject = PublishSubject.create<UUID>()
    /**
     * Receives true or false as a board gets selected or deselected; each value is forwarded to
     * viewState.setRightButtonEnabled.
     */
    val buttonEnabledSubject = PublishSubject.create<Boolean>()
    /**
     * Without this flag, every reattach of a view would add one more pair of subscriptions, and
     * each emission would then reach the view several times.
     */
    private var subjectsSubscribed = false

    override fun attachView(view: ReplacementView) {
        super.attachView(view)
        if (subjectsSubscribed) return
        subjectsSubscribed = true

        untilDestroy(
            selectBoardWhileReplacementSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewState.selectTableForReplacement(it)
                })

        untilDestroy(
            buttonEnabledSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewState.setRightButtonEnabled(it)
                })
    }

    /**
     * On failure the error is only logged, so setupTabWidget is never called on the view.
     */
    fun setupTabWidget() {
        untilDestroy(
            restaurantOrderReplacementAndDivideUseCase
                .getRoomsVm()
                .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
                .subscribe({ data ->
                    viewState.setupTabWidget(data)
                },
                    {
                        Timber
                            .tag(javaClass.simpleName)
                            .e(it)
                    }))
    }

    fun setRoomId(
        roomId: UUID?,
        boardFromId: UUID?
    ) {
        // If either id is null, nothing is requested and the board list already shown stays
        // unchanged.
        if (roomId != null && boardFromId != null) {
            untilDestroy(
                restaurantOrderReplacementAndDivideUseCase
                    .getBoardViewModelsForReplacementUseCase(roomId, boardFromId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        viewState.setupBoardRecycle(data)
                    }, {
                        Timber
                            .tag(javaClass.simpleName)
                            .e(it)
                    }))
        }
    }

    /**
     * The arguments come in the opposite order to setRoomId, board first and then room, so callers
     * must pass them in that order.
     */
    fun setBoardId(
        boardFromId: UUID?,
        roomId: UUID?
    ) {
        if (boardFromId != null && roomId != null) {
            untilDestroy(
                restaurantOrderReplacementAndDivideUseCase
                    .getBoardNumber(boardFromId, roomId)
                    .compose(RxSchedulersTransformer.getIOToMainTransformer())
                    .subscribe({ number ->
                        viewState.setHeaderBoardFrom(number)
                    }, {
                        Timber
                            .tag(javaClass.simpleName)
                            .e(it)
                    })
            )
        }
    }

    fun replaceOrder(
        selectBoard: BoardReplacementVm,
        orderId: UUID,
        roomFromId: UUID
    ) {
        untilDestroy(
            restaurantOrderReplacementAndDivideUseCase
                .replaceOrderToAnotherBoard(selectBoard, orderId, roomFromId)
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .subscribe({
                    viewState.successfulReplacement()
                }, { error ->
                    viewState.failedReplacement()
                    timber(this).e(error)
                })
        )
    }
}
