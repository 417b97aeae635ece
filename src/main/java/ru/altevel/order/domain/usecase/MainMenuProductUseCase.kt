/*
 * Decides whether a tapped menu product, a scanned block, a chosen variation or a transport ticket
 * may enter the current order, and removes scanned marking codes from order items. Each entry
 * point builds an Rx chain: refuse while the order is in payment, fill the item model's modifier
 * and variation flags, resolve and cache its first variation, then run validators. Each validator
 * either passes the model on or throws a typed exception that tells the caller what to do next,
 * such as open details, scan a code or pick a beer tap. The item model is mutated along the way
 * (withModifiers, moreThanOneVariation, firstVariation, stamps) and later steps read those fields,
 * so the step order matters.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.data.db.model.AlcoholDetails
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.AlcoholIsMarkedException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotDeletedException
import ru.altevel.mainmenu.domain.exceptions.InvalidPaymentObjectTypeAddException
import ru.altevel.mainmenu.domain.exceptions.InvalidSupplierException
import ru.altevel.mainmenu.domain.exceptions.MarkedPartialSoldDeniedException
import ru.altevel.mainmenu.domain.exceptions.NeedToSetOnTapException
import ru.altevel.mainmenu.domain.exceptions.OpenProductDetailsException
import ru.altevel.mainmenu.domain.exceptions.OrderInPaymentException
import ru.altevel.mainmenu.domain.exceptions.ScanDataMatrixException
import ru.altevel.mainmenu.domain.exceptions.SelectBeerTapException
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductMenuItemModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.order.contract.IOrderPaymentUseCase
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.transport.domain.usecase.RoutesInteractor

/**
 * App-scoped and holding only its injected collaborators; all order state it reads or changes
 * lives behind currentOrderProvider.
 */
