/*
 * Adds a menu variation to the current order, either as a new line or by raising the quantity of a
 * matching existing line, then saves the line and refreshes prices. The public entry builds one
 * sequential Completable: a Kyrgyz taxation check, a pre-check of stock remainders, then order
 * creation if needed plus addToOrder, then price recalculation unless the line is a bonus.
 * addToOrder looks for an existing line by variation, modifiers, bonus flag and price. If it finds
 * one, it merges quantity, alcohol stamps and marking data into it; if not, it builds a new
 * OrderItem from the repository's ProductVariation. In both cases it writes through a transaction
 * session before updating currentOrderProvider, and marking codes go through
 * addMarkingDataToOrder, which merges beer-in-litres codes by data matrix.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.io.Serializable
import java.math.BigDecimal
import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.ObjectUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoholItem
import ru.altevel.egais.domain.utils.ExciseHelper
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.mainmenu.contract.IMainMenuAddOrderItemUseCase
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.mainmenu.domain.exceptions.AddProductToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.AlcoholStampDuplicateException
import ru.altevel.mainmenu.domain.exceptions.MultiplySnoToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.ZeroRemaindersException
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfo
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider

import timber.log.Timber

/**
 * Holds no mutable state of its own: all order state is read from and written to
 * currentOrderProvider and the transaction sessions created per call.
 */
