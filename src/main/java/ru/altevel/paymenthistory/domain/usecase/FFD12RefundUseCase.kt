/*
 * Tracks marked codes scanned for a refund and keeps each order detail item's per-code statuses in
 * step with the FFD12 check results. checkDataMatrix records a code with its item and row index,
 * gives the item an IN_PROGRESS status, emits a row update and then asks FFD12UseCase to check the
 * code. subscribeOnFFDUseCaseUpdates copies incoming refund results onto the matching status and
 * emits the row again. The delete methods drop codes and statuses, lower the quantity and emit
 * either an update or a deselect. The tracked list is shared by all methods, so the subscription
 * should be active before checks start, and clear resets it between refunds.
 */
package ru.altevel.paymenthistory.domain.usecase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.isZero
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.domain.usecase.FFD12UseCase
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM

@PerApp
class FFD12RefundUseCase @Inject constructor(
    private val ffD12UseCase: FFD12UseCase,
) {

    /**
     * Carries the item, its row index and the quantity just removed, which is null when nothing
     * was removed, so observers can redraw that row.
     */
    val orderDetailItemPublishSubject = PublishSubject.create<Triple<OrderDetailItemVM, Int,
            BigDecimal?>>()
    /**
     * Carries the item and row index when a deletion would leave nothing selected, so the row is
     * deselected instead of updated.
     */
    val orderDetailItemDeletePublishSubject = PublishSubject.create<Pair<OrderDetailItemVM, Int>>()


    /**
     * Links each marking code to the item and row index it was scanned for; lookups by marking id
     * take the first match.
     */
    private val items = mutableListOf<Triple<MarkingData, OrderDetailItemVM, Int>>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Only forgets tracked codes; the status subscription stays active.
     */
    fun clear() {
        items.clear()
    }

    fun subscribeOnFFDUseCaseUpdates() {
        timber().d("[FFD12] subscribeOnFFDUseCaseUpdates")

        // Each update is matched to a tracked code by marking id; updates for untracked codes are
        // dropped without any emission.
        ffD12UseCase.dataMatrixRefundUpdateSubject
            .subscribeIO()
            .observeIO()
            .subscribe({ status ->

                items.find { it.first.id == status.markingDataId }?.let {
                    timber().d("[FFD12] subscribeOnFFDUseCaseUpdates found index ${it.third}")
                    val markingDataStatuses =
                        it.second.markingDataStatuses

                    markingDataStatuses
                        .find { markingDataStatus ->
                            markingDataStatus.markingDataId == status.markingDataId
                        }
                        ?.let {
                            // These fields are written onto the status object already held by the
                            // item, so observers see the change through that same reference.
                            it.ffd12Status = status.ffd12Status
                            it.ffd12ResultCode = status.ffd12ResultCode
                            it.driverError = status.driverError

                            it.sendImcRequest = status.sendImcRequest
                        }

                    // The row is emitted even when the item has no status for this code.
                    updateItem(it.second, it.third, null)
                }
            }, {
                // resubscribe after an error so updates keep coming
                subscribeOnFFDUseCaseUpdates()
            })
            .addTo(compositeDisposable)
    }

    fun unsubscribeOnFFDUseCaseUpdates(){
        timber().d("[FFD12] unsubscribeOnFFDUseCaseUpdates")
        // clear disposes the subscription but keeps the container usable, so
        // subscribeOnFFDUseCaseUpdates can be called again later.
        compositeDisposable.clear()
    }

    fun checkDataMatrix(markingData: MarkingData,
                        item: OrderDetailItemVM,
                        index: Int
    ) {
        if (isNewFFd().not()) {
            return
        }
        // Codes are unique per pair of marking id and variation id; a repeated scan skips tracking
        // but still emits the row and sends another check.
        if (items.any { it.first.id == markingData.id && it.second.productVariationId == item.productVariationId }.not()) {

            // For quantity 3 and packCount 10 this gives "3/10"; toInt drops fractions, so 2.5
            // becomes "2".
            markingData.packCountString = item.packCount?.let { packCount ->
                "${item.quantity.toInt()}/${packCount.toInt()}"
            }

            items.add(Triple(markingData, item, index))

            // The item may already carry a status for this code, so a second one is not added.
            if (item.markingDataStatuses.any { it.markingDataId == markingData.id }.not()) {
                timber().d("[FFD12] will add DM=${markingData.realDataMatrix}")

                item.markingDataStatuses.add(
                    DataMatrixStatus(
                        markingDataId = markingData.id,
                        markingDataDM = markingData.realDataMatrix,
                        realMarkingDataDM = markingData.realDataMatrix,
                        syncTimeStamp = 0,
                        productName = null,
                        ownerInn = null,
                        ownerName = null,
                        productStatus = null,
                        syncStatus = DataMatrixStatus.SyncStatus.SYNCED,
                        errorType = null,
                        ffd12Status = DataMatrixStatus.FFD12Status.IN_PROGRESS,
                        ffd12ResultCode = 0,
                        driverError = null,
                        sendImcRequest = null,
                        packCount = item.packCount?.let { packCount -> "${item.quantity.toInt()}/${packCount.toInt()}" },
                        quantity = markingData.quantity,
                        checkMarkParams = null
                    )
                )
            }
        }
        // Emitting before the check lets the row show IN_PROGRESS while the result is pending.
        updateItem(item, index, null)
        if (item.productType != ProductType.FUR) {
            ffD12UseCase.checkDataMatrix(
                markingData,
                orderItemId = item.productVariationId!!,
                false
            )
        }
    }


    fun isNewFFd(): Boolean {
        return ffD12UseCase.isNewFFd()
    }


    private fun updateItem(item: OrderDetailItemVM, index: Int, deleteQuantity: BigDecimal?) {
        timber().d("[FFD12] updateItem for index $index")
        orderDetailItemPublishSubject.onNext(Triple(item, index, deleteQuantity))
    }

    fun onDeleteDataMatrix(markingData: MarkingData?, item: OrderDetailItemVM, index: Int) {
        timber().i("[FFD12] onDeleteDataMatrix DM=${markingData?.realDataMatrix}")

        this.items.removeAll { it.first.id == markingData?.id && it.second.productVariationId == item.productVariationId }
        item.markingDataStatuses.removeAll { it.markingDataId == markingData?.id }
        item.markingData.removeAll { it.id == markingData?.id }

        // A null marking record or quantity removes one unit. For example, item quantity 5 and
        // code quantity 2 leave 3, emitted with deleteQuantity 2.
        val deleteQuantity = markingData?.quantity ?: BigDecimal.ONE

        val quantity = item.quantity.subtract(deleteQuantity)

        // Only an exact zero deselects, and in that branch item.quantity keeps its old value.
        if (quantity.isZero()) {
            timber().d("[FFD12] will deselect item for index $index")
            orderDetailItemDeletePublishSubject.onNext(Pair(item, index))
        } else {
            item.quantity = quantity
            updateItem(item, index, deleteQuantity)
        }
    }

    fun onDeleteEmptyDataMatrix(status: DataMatrixStatus, item: OrderDetailItemVM, index: Int) {
        timber().i("[FFD12] onDeleteEmptyDataMatrix")

        item.markingDataStatuses.removeAll { it.markingDataId == status.markingDataId }
        // compareTo ignores scale, so 1.00 counts as one and the row is deselected.
        if (item.quantity.compareTo(BigDecimal.ONE) == 0) {
            timber().d("[FFD12] will deselect item for index $index")
            orderDetailItemDeletePublishSubject.onNext(Pair(item, index))
        } else {
            val quantity = item.quantity.subtract(BigDecimal.ONE)
            item.quantity = quantity
            updateItem(item, index, BigDecimal.ONE)
        }
    }

    fun onDeletePosition(item: OrderDetailItemVM, index: Int) {
        timber().i("[FFD12] onDeletePosition index $index")
        // Removes every code tracked for this variation whatever its index; the quantity is left
        // unchanged.
        this.items.removeAll { it.second.productVariationId == item.productVariationId }
        item.markingDataStatuses.clear()

        updateItem(item, index, null)
    }

    fun onNoDataMatrix(item: OrderDetailItemVM, index: Int) {
        timber().i("[FFD12] onNoDataMatrix index $index")

        val quantity: BigDecimal?
        val measureUnit: String?
        if (item.isMarkedWeightMilk || item.isBeerInLitres) {
            quantity = item.quantity
            measureUnit = item.productUnitShortName
        } else {
            quantity = null
            measureUnit = null
        }

        // Builds a marking record from the item itself, with NIL_UUID when the variation id is
        // missing and TOBACCO when the product type is missing, and sends it through the normal
        // check path.
        checkDataMatrix(
            MarkingData(
                "",
                false,
                item.productVariationId ?: UuidUtil.NIL_UUID,
                (item.productType ?: ProductType.TOBACCO).name,
                null,
                null,
                null,
                "",
                packCountString = item.packCount?.let { packCount -> "${item.quantity.toInt()}/${packCount.toInt()}" },
                quantity = quantity,
                units = measureUnit,
            ), item, index
        )
    }
}
