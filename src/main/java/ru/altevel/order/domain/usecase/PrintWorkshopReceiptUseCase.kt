/*
 * Prints workshop receipts for the current order and keeps a stored copy of what was last sent to
 * the workshops. printWorkshopReceipt reads the stored rows for the order and lets the current
 * order build the new item list from them. On a normal print it replaces the stored rows with that
 * list before printing; a cancel print leaves them as they are. printWorkshopReceipts builds one
 * receipt from all items and picks the target workshops from each item's menu product. After
 * printing, the printed quantities of the order items are updated.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.WorkshopPrintStatus
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.domain.usecase.NewMenuUseCase
import ru.altevel.order.contract.IOrderReceiptManager
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.tables.domain.model.BoardModel

@PerApp
class PrintWorkshopReceiptUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderRepository: IOrderRepository,
    private val boardManager: BoardsManager,
    private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
    private val modifyItemInOrderSyncUseCase: ModifyItemInOrderSyncUseCase,
    private val workshopPrinterManager: WorkshopPrinterManager,
    private val receiptManager: IOrderReceiptManager,
    private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * Nothing is printed unless the build is a restaurant and stored workshop rows already exist
     * for the order, which happens only after an earlier non-cancel print. The action runs on
     * whatever scheduler the caller subscribes on.
     */
    fun onCancelOrder(): Completable {
        return Completable.fromAction {
            if (buildInfoProvider.isRestaurant) {
                if (getFirstPrintedItemsForWorkshop().orEmpty().isNotEmpty()) {
                    printWorkshopReceipt(true)
                    NewMenuUseCase.toastsInteractorSubject.onNext("")
                }
            }
        }
    }

    /**
     * Items with no menu product, or with a null or empty workshop list, are skipped. Duplicates
     * are kept: two items both sent to workshop A give [A, A].
     */
    fun getItemsWorkshopsList(): List<UUID> {
        val itemsWorkshopsList = arrayListOf<UUID>()
        for (item in currentOrderProvider.orderItemList) {
            item.menuProduct?.workshopsIds?.let {
                if (it.isNotEmpty()) {
                    itemsWorkshopsList.addAll(it)
                }
            }
        }
        return itemsWorkshopsList
    }

    fun printWorkshopReceipt(isCanceled: Boolean) {
        // With no current order, the method returns without printing or touching stored rows.
        val order = currentOrderProvider.order ?: return

        val currentBoard = boardManager.getCurrentBoard()
        val table = order.roomId?.let { orderRepository.queryRoomById(it) }
        val orderItems = currentOrderProvider.orderItemList

        // These rows are read before any deletion because they are the baseline that
        // getItemsForWorkshopPrinter compares the current items against.
        val oldWorkshopOrderItems = orderRepository.queryAllOrderItemsForWorkshopByOrderId(order.id)
        val currentOrder = currentOrderProvider.currentOrder
        // A null current order gives an empty list, which still goes through the print chain.
        val newWorkshopOrderItems =
            currentOrder?.getItemsForWorkshopPrinter(oldWorkshopOrderItems, isCanceled).orEmpty()

        val comment = order.comment ?: ""

        // Old rows are deleted before the new ones are created, so afterwards the stored rows
        // match exactly the list just printed.
        if (!isCanceled) {
            oldWorkshopOrderItems.forEach { orderItemForWorkshop ->
                orderRepository.queryDeleteOrderItemForWorkshop(orderItemForWorkshop)
            }

            orderRepository.queryOrderItemForWorkshopCreate(newWorkshopOrderItems)
        }

        // The quantity update starts only after printing completes without error. The chain is
        // subscribed on the IO scheduler and this method returns at once, so failures are only
        // logged and never reach the caller.
        printWorkshopReceipts(
            newWorkshopOrderItems,
            order.orderNumber,
            table,
            currentBoard,
            comment,
            isCanceled
        )
            .andThen(modifyItemInOrderSyncUseCase.updateOrderItemsPrintedQuantity(orderItems))
            .subscribeIO()
            .subscribe({}, { e -> timber().e(e) })
    }

    private fun getFirstPrintedItemsForWorkshop(): List<OrderItemForWorkshop>? {
        if (buildInfoProvider.isRestaurant.not()) return null
        return currentOrderProvider.order?.let { order ->
            orderRepository.queryAllOrderItemsForWorkshopByOrderId(order.id)
        }
    }

    /**
     * @param [orderItems] список блюд, которые нужно напечатать
     * @param [tableInfo] информация о столе
     * @param [comment] коммент к заказу
     * @param [isCanceled] отмена блюд
     * @return [Completable] результат печати чеков
     */
    private fun printWorkshopReceipts(
        orderItems: List<OrderItemForWorkshop>,
        orderNumber: Int?,
        tableInfo: Room?,
        boardModelInfo: BoardModel?,
        comment: String,
        isCanceled: Boolean
    ): Completable {

        // The receipt and the workshop set are built only when the chain is subscribed, which puts
        // the menu product lookups on the IO scheduler.
        return Single.fromCallable {
            val orderWorkshopReceiptInfo =
                receiptManager.getWorkshopReceipt(
                    orderItems = orderItems.toMutableList(),
                    orderNumber = orderNumber,
                    room = tableInfo,
                    board = boardModelInfo,
                    comment = comment,
                    isCancelled = isCanceled
                )

            // A cancel print, or a normal print where every item is NOT_CHANGED, targets the
            // workshops of all items. Example: X is NOT_CHANGED in workshop A and Y is changed in
            // workshop B, giving {B}; if both are NOT_CHANGED, the result is {A, B}.
            val needToPrintOnlyUpdates =
                !isCanceled && needToPrintWorkshopItemsChanges(orderItems)

            // A set, so each workshop is passed to the printer manager once even when several
            // items share it.
            val itemsWorkshops = hashSetOf<UUID>()

            orderItems.forEach { orderItem ->
                when {
                    !needToPrintOnlyUpdates || orderItem.workshopPrintStatus != WorkshopPrintStatus.NOT_CHANGED -> {
                        // An item whose menu product id is missing or not found in the database
                        // adds no workshop.
                        itemsWorkshops.addAll(getWorkshopIdFromMenuProduct(orderItem) ?: return@forEach)
                    }
                    else -> return@forEach
                }
            }

            // The receipt still lists every item; the filtering above only narrows which workshops
            // it is sent to.
            orderWorkshopReceiptInfo to itemsWorkshops
        }.flatMapCompletable { (orderWorkshopReceiptInfo, itemsWorkshops) ->
            workshopPrinterManager.printWorkshopReceipts(orderWorkshopReceiptInfo, itemsWorkshops)
        }
    }

    /**
     * Runs one database query per order item, each time printWorkshopReceipts is subscribed.
     */
    private fun getWorkshopIdFromMenuProduct(orderItem: OrderItemForWorkshop): ArrayList<UUID>? {
        val menuProductId = orderItem.menuProductId ?: return null
        val menuProduct = menuAndProductsQueriesDbSource.queryMenuProductById(menuProductId)
            ?: return null

        return menuProduct.workshopsIds
    }

    /**
     * True if at least one item has a status other than NOT_CHANGED; an empty list gives false.
     */
    private fun needToPrintWorkshopItemsChanges(orderItems: List<OrderItemForWorkshop>): Boolean =
        orderItems.any { it.workshopPrintStatus != WorkshopPrintStatus.NOT_CHANGED }

}