@PerApp
class MainMenuProductUseCase @Inject constructor(
    private val menuUseCase: INewMenuUseCase,
    private val dividedBySnoOrdersInteractor: DividedBySnoOrdersInteractor,
    private val alcoInteractorProvider: AlcoInteractorProvider,
    private val routesInteractor: RoutesInteractor,
    private val settingsRepository: SettingsRepository,
    private val orderPaymentUseCase: IOrderPaymentUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val ffD12UseCase: FFD12UseCase,
    private val buildInfoProvider: IBuildInfoProvider,
    private val addOrIncrementOrderItemInCurrentOrderSyncUseCase: AddOrIncrementOrderItemInCurrentOrderSyncUseCase,
    private val addFreePriceItemInCurrentOrderSyncUseCase: AddFreePriceItemInCurrentOrderSyncUseCase,
    private val dataMatrixInteractor: DataMatrixInteractor,
    private val deleteDataMatrixUseCase: DeleteDataMatrixUseCase,
    private val scannersManager: IScannersManager,
    private val mainMenuPreferencesHelper: MainMenuPreferencesHelper,
    private val beerUseCase: BeerMainMenuUseCase,
) : IMainMenuProductUseCase {

    /**
     * Removes a scanned code only when it matches the code the delete dialog was opened for; any
     * other outcome fails with DataMatrixNotDeletedException.
     */
    override fun deleteDataMatrix(dataMatrix: String, params: DeleteDataMatrixDialogParams): Completable {
        val orderItem = currentOrderProvider.findOrderItemById(params.orderItemId, false) as? OrderItem

        // The crypto tail is stripped using the item's product type, so the same physical code
        // compares equal to the stored one. If the item is missing, the product type passed is
        // null.
        val dataMatrixWithoutCryptoTail = dataMatrixInteractor.getDataMatrixWithoutCryptoTail(
            dataMatrix = dataMatrix,
            productType = orderItem?.productVariation?.productType
        )
        // Both a matching code and an existing item are required; scanning a different pack's
        // code, or an item id no longer in the order, gives the error branch.
        return if (dataMatrixWithoutCryptoTail == params.dataMatrix && orderItem != null) {
            deleteDataMatrixUseCase.deleteDataMatrix(orderItem = orderItem, dataMatrix = dataMatrixWithoutCryptoTail)
        } else {
            Completable.error(DataMatrixNotDeletedException())
        }
    }

    override fun addFreePriceItemInCurrentOrder(addFreePriceItemModel: AddFreePriceItemModel): Completable {
        return addFreePriceItemInCurrentOrderSyncUseCase.addFreePriceItemInCurrentOrder(addFreePriceItemModel)
    }

    /**
     * A throw inside any doOnNext or flatMap step ends the chain with that exception, so later
     * steps run only if earlier ones passed. validateProductType runs before any variation lookup.
     * Flags are set before getFirstVariation because checkProductDialog, reached via
     * tryAddToOrder, reads them.
     */
    override fun clickOnProduct(item: ProductMainMenuItemModel, menuCategoryItemId: UUID?): Completable {
        timber().i("clickOnProduct ${item.itemId} ${item.name}")

        return checkAllowAddItemToOrder()
            .doOnNext { initModifiersFlag(item) }
            .doOnNext { initVariationsFlag(item) }
            .doOnNext { validateProductType(item) }
            .flatMap { getFirstVariation(item) }
            .flatMap { validateAgentScheme(it) }
            .flatMap { validateSno(it) }
            .flatMap { checkPaymentObjectType(it) }
            .flatMap { checkAlcoholDetails(it, item) }
            .flatMap { validateBeer(it) }
            .flatMapCompletable { tryAddToOrder(it, menuCategoryItemId) }
    }

    /**
     * For beer sold in litres this never emits. It throws SelectBeerTapException when the first
     * variation is on at least one tap. Otherwise, including when firstVariation is null, it
     * throws NeedToSetOnTapException. Any other product passes through unchanged.
     */
    private fun validateBeer(model: ProductMainMenuItemModel): Flowable<ProductMainMenuItemModel> =
        if (model.isBeerInLitres()) {
            model.firstVariation?.let {
                // blockingGet waits on the thread running the chain until the tap count arrives.
                val count = beerUseCase.getBeerTapCount(it.id).blockingGet()
                if (count >= 1) {
                    throw SelectBeerTapException(it)
                }
            }
            throw NeedToSetOnTapException()
        } else {
            Flowable.just(model)
        }

    /**
     * Skips the payment-status check and every validator. It adds exactly one unit at list price
     * with no modifiers, marks or remainder check, then starts a transport payment for that price.
     */
    override fun clickOnProductTransport(item: ProductMainMenuItemModel, menuCategoryItemId: UUID?): Completable {
        timber().i("clickOnProductTransport ${item.itemId} ${item.name}")

        return getFirstVariation(item)
            .flatMap {
                // toSingleDefault re-emits the variation after the add completes, so the next
                // steps still have its price.
                addOrIncrementOrderItemInCurrentOrderSyncUseCase.addOrIncrementOrderItemInCurrentOrder(
                    variation = it,
                    modifierAndGroupArrayList = arrayListOf(),
                    modifiersPriceForOneItem = BigDecimal.ZERO,
                    quantity = BigDecimal.ONE,
                    currentMenuCategoryId = menuCategoryItemId,
                    bonus = false,
                    appliedLoyaltyCampaignIds = null,
                    stamps = null,
                    price = it.priceValue,
                    markingData = listOf(),
                    checkRemainders = false,
                    packCount = null
                ).toSingleDefault(it).toFlowable()
            }
            .flatMap {
                // Pairs the variation with freshly generated ticket data so the payment step gets
                // both the sum and the ticket.
                routesInteractor.generateTicketData().map { ticketData ->
                    Pair(it, ticketData)
                }
            }
            .flatMapCompletable {
                orderPaymentUseCase.createTransportPayment(
                    sum = it.first.priceValue,
                    ticketData = it.second
                )
            }
    }

    /**
     * Adds a whole block at once: the quantity is the number of marks, so 10 scanned marks add 10
     * units with those marks attached.
     */
    private fun addBlockToOrder(
        item: ProductMainMenuItemModel,
        productVariationModel: VariationModel,
        menuCategoryItemId: UUID?
    ): Completable {
        // Marks come from the main menu model's first variation, not from productVariationModel.
        // Copying dataMatrix into realDataMatrix happens as soon as this method is called, before
        // the dialog check runs, so the copy stays even if that check throws.
        val realMarks = item.mainMenuItemModel.firstVariation?.markingData ?: emptyList()
        realMarks.forEach {
            it.realDataMatrix = it.dataMatrix
        }
        return checkProductDialog(item, menuCategoryItemId)
            .andThen(Completable.defer {
                this.addOrIncrementOrderItemInCurrentOrderSyncUseCase.addOrIncrementOrderItemInCurrentOrder(
                    variation = productVariationModel,
                    modifierAndGroupArrayList = arrayListOf(),
                    modifiersPriceForOneItem = BigDecimal.ZERO,
                    quantity = realMarks.size.toBigDecimal(),
                    currentMenuCategoryId = menuCategoryItemId,
                    bonus = false,
                    appliedLoyaltyCampaignIds = null,
                    stamps = null,
                    price = productVariationModel.priceValue,
                    markingData = realMarks,
                    checkRemainders = settingsRepository.checkRemainders,
                    packCount = null
                )
            })
    }

    /**
     * A shorter path than clickOnProduct: there is no product type, supplier, payment object,
     * alcohol, beer or data matrix check, only payment status, flags, first variation and tax
     * system.
     */
    override fun tryToAddBlockToOrder(item: ProductMainMenuItemModel, menuCategoryItemId: UUID?): Completable {
        timber().i("tryToAddBlockToOrder ${item.itemId} ${item.name}")

        return checkAllowAddItemToOrder()
            .doOnNext { initModifiersFlag(item) }
            .doOnNext { initVariationsFlag(item) }
            .flatMap { getFirstVariation(item) }
            .flatMap { validateSno(it) }
            .flatMapCompletable { addBlockToOrder(item, it, menuCategoryItemId) }
    }

    /**
     * Used when the variation is already chosen, for example from a details screen. The caller's
     * modifiers, marks, stamps and optional overrides go straight to the add use case after the
     * tax system check.
     */
    override fun addVariationToOrder(
        variationId: UUID,
        modifiers: List<MenuModifierAndGroup>,
        modifierPrice: BigDecimal,
        currentCategoryId: UUID?,
        markingData: List<MarkingData>,
        stamps: List<String>?,
        checkRemainders: Boolean,
        price: BigDecimal?,
        quantity: BigDecimal?,
        packCount: BigDecimal?,
    ): Completable {
        timber().i("addVariationToOrder: $variationId")
        // If no variation has this id, the callable yields null, which RxJava 2 turns into an
        // error before anything is added.
        return Flowable.fromCallable {
            menuUseCase.getVariationById(variationId)?.toVariationModel()
        }
            .flatMap { validateSno(it) }
            .flatMapCompletable {
                timber().i("addVariationToOrder: for ${it.id} ${it.name}")
                addOrIncrementOrderItemInCurrentOrderSyncUseCase.addOrIncrementOrderItemInCurrentOrder(
                    variation = it,
                    modifierAndGroupArrayList = modifiers,
                    modifiersPriceForOneItem = modifierPrice,
                    quantity = quantity ?: BigDecimal.ONE,
                    currentMenuCategoryId = currentCategoryId,
                    bonus = false,
                    appliedLoyaltyCampaignIds = null,
                    stamps = stamps,
                    price = price ?: it.priceValue,
                    markingData = markingData,
                    checkRemainders = settingsRepository.checkRemainders && checkRemainders,
                    packCount = packCount
                )
            }
    }

    /**
     * Emits one value: whether the order is in payment. With no current order the comparison is
     * false, so adding is allowed. The logged value is the inverse, meaning "allowed".
     */
    private fun checkAllowAddItemToOrder(): Flowable<Boolean> {
        val order = currentOrderProvider.order

        return Flowable.just(order?.status == OrderStatus.Payment)
            .doOnNext {
                timber().i("checkAllowAddItemToOrder: ${!it}")
                if (it) {
                    throw OrderInPaymentException()
                }
            }
    }

    private fun initModifiersFlag(item: ProductMainMenuItemModel) {
        // Queried only while the flag is null, so the modifier group count is read once per item
        // model and then reused.
        if (item.withModifiers == null) item.withModifiers = menuUseCase.modifierGroupsCount(item.productId) > 0L
        timber().i("initModifiersFlag: ${item.withModifiers}")
    }

    private fun initVariationsFlag(item: ProductMainMenuItemModel): ProductMainMenuItemModel {
        // Unlike the modifier flag, this is recomputed on every call; it is true only from two
        // variations up, so 1 gives false and 2 gives true.
        val moreThanOneVariation = menuUseCase.variationsCount(item.productId) > 1L
        timber().i("initVariationsFlag: $moreThanOneVariation")
        item.moreThanOneVariation = moreThanOneVariation
        return item
    }

    /**
     * Lazily loads and caches the first variation on the item, so later steps and later taps reuse
     * the same object, including any marking data already on it. The !! makes a product without
     * variations end the chain with a NullPointerException.
     */
    private fun getFirstVariation(item: ProductMainMenuItemModel): Flowable<VariationModel> {
        return Flowable.fromCallable {
            val vm = if (item.firstVariation == null) {
                val firstVariation = menuUseCase.getFirstVariation(item.productId)!!
                val vm = firstVariation.toVariationModel()
                item.firstVariation = vm

                timber().i("getFirstVariation has been set: ${vm.id} ${vm.name} price: ${vm.priceValue} ")

                vm
            } else {
                timber().i("getFirstVariation has been already set: ${item.firstVariation?.id} ${item.firstVariation?.name} price: ${item.firstVariation?.priceValue}")

                item.firstVariation!!
            }

            vm
        }
    }

    /**
     * Rejects products whose type is UNKNOWN before any further lookup.
     */
    private fun validateProductType(vm: ProductMainMenuItemModel) {
        if (vm.productType == ProductType.UNKNOWN) {
            throw UnknownProductTypeException()
        }
    }

    /**
     * Applies only while isNewFFd() is false. A variation with a supplier is refused if the order
     * has any item with a different non-null supplier. With supplier A in the order, adding B
     * throws InvalidSupplierException; items without a supplier, or a variation without one, never
     * trigger it.
     */
    private fun validateAgentScheme(vm: VariationModel): Flowable<VariationModel> {
        return Completable.fromCallable {
            val supplierId = vm.supplierId
            if (
                !this.ffD12UseCase.isNewFFd() &&
                supplierId != null &&
                this.currentOrderProvider.anyItems { it.supplierId != null && it.supplierId != supplierId }
            ) {
                throw InvalidSupplierException()
            }
        }.toSingleDefault(vm).toFlowable()
    }

    /**
     * Succeeds by re-emitting the same variation, so it can sit in a flatMap chain.
     */
    private fun validateSno(vm: VariationModel) = dividedBySnoOrdersInteractor.checkVariationSnoIsAvailable(vm)
        .toSingleDefault(vm)
        .toFlowable()

    /**
     * Returns the item unchanged for non-alcohol, for alcohol that is neither marked nor coded,
     * and when alcohol details are missing. Otherwise it goes through checkAlcohol, which for
     * marked alcohol always ends in an error.
     */
    private fun checkAlcoholDetails(vm: VariationModel, item: ProductMainMenuItemModel): Flowable<ProductMainMenuItemModel> {
        val alcoholDetails = vm.alcoholDetails

        if (alcoholDetails == null) {
            timber().i("checkAlcoholDetails: not alcohol")
            return Flowable.just(item)
        }

        if (alcoholDetails.isAlcohol) {
            if (alcoholDetails.alcoholCode.isNullOrEmpty() && !alcoholDetails.isAlcoholMarked) {
                // Алкоголь не маркирован и не имеет кода
                timber().i("checkAlcoholDetails: not alcohol")
                return Flowable.just(item)
            }

            return checkAlcohol(item, alcoholDetails, vm.barcode)
                .doOnNext {
                    // Only unmarked alcohol reaches this point with a code. The early return above
                    // excluded an empty code, so the !! cannot fail here, and the stamp list
                    // becomes that single code.
                    if (!it.isAlcoholMarked) {
                        item.stamps = listOf(it.alcoholCode!!)
                    }
                }
                .flatMap { Flowable.just(item) }
        } else {
            timber().i("checkAlcoholDetails: not alcohol")
            return Flowable.just(item)
        }
    }

    /**
     * Only Kirgizia builds check this. Expense and non-expense items may not share an order.
     */
    private fun checkPaymentObjectType(vm: VariationModel): Flowable<VariationModel> {
        //Нельзя добавить в заказ позиции с PaymentObjectType.PAYMENT_FUNDS переданные как часть трат в том чеке, где они имеют не такой PaymentObjectType
        if (buildInfoProvider.isKirgizia) {
            // An existing item whose paymentObjectType is null counts as non-expense here. An
            // order holding such an item therefore refuses an expense item, while the second
            // branch never treats it as an expense.
            if (vm.paymentObjectType.isExpense && currentOrderProvider.anyItems { it.paymentObjectType?.isExpense != true }) {
                timber().i("Kirgizia not PAYMENT_FUNDS items exist")
                throw InvalidPaymentObjectTypeAddException()
            } else if (!vm.paymentObjectType.isExpense && currentOrderProvider.anyItems { it.paymentObjectType?.isExpense == true }) {
                timber().i("Kirgizia PAYMENT_FUNDS items exist")
                throw InvalidPaymentObjectTypeAddException()
            }
        }
        return Flowable.just(vm)
    }

    /**
     * If the product needs its details screen, this throws OpenProductDetailsException carrying
     * the full model with all variations, and modifiers when present; the caller opens the screen
     * instead of adding. Otherwise it completes and the add may go on.
     */
    private fun checkProductDialog(item: ProductMainMenuItemModel, menuCategoryItemId: UUID?): Completable {
        return Completable.fromCallable {
            timber().i("checkProductDialog for ${item.itemId} ${item.name}")
            if (needToOpenProductDetails(item)) {
                // A marked variation that may be sold partially is refused earlier if the order
                // already holds part of a pack of it.
                if (item.firstVariation?.markedAndCanBePartialSold() == true) {
                    timber().i("markedAndCanBePartialSold for ${item.itemId} ${item.name} is true")
                    if (!partialSoldCanBeAddedToOrder(item.firstVariation!!.id)) {
                        throw MarkedPartialSoldDeniedException()
                    }
                }

                timber().i("needToOpenProductDetails for ${item.itemId} ${item.name}")

                throw OpenProductDetailsException(
                    item = getProductMenuItemModel(item),
                    menuCategoryItemId = menuCategoryItemId,
                    zeroPrice = item.isZeroPrice,
                    stamps = item.stamps
                )
            }
        }
    }

    /**
     * Demands a scan for marked goods: unless the variation is explicitly unmarked, an empty or
     * missing mark list throws ScanDataMatrixException with what the scan screen needs. A null
     * firstVariation passes.
     */
    private fun checkDataMatrix(item: ProductMainMenuItemModel): Completable {
        return Completable.fromCallable {
            timber().i("checkDataMatrix for variation ${item.firstVariation?.id} ${item.name}")
            when {
                item.firstVariation?.isMarked == false -> Unit
                else -> item.firstVariation?.let { variation ->
                    val dataMatrix = variation.markingData
                    if (dataMatrix.isNullOrEmpty()) {
                        throw ScanDataMatrixException(
                            productName = variation.name!!,
                            productVariationId = variation.id,
                            productType = variation.productType,
                            currentPrice = variation.priceValue
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the details check, the data matrix check and then the add in that order. Each later
     * step is deferred so it is built only after the previous one succeeds, and it reads
     * item.firstVariation at that moment.
     */
    override fun tryAddToOrder(item: ProductMainMenuItemModel, menuCategoryItemId: UUID?): Completable {
        val firstVariation = item.firstVariation
        timber().i("tryAddToOrder: null stamps = ${item.stamps.isNullOrEmpty()}, firstVariation = ${firstVariation?.id}")
        return checkProductDialog(item, menuCategoryItemId)
            .andThen(Completable.defer { checkDataMatrix(item) })
            .andThen(Completable.defer {
                this.addOrIncrementOrderItemInCurrentOrderSyncUseCase.addOrIncrementOrderItemInCurrentOrder(
                    variation = item.firstVariation!!,
                    modifierAndGroupArrayList = arrayListOf(),
                    modifiersPriceForOneItem = BigDecimal.ZERO,
                    quantity = if (item.weightBarcodeModel != null) {
                        item.weightBarcodeModel!!.getQuantity(item.firstVariation?.productUnitType) ?: BigDecimal.ONE
                    } else {
                        BigDecimal.ONE
                    },
                    currentMenuCategoryId = menuCategoryItemId,
                    bonus = false,
                    appliedLoyaltyCampaignIds = null,
                    stamps = item.stamps,
                    price = item.firstVariation!!.priceValue,
                    markingData = item.firstVariation?.markingData ?: emptyList(),
                    checkRemainders = settingsRepository.checkRemainders,
                    packCount = null
                )
            })
    }

    /**
     * True only when the scanner manager asks for the message, the new fiscal format is on, the
     * user has not switched the message off, and the type is one of the listed ones; a null type
     * gives false.
     */
    override fun needToShowVcomMessage(item: ProductType?): Boolean = scannersManager.needToShowVcomMessage() && ffD12UseCase.isNewFFd()
            && mainMenuPreferencesHelper.getDoNotShowVcomMessage().not()
            && ((item == ProductType.TIRES)
            || (item == ProductType.PERFUMERY)
            || (item == ProductType.LIGHT_INDUSTRY)
            || (item == ProductType.PHOTO_EQUIPMENT)
            || (item == ProductType.MILK)
            || (item == ProductType.SHOES)
            || (item == ProductType.WATER)
            || (item == ProductType.BEER)
            || (item == ProductType.FUR)
            || (item == ProductType.ANTISEPTIC)
            || (item == ProductType.BIO))

    /**
     * Fills the model for the details screen: all variations always, and modifiers only when
     * withModifiers is true.
     */
    private fun getProductMenuItemModel(item: ProductMainMenuItemModel): ProductMenuItemModel {
        val productMenuItemModel = ProductMenuItemModel.toProductMenuItemModel(item)

        with(productMenuItemModel) {
            variations = menuUseCase.getAllVariations(menuProductId) ?: emptyList()
            if (item.withModifiers == true) {
                modifiers = menuUseCase.getAllModifiers(menuProductId) ?: emptyList()
            }
        }
        return productMenuItemModel
    }

    /**
     * True for several variations, modifiers or zero price, or for a non-integer unit without a
     * weight barcode. Marked milk with no marks yet is excepted, so it skips the details screen
     * and checkDataMatrix then asks for a scan. A loose weighed product without a barcode opens
     * details.
     */
    private fun needToOpenProductDetails(item: ProductMainMenuItemModel): Boolean {
        return (item.moreThanOneVariation || item.withModifiers == true || item.isZeroPrice)
                || (!item.isUnitTypeInteger()
                && item.weightBarcodeModel == null
                && !(item.firstVariation?.isMarked == true && (item.firstVariation?.productType == ProductType.MILK)
                && (item.firstVariation?.markingData?.size ?: 0) == 0))
    }

    /**
     * The filter lets only marked alcohol reach the availability check. Unmarked alcohol skips
     * straight to re-emitting the details. Marked alcohol that passes the check then throws
     * AlcoholIsMarkedException, with an empty code when the barcode is null, so it never emits
     * normally.
     */
    private fun checkAlcohol(item: ProductMainMenuItemModel, details: AlcoholDetails, code: String?): Flowable<AlcoholDetails> {
        return Flowable.just(details)
            .doOnNext {
                timber().i("checkAlcohol: isAlcohol=${it.isAlcohol} isAlcoholMarked=${it.isAlcoholMarked} code=${it.alcoholCode}")
            }
            .filter { it.isAlcohol && it.isAlcoholMarked }
            .flatMapSingle { alcoInteractorProvider.chooseAlcoInteractor() }
            .flatMapCompletable { it.checkAvailable() }
            .andThen(Flowable.just(details))
            .doOnNext {
                if (it.isAlcoholMarked) {
                    throw AlcoholIsMarkedException(item = item, code = code ?: "")
                }
            }
    }

    /**
     * Returns false as soon as the order holds an item of this variation with a non-null, non-zero
     * pack count. Items with a null or zero pack count do not block.
     */
    private fun partialSoldCanBeAddedToOrder(variationId: UUID): Boolean {
        currentOrderProvider.orderItemList.forEach { orderItem ->
            val packCount = orderItem.packCount
            if (
                orderItem.productVariationId != null &&
                orderItem.productVariationId == variationId &&
                !packCount.isNullOrZero()
            ) {
                return false
            }
        }
        return true
    }

}