@PerApp
class AddOrIncrementOrderItemInCurrentOrderSyncUseCase @Inject constructor(
    private val orderUseCase: CreateOrderIfEmptySyncUseCase,
    private val updatePriceUseCase: UpdatePriceCurrentOrderSyncUseCase,
    private val productVariationRepository: IProductVariationRepository,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val menuItemRepository: IMenuItemRepository,
    private val sessionFactory: ITransactionSessionFactory,
    private val getOrderSnoUseCase: GetOrderSnoUseCase,
    private val buildInfoProvider: IBuildInfoProvider,
    private val kirgiziaUseCase: KirgiziaUseCase,
    private val checkDataMatrixStatusUseCase: CheckDataMatrixStatusUseCase
) : IMainMenuAddOrderItemUseCase {

    /**
     * Adds one unit with no modifiers, loyalty campaigns, stamps or marking codes. Because
     * checkRemainders is false, neither remainder check can throw on this path.
     */
    override fun addNewProductToOrder(
        variation: VariationModel,
        currentMenuCategoryId: UUID?,
        price: BigDecimal?
    ): Completable {
        return addOrIncrementOrderItemInCurrentOrder(
            variation = variation,
            modifierAndGroupArrayList = ArrayList(),
            modifiersPriceForOneItem = BigDecimal.ZERO,
            quantity = BigDecimal.ONE,
            currentMenuCategoryId = currentMenuCategoryId,
            bonus = false,
            appliedLoyaltyCampaignIds = null,
            stamps = null,
            price = price,
            markingData = emptyList(),
            checkRemainders = false,
            packCount = null
        )
    }

    /**
     * Only assembles the stream. The remainder check and the body of addToOrder run when the
     * returned Completable is subscribed. The flatMapCompletable body runs only after the earlier
     * parts of the concat have completed.
     */
    fun addOrIncrementOrderItemInCurrentOrder(
        variation: VariationModel,
        modifierAndGroupArrayList: List<MenuModifierAndGroup>,
        modifiersPriceForOneItem: BigDecimal,
        quantity: BigDecimal,
        currentMenuCategoryId: UUID?,
        bonus: Boolean,
        appliedLoyaltyCampaignIds: List<AppliedLoyaltyCampaignInfo>?,
        stamps: List<String>?,
        price: BigDecimal?,
        markingData: List<MarkingData>,
        checkRemainders: Boolean,
        packCount: BigDecimal?
    ): Completable {
        // A null price becomes zero before it is logged or checked; addToOrder receives it as given.
        val realPrice = price ?: BigDecimal.ZERO
        timber().i(
            "addOrIncrementOrderItemInCurrentOrder " +
                    "variationId: ${variation.id} modifierAndGroupArrayList: $modifierAndGroupArrayList " +
                    "quantity: $quantity currentMenuCategoryId: $currentMenuCategoryId bonus: $bonus " +
                    "appliedLoyaltyCampaignIds: $appliedLoyaltyCampaignIds stamps: $stamps price: $realPrice markingData: $markingData"
        )

        // Completable.fromAction turns anything thrown by addToOrder into an error of the stream.
        // This covers the advance-order, duplicate-stamp, remainder and SNO exceptions. A caught
        // SQLException is not among them: it is logged and the stream still completes.
        val addToOrder = orderUseCase.createOrderIfEmpty()
            .flatMapCompletable { order ->
                Completable.fromAction {
                    addToOrder(
                        variationModel = variation,
                        modifierAndGroupArrayList = modifierAndGroupArrayList,
                        modifiersPriceForOneItem = modifiersPriceForOneItem,
                        quantity = quantity,
                        currentMenuCategoryId = currentMenuCategoryId,
                        bonus = bonus,
                        appliedLoyaltyCampaignIds = appliedLoyaltyCampaignIds,
                        stamps = stamps,
                        price = price,
                        markingData = markingData,
                        checkRemainders = checkRemainders,
                        order = order,
                        packCount = packCount
                    )
                }
            }
        val updatePrice = if (!bonus) {
            updatePriceUseCase.updatePriceForCurrentOrder()
        } else {
            //При добавлении бонусной позиции цена заказа
            // и цены товаров не пересчитываются.
            Completable.complete()
        }
        // Compares only the requested quantity with the variation model's remainder; the sum with
        // an already present line is checked later inside addToOrder. It receives realPrice, so
        // the exception carries zero when no price was passed.
        val checkRemaindersCompletable = checkZeroRemainders(
            variation,
            modifierAndGroupArrayList,
            modifiersPriceForOneItem,
            realPrice,
            quantity,
            currentMenuCategoryId,
            markingData,
            stamps,
            checkRemainders,
            packCount
        )
        // concatArray subscribes to each part in turn and stops at the first error. A failing tax
        // or remainder check therefore never reaches addToOrder, and the price recalculation runs
        // only after the line has been added, so it sees the new line.
        return Completable.concatArray(
            checkKgTaxationCategory(variation),
            checkRemaindersCompletable,
            addToOrder,
            updatePrice
        )
    }

    @Throws(ZeroRemaindersException::class)
    private fun addToOrder(
        variationModel: VariationModel,
        modifierAndGroupArrayList: List<MenuModifierAndGroup>,
        modifiersPriceForOneItem: BigDecimal,
        quantity: BigDecimal,
        currentMenuCategoryId: UUID?,
        bonus: Boolean,
        appliedLoyaltyCampaignIds: List<AppliedLoyaltyCampaignInfo>?,
        stamps: List<String>?,
        price: BigDecimal?,
        markingData: List<MarkingData>,
        checkRemainders: Boolean,
        order: Order,
        packCount: BigDecimal?
    ) {
        timber().i("addToOrder")

        // An advance order accepts no products at all, so this check comes before any lookup or
        // mutation.
        if (currentOrderProvider.isCurrentOrderAdvance()) {
            timber().i("throw AddProductToAdvanceOrderException")
            throw AddProductToAdvanceOrderException
        }

        // The match key includes price, falling back to the model's price when none is given. Two
        // lines of the same variation priced 100 and at the default 120 therefore stay separate
        // rather than being merged.
        val orderItem = currentOrderProvider.findOrderItemByVariationAndModifiers(
            variationId = variationModel.id,
            modifierAndGroupArrayList = modifierAndGroupArrayList,
            bonus = bonus,
            price = price ?: variationModel.priceValue
        )
        timber().i("found order item: ${orderItem?.description}")

        // The repository variation supplies the remainder, alcohol, excise and marking details.
        // When it is null, both remainder checks are skipped and a new line gets null product,
        // name and variation fields.
        val variation = productVariationRepository.queryProductVariationById(variationModel.id)
        timber().i("found variation: $variation")
        val needToIncrementOrderItem = orderItem != null
        timber().i("needToIncrementOrderItem: $needToIncrementOrderItem, orderItem: ${orderItem?.id}")

        try {
            if (needToIncrementOrderItem) {
                // Only the first stamp of the list is considered. A stamp already on the line is
                // rejected only when it is of excise type; a repeated non-excise stamp is accepted
                // and the quantity still grows. An unseen stamp is appended to the line.
                if (variation?.alcoholDetails()?.isAlcohol == true) {
                    if (!stamps.isNullOrEmpty()) {
                        if (orderItem?.alcoholStamps?.contains(stamps.first()) == true) {
                            timber().i("stamp found")
                            if (ExciseHelper.isExciseType(stamps.first())) {
                                timber().i("throw AlcoholStampDuplicateException")
                                throw AlcoholStampDuplicateException()
                            }
                        } else {
                            timber().i("add stamp: ${stamps.first()}")
                            orderItem?.addAlcoStamp((stamps.first()))
                        }
                    }
                }

                // The merged total is checked here. For example, with 2 already on the line, 1
                // requested and a remainder of 2, the total of 3 exceeds the remainder and throws
                // when checkRemainders and the tariff both require it. The exception carries the
                // requested 1 and the variation's own price.
                val newQuantity = orderItem?.quantity?.add(quantity)
                val remainderQuantity = variation?.remainderQuantity
                if (variation != null && remainderQuantity != null && newQuantity != null && checkRemainders && newQuantity > remainderQuantity && orderManagerActionsUseCase.needToCheckZeroRemaindersViaTariff()
                ) {
                    throw ZeroRemaindersException(
                        id = variation.id,
                        modifiers = modifierAndGroupArrayList,
                        modifiersPriceForOneItem = modifiersPriceForOneItem,
                        categoryId = currentMenuCategoryId,
                        markingData = markingData,
                        stamps = stamps,
                        price = variation.price,
                        quantity = quantity,
                        packCount = packCount
                    )
                }

                // Overwrites the line's modifier price, pack count and payment type with the
                // incoming values. Loyalty campaigns are replaced by a copy of the passed list,
                // which is empty when null, so campaigns previously on the line are dropped. The
                // price changes only when one was passed explicitly.
                orderItem?.let { item ->
                    item.currentModifiersPriceForOneItem = modifiersPriceForOneItem
                    item.quantity = newQuantity!!
                    item.packCount = packCount
                    item.paymentObjectType = variationModel.paymentObjectType
                    item.noRemainderLeft = orderManagerActionsUseCase.remaindersLeft(
                        item.quantity,
                        variation?.remainderQuantity,
                        modifierAndGroupArrayList
                    )
                    val appliedLoyaltyCampaignInfos = ArrayList<AppliedLoyaltyCampaignInfo>()
                    appliedLoyaltyCampaignInfos.addAll(appliedLoyaltyCampaignIds ?: emptyList())
                    item.appliedLoyaltyCampaignIds = appliedLoyaltyCampaignInfos

                    if (price != null) {
                        item.price = price
                    }
                    addMarkingDataToOrder(item, markingData)
                    // The entity is written before the provider is updated. If modifyEntity throws
                    // SQLException, updateItem is skipped, the error is only logged by the outer
                    // catch, and the Completable still completes.
                    sessionFactory.create().use { session ->
                        item.let { transactionItem ->
                            session.modifyEntity(transactionItem)
                        }
                    }
                    item.timber().i("update item: $item")
                    currentOrderProvider.updateItem(item)
                }
            } else {
                // For a new line only, an order holding an offset advance line must keep the new
                // product within the order's current taxation systems.
                checkOffsetAdvanceMultiplySnoCondition(variationModel.id)

                // Excise stamps must be unique across the whole order, so every existing line is
                // scanned. Non-excise stamps skip this scan.
                if (!stamps.isNullOrEmpty() && ExciseHelper.isExciseType(stamps.first())) {
                    currentOrderProvider.orderItems.forEach { item: IOrderItem ->
                        val duplicatesFound = hasAlcoStampsDuplicates(item, stamps.first())
                        if (duplicatesFound) {
                            timber().i("throw AlcoholStampDuplicateException")
                            throw AlcoholStampDuplicateException()
                        }
                    }
                }
                // For a new line only the requested quantity counts. For example, 5 requested
                // against a remainder of 3 throws when both flags allow.
                val remainderQuantity = variation?.remainderQuantity
                if (variation != null && remainderQuantity != null && checkRemainders && quantity > remainderQuantity && orderManagerActionsUseCase.needToCheckZeroRemaindersViaTariff()
                ) {
                    throw ZeroRemaindersException(
                        id = variation.id,
                        modifiers = modifierAndGroupArrayList,
                        modifiersPriceForOneItem = modifiersPriceForOneItem,
                        categoryId = currentMenuCategoryId,
                        markingData = markingData,
                        stamps = stamps,
                        price = variation.price,
                        quantity = quantity,
                        packCount = packCount
                    )
                }

                val newOrderItem = OrderItem()
                newOrderItem.order = order
                timber().i("create new order item: ${newOrderItem.description}")
                var menuCategory: MenuCategory? = null
                // The category is queried only when an id was given; otherwise parentCategory
                // stays null.
                if (currentMenuCategoryId != null) {
                    menuCategory = menuItemRepository.queryMenuCategoryById(currentMenuCategoryId)
                    timber().i("found menu category: $menuCategory")
                }
                newOrderItem.parentCategory = menuCategory
                newOrderItem.menuProduct = variation?.menuProduct
                val menuModifierAndGroups = ArrayList<MenuModifierAndGroup>()
                // The modifiers are copied into a new list, so later changes to the caller's list
                // do not alter the new line.
                menuModifierAndGroups.addAll(modifierAndGroupArrayList)
                newOrderItem.menuModifiers = menuModifierAndGroups
                newOrderItem.itemName = variation?.fullName
                // An explicit price wins; otherwise the repository variation's price is used,
                // which may be null if the variation was not found.
                newOrderItem.price = price ?: variation?.price
                newOrderItem.quantity = quantity
                newOrderItem.packCount = packCount
                newOrderItem.currentModifiersPriceForOneItem = modifiersPriceForOneItem
                newOrderItem.isBonus = bonus
                newOrderItem.paymentObjectType = variationModel.paymentObjectType
                newOrderItem.productVariation = ObjectUtil.deepCopy(variation as Serializable?) as ProductVariation?
                newOrderItem.noRemainderLeft = orderManagerActionsUseCase.remaindersLeft(
                    quantity,
                    variation?.remainderQuantity,
                    modifierAndGroupArrayList
                )
                val appliedLoyaltyCampaignInfos = ArrayList<AppliedLoyaltyCampaignInfo>()
                appliedLoyaltyCampaignInfos.addAll(appliedLoyaltyCampaignIds ?: emptyList())
                newOrderItem.appliedLoyaltyCampaignIds = appliedLoyaltyCampaignInfos
                // A new alcohol line stores just the first passed stamp; any further stamps in the
                // list are ignored.
                val alcoholDetails = variation?.alcoholDetails()
                if (alcoholDetails?.isAlcohol == true) {
                    if (!stamps.isNullOrEmpty()) {
                        newOrderItem.alcoholStamps = arrayListOf(stamps.first())
                    }
                }
                newOrderItem.isExcise = variation?.isExcise ?: false
                newOrderItem.isMarked = variation?.isMarked ?: false
                addMarkingDataToOrder(newOrderItem, markingData)
                newOrderItem.timber().i("[THREAD] check before saving ${newOrderItem.id}")
                // As in the update branch, the line is created in storage before the provider sees
                // it. A SQLException here means the item is never added to currentOrderProvider.
                sessionFactory.create().use { session ->
                    newOrderItem.let { transactionItem ->
                        session.createEntity(transactionItem)
                    }
                }
                newOrderItem.timber().i("[THREAD] check after saving ${newOrderItem.id}")
                newOrderItem.timber().i("add order item: $newOrderItem")
                currentOrderProvider.addItem(newOrderItem)
            }
        } catch (sqlException: SQLException) {
            Timber.e(sqlException)
        }
    }

    /**
     * Runs only on Kirgizia builds. If the taxation index is null or PaymentObjectType.getByName
     * yields null, the elvis operator turns the check into an immediate completion.
     */
    private fun checkKgTaxationCategory(variationModel: VariationModel): Completable {
        if (buildInfoProvider.isKirgizia) {
            return variationModel.taxationCategoryIndex
                ?.let { PaymentObjectType.getByName(it) }
                ?.let { kirgiziaUseCase.checkKgTaxationCategory(it) }
                ?: Completable.complete()
        }
        return Completable.complete()
    }

    /**
     * Runs before the order is created or touched, so an obviously excessive request fails without
     * side effects from addToOrder. Unlike addToOrder, it reads the remainder from the incoming
     * VariationModel.
     */
    private fun checkZeroRemainders(
        variationModel: VariationModel,
        modifierAndGroupArrayList: List<MenuModifierAndGroup>,
        modifiersPriceForOneItem: BigDecimal,
        price: BigDecimal,
        quantity: BigDecimal,
        currentMenuCategoryId: UUID?,
        markingData: List<MarkingData>,
        stamps: List<String>?,
        checkRemainders: Boolean,
        packCount: BigDecimal?
    ): Completable {
        return Completable.fromAction {
            if (checkRemainders && quantity > variationModel.remainderQuantity && orderManagerActionsUseCase.needToCheckZeroRemaindersViaTariff()
            ) {
                throw ZeroRemaindersException(
                    id = variationModel.id,
                    modifiers = modifierAndGroupArrayList,
                    modifiersPriceForOneItem = modifiersPriceForOneItem,
                    categoryId = currentMenuCategoryId,
                    markingData = markingData,
                    stamps = stamps,
                    price = price,
                    quantity = quantity,
                    packCount = packCount
                )
            }
        }
    }

    /**
     * Returns true only when the line is an AlcoholItem, its first stamp is of excise type, and
     * its stamps contain the given one. A line whose first stamp is non-excise is never flagged,
     * even if a later stamp matches.
     */
    private fun hasAlcoStampsDuplicates(item: IOrderItem, stamp: String): Boolean {
        timber().i("hasAlcoStampsDuplicates item: ${item.description} stamp: $stamp")
        val result = item is AlcoholItem &&
                item.alcoholStamps.let { stampList ->
                    !stampList.isNullOrEmpty() &&
                            ExciseHelper.isExciseType(stampList.first()) &&
                            stampList.contains(stamp)
                }
        timber().i("hasAlcoStampsDuplicates result: $result")
        return result
    }

    /**
     * Called on both branches before the session write, so codes and statuses are set on the
     * entity when it is saved. Beer-in-litres lines take the merging path; all others append every
     * code unconditionally.
     */
    private fun addMarkingDataToOrder(
        item: OrderItem,
        markingData: List<MarkingData>
    ) {
        timber().i("addMarkingDataToOrder item: ${item.description} markingData: $markingData")
        if (item.productVariation?.isBeerInLitresItem() == true) {
            addBeerInLitresMarkingDataInOrder(item, markingData)
            return
        }
        setActualMarkingDataUpdateTime(markingData)
        item.addMarkingData(markingData)
        // Each new code gets a status with UNKNOWN sync and FFD12 states and zeroed counters. Its
        // pack count and quantity are taken from the code; checkDataMatrixStatus then runs on the
        // whole item.
        markingData.forEach {
            item.addMarkingDataStatus(
                DataMatrixStatus(
                    markingDataId = it.id,
                    markingDataDM = it.dataMatrix,
                    realMarkingDataDM = it.realDataMatrix,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    syncStatus = DataMatrixStatus.SyncStatus.UNKNOWN,
                    null,
                    ffd12Status = DataMatrixStatus.FFD12Status.UNKNOWN,
                    0,
                    packCount = it.packCountString,
                    quantity = it.quantity
                )
            )
        }
        checkDataMatrixStatusUseCase.checkDataMatrixStatus(item)
    }

    /**
     * Проставляет кодам маркировки текущее время обновления
     * */
    private fun setActualMarkingDataUpdateTime(markingData: List<MarkingData>) {
        markingData.forEach {
            it.updatedTimeStamp = System.currentTimeMillis()
        }
    }

    /**
     * Merges incoming beer codes by data matrix instead of appending duplicates, and marks every
     * incoming code as unsold. For example, a stored code with 0.5 plus the same code with 0.3
     * becomes a single entry with 0.8, moved to the end of the list.
     */
    private fun addBeerInLitresMarkingDataInOrder(item: OrderItem, markingData: List<MarkingData>) {
        val newList = item.markingDatas.toMutableList()
        markingData.forEach { data ->
            data.isSold = false
            newList.firstOrNull { it.dataMatrix == data.dataMatrix }
                ?.let { oldData ->
                    newList.remove(oldData)
                    // If the incoming quantity is null, the stored quantity is left unchanged. If
                    // the stored quantity is null, add is never called and the elvis operator
                    // keeps it null.
                    data.quantity?.let {
                        oldData.quantity = (oldData.quantity?.add(data.quantity))
                            ?: oldData.quantity
                    }
                    newList.add(oldData)
                    // Works on a mutable copy of the statuses: it updates the matching status's
                    // quantity to the merged value, moves it to the end, and assigns the copy back
                    // to the item.
                    item.markingDataStatuses.toMutableList().apply {
                        firstOrNull { dm -> dm.markingDataDM == data.dataMatrix }?.let {
                            remove(it)
                            it.quantity = oldData.quantity
                            add(it)
                        }
                    }.also { item.markingDataStatuses = it }
                    timber().d("[BEER FLOW] Increment quantity orderItem: ${item.id}, data: $oldData")
                }
                ?: run {
                    newList.add(data)
                    item.addMarkingDataStatus(
                        DataMatrixStatus(
                            markingDataId = data.id,
                            markingDataDM = data.dataMatrix,
                            realMarkingDataDM = data.realDataMatrix,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            syncStatus = DataMatrixStatus.SyncStatus.UNKNOWN,
                            null,
                            ffd12Status = DataMatrixStatus.FFD12Status.UNKNOWN,
                            0,
                            packCount = data.packCountString,
                            quantity = data.quantity
                        )
                    )
                    timber().d("[BEER FLOW] Add new item to orderItem: ${item.id}, dm: ${data.dataMatrix}")
                }
        }
        // The item's code list is replaced in one assignment with a new ArrayList built from the
        // merged working list.
        item.markingData = ArrayList(newList)
        checkDataMatrixStatusUseCase.checkDataMatrixStatus(item)
    }

    /**
     * Only matters when the current order contains an offset advance line. blockingGet blocks the
     * calling thread until the SNO list arrives. If the product's taxation type is not in that
     * list, for example a list of [A] and a product of type B, the add is rejected.
     */
    private fun checkOffsetAdvanceMultiplySnoCondition(variationId: UUID) {
        timber().i("checkOffsetAdvanceMultiplySnoCondition variationId: $variationId")
        if (currentOrderProvider.offsetAdvanceOrderItem != null) {
            timber().i("offset advance order item not null")
            val taxationTypes = getOrderSnoUseCase.getCurrentOrderSnoList().blockingGet()
            val itemTaxationType = getOrderSnoUseCase.getTaxationTypeForProductVariation(variationId)
            timber().i("taxation types: $taxationTypes")
            timber().i("item taxation type: $itemTaxationType")
            if (itemTaxationType !in taxationTypes) {
                timber().i("throw MultiplySnoToAdvanceOrderException")
                throw MultiplySnoToAdvanceOrderException
            }
        }
    }
}
