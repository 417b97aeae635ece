/*
 * Turns product-card state into calls that add or change items in the current order, and builds
 * the list of properties the card shows. Product variations get their selected modifiers
 * collected, their marking data completed and their price adjusted against the MRC before being
 * added or incremented; other variation types are sent as services. A scanned data-matrix code is
 * looked up or, if the marking rules allow selling without documents, created new. It is then
 * matched to the selected variation, checked by the scanner use case and written back onto that
 * variation's marking data. For a marked product, addItemToOrder fails with
 * ScanDataMatrixException unless processScannedDataMatrix has filled that marking data first.
 */
package ru.altevel.mainmenu.domain.usecase

import android.util.Pair

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.datamatrix.model.CheckMrcPriceResult
import ru.altevel.mainmenu.domain.exceptions.DataMatrixEDOException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductNotSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductSoldException
import ru.altevel.mainmenu.domain.exceptions.ProductNotFoundException
import ru.altevel.mainmenu.domain.exceptions.ScanDataMatrixException
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ModifierModel
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductVariationTaxValueVM
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.mainmenu.presentation.productCard.model.IProductProperty
import ru.altevel.mainmenu.presentation.productCard.model.ModifierPropertyItem
import ru.altevel.mainmenu.presentation.productCard.model.ProductPropertyTitle
import ru.altevel.mainmenu.presentation.productCard.model.VariationPropertyItem
import ru.altevel.settings.data.SettingsRepository

/**
 * Holds no state of its own. Settings are read at call time, and the only object mutated is the
 * ProductCardModel passed in.
 */
class ProductCardInteractor @Inject constructor(
        private val credentialsManager: ICredentialsManager,
        private val settingsRepository: SettingsRepository,
        private val menuRepository: IMenuRepository,
        private val scannerUseCase: IMainMenuScannerUseCase,
        private val dataMatrixInteractor: DataMatrixInteractor,
        private val menuInteractor: IMenuInteractor,
        private val buildInfo: IBuildInfoProvider,
        private val getTaxesUseCase: GetTaxesUseCase,
        private val menuProductCardUseCase: IMainMenuProductCardUseCase
) {

    /**
     * The checkRemainders default is read from settings on each call. The service branch needs
     * item.serviceId to be non-null, because the double-bang throws otherwise.
     */
    fun addItemToOrder(item: ProductCardModel, itemProperties: List<IProductProperty>, checkRemainders: Boolean = settingsRepository.checkRemainders): Completable {

        if (item.selectedVariation?.variationModelType == VariationModelType.PRODUCT) {
            // A marked product with no marking data gives an error Completable rather than a
            // thrown exception. The error carries the name, variation id, product type and price
            // the caller needs to ask for a scan.
            if (item.selectedVariation?.isMarked == true && item.selectedVariation?.markingData.isNullOrEmpty()) {
                return Completable.error(ScanDataMatrixException(item.name, item.selectedVariation!!.id, item.selectedVariation!!.productType, item.priceForOneItem))
            }

            // Non-empty initial marking data replaces whatever the variation holds before the item
            // is submitted.
            if (!item.initialMarkingData.isNullOrEmpty()) {
                item.selectedVariation?.markingData = item.initialMarkingData
            }

            return addToOrderWithoutChecks(item, itemProperties, checkRemainders)
        } else {
            return menuProductCardUseCase.addOrderItemServiceInCurrentOrder(
                item!!.serviceId!!,
                item.selectedVariation?.id,
                item.appointmentId,
                item.quantity,
                item.priceForOneItem,
                false
            )
        }
    }

    /**
     * Skips the marking-presence check done by addItemToOrder but still requires a non-null
     * selectedVariation.
     */
    fun addToOrderWithoutChecks(item: ProductCardModel, itemProperties: List<IProductProperty>, checkRemainders: Boolean): Completable {

        // Only selected ModifierPropertyItem entries become id/group pairs. Titles and variation
        // items in the list are ignored.
        val selectedModifiers = ArrayList(itemProperties.filterIsInstance<ModifierPropertyItem>().filter { it.selected }.map {
            MenuModifierAndGroup(
                menuModifierId = it.id,
                menuModifierGroupId = it.modifierGroupId
            )
        })
        val selectedVariation = item.selectedVariation!!

        // Mutates each MarkingData in place and returns the same objects. For weighted milk with
        // no quantity, or for beer in liters, quantity and units come from the card. Otherwise an
        // empty packCountString becomes "quantity/packCount", truncated by toInt, so quantity 2.7
        // with packCount 10.0 gives "2/10".
        val markingData = selectedVariation.markingData?.map { markingData ->
            if ((selectedVariation.isMarkedWeightMilk && markingData.quantity == null) || selectedVariation.isMarkedBeerInLiters) {
                markingData.quantity = item.quantity
                markingData.units = selectedVariation.productUnitShortName
            } else if (item.packCount != null && markingData.packCountString.isNullOrEmpty()) {
                markingData.packCountString = "${item.quantity.toInt()}/${item.packCount!!.toInt()}"
            }
            markingData
        }

        // The category falls back to the menu's current category. The price passes through the MRC
        // adjustment, and absent marking data becomes an empty list.
        return menuProductCardUseCase.addOrIncrementOrderItemInCurrentOrder(
            selectedVariation,
            ArrayList(selectedModifiers),
            getSelectedModifiersPrice(item, itemProperties),
            item.quantity,
            item.menuCategoryItemId ?: menuInteractor.getCurrentCategoryMenuItemId(),
            false,
            item.stamps,
            getPriceForPaymentIfMrcExists(item.priceForOneItem, selectedVariation.mrc, item),
            markingData ?: emptyList(),
            checkRemainders,
            item.packCount
        )
    }



    /**
     * Free-price items are forwarded unchanged with no checks.
     */
    fun addItemToOrder(item: AddFreePriceItemModel): Completable {

        return menuProductCardUseCase.addFreePriceItemInCurrentOrder(item)

    }

    /**
     * Products are modified using the current remainder setting, with no marking check. Other
     * types send only id, variation id, quantity and price.
     */
    fun modifyItemInOrder(item: ProductCardModel, itemProperties: List<IProductProperty>): Completable {

        if (item.selectedVariation?.variationModelType == VariationModelType.PRODUCT) {
            return modifyItemInOrderWithoutChecks(item, itemProperties, settingsRepository.checkRemainders)
        } else {
            return menuProductCardUseCase.modifyItemInOrder(
                item.id,
                item.selectedVariation?.id,
                item.quantity,
                item.priceForOneItem
            )
        }
    }

    /**
     * Unlike the add path, this sends priceForOneItem as is, with no MRC adjustment and no marking
     * data.
     */
    fun modifyItemInOrderWithoutChecks(item: ProductCardModel, itemProperties: List<IProductProperty>, checkRemainders: Boolean): Completable {
        val selectedModifiers = ArrayList(itemProperties.filterIsInstance<ModifierPropertyItem>().filter { it.selected }.map {
            MenuModifierAndGroup(
                menuModifierId = it.id,
                menuModifierGroupId = it.modifierGroupId
            )
        })

        return menuProductCardUseCase.modifyItemVariationsInOrder(
            item.id,
            item.selectedVariation!!.id,
            ArrayList(selectedModifiers),
            getSelectedModifiersPrice(item, itemProperties),
            item.quantity,
            item.priceForOneItem,
            checkRemainders,
            item.packCount
        )
    }

    /**
     * compareTo treats 0.00 as zero, so a free variation's price is editable by anyone. A null
     * variation or price falls through to the role check.
     */
    fun isPriceEditable(item: ProductCardModel): Boolean {
        return if (item.selectedVariation?.priceValue?.compareTo(BigDecimal.ZERO) == 0) {
            true
        } else {
            credentialsManager.isCurrentUserHasRole("ROLE_POS_EDIT_PRODUCTS_PRICE")
        }
    }

    fun isWeightEditable(item: ProductCardModel): Boolean {
        return item.needToEnterWeight()
    }

    /**
     * Builds a fresh list on every access and queries the tax use case each time, so callers
     * should cache the result if they read it repeatedly.
     */
    val taxInfo: MutableList<ProductVariationTaxValueVM> get() {
        return mutableListOf<ProductVariationTaxValueVM>()
                .also {
                    for (productVariationTaxValue in getTaxesUseCase.getProductVariationTaxValues()) {
                        val tax = ProductVariationTaxValueVM()

                        tax.name = productVariationTaxValue.name
                        tax.isDef = productVariationTaxValue.isDefaultProductTax
                        tax.taxSection = ProductVariationTaxValue.getTaxSectionForValue(productVariationTaxValue.tax)

                        it.add(tax)
                    }
                }
    }

    /**
     * Two flags pick one of four lists: full or short, and Kyrgyz or default.
     */
    val paymentObjectTypes: List<PaymentObjectType> get() {
        return if (settingsRepository.useFullPaymentObjectList) {
            if (buildInfo.isKirgizia)
            PaymentObjectType.getKirgiziaFullList()
            else
                PaymentObjectType.getFullList()
        } else {
            if (buildInfo.isKirgizia)
            PaymentObjectType.getKirgiziaShortList()
            else
                PaymentObjectType.getShortList()
        }
    }

    /**
     * fromCallable defers the repository queries until subscription and emits a single map.
     */
    fun getModifiers(
        item: ProductCardModel
    ): Flowable<HashMap<ModifierGroupInfo, List<ModifierModel>>> {

        return Flowable.fromCallable {

            val modifiers = HashMap<ModifierGroupInfo, List<ModifierModel>>()

            item.modifierGroups?.sortedByDescending { it.isRequired }?.forEach { modifierGroup ->
                val list = ArrayList<ModifierModel>()
                // The second component of each link is the modifier. Null or deleted modifiers are
                // skipped, so a group whose modifiers are all deleted still maps to an empty list.
                menuRepository.queryMenuModifierGroupLinksByGroupId(modifierGroup.id)?.forEach linkForEach@{ (_, modifier) ->

                    if (modifier == null || modifier.isDeleted) return@linkForEach

                    list.add(ModifierModel(modifier))
                }
                modifiers[modifierGroup] = list
            }

            modifiers
        }
    }

    /**
     * Returns an empty list when there are neither variations nor modifiers.
     */
    fun getProperties(
        item: ProductCardModel,
        variations: List<VariationModel>?,
        modifiersMap: HashMap<ModifierGroupInfo, List<ModifierModel>>?
    ): List<IProductProperty> {

        val properties = ArrayList<IProductProperty>()

        if (variations.isNullOrEmpty() && modifiersMap.isNullOrEmpty()) return properties

        // The variation section appears only with two or more variations. Its title depends on the
        // first variation's type, so a list mixing types is labeled by its first entry.
        if (variations!!.size > 1) {
            if (variations.first().variationModelType == VariationModelType.PRODUCT) {
                properties.add(ProductPropertyTitle(titleRes = R.string.order_item_details_variations_title, required = false))
            } else {
                properties.add(ProductPropertyTitle(titleRes = R.string.order_item_details_specialists, required = false))
            }

            variations.forEach { variation ->
                val selected = item.selectedVariation?.id == variation.id
                properties.add(
                    VariationPropertyItem(
                        variation.id,
                        variation.name ?: "",
                        variation.priceValue,
                        selected,
                        if (settingsRepository.showRemainders) variation.remainderCount else null
                    )
                )
            }
        }

        // Because !isRequired sorts false first, required groups come first, then order is by
        // name. The id tie-break stops two groups with equal names from comparing equal and
        // collapsing into one key of the sorted map.
        modifiersMap
            ?.toSortedMap(
                compareBy<ModifierGroupInfo> { !it.isRequired }
                    .thenBy { it.name }
                    .thenBy { it.id }
            )
            ?.forEach { (modifierGroup, modifiers) ->

                properties.add(
                    ProductPropertyTitle(
                        title = modifierGroup.name,
                        required = modifierGroup.isRequired
                    )
                )

                modifiers.forEach { modifier ->
                    val selected = item.selectedModifiers?.any { it == modifier.id } ?: false

                    properties.add(
                        ModifierPropertyItem(
                            modifier.id,
                            modifier.name,
                            modifier.priceValue,
                            selected,
                            modifierGroup.id
                        )
                    )
                }
            }

        return properties
    }

    /**
     * Each required group needs at least one selected ModifierPropertyItem with its group id. A
     * required group with no items in the list also fails. No groups at all yields true.
     */
    fun requiredModifiersSelected(item: ProductCardModel, itemProperties: List<IProductProperty>): Boolean {
        if (!item.modifierGroups.isNullOrEmpty()) {
            item.modifierGroups!!.filter { it.isRequired }.forEach { requiredModifierGroup ->
                val modifiers = itemProperties.filterIsInstance<ModifierPropertyItem>().filter { requiredModifierGroup.id == it.modifierGroupId }

                if (modifiers.none { it.selected }) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Sums the prices of selected modifiers; for example, 50 and 30 give 80. The result is zero
     * when the card has no modifier groups or the list is empty.
     */
    fun getSelectedModifiersPrice(item: ProductCardModel, itemProperties: List<IProductProperty>): BigDecimal {
        var modifiersPrice = BigDecimal.ZERO

        if (!item.modifierGroups.isNullOrEmpty() && itemProperties.isNotEmpty()) {
            itemProperties.filterIsInstance<ModifierPropertyItem>().filter { it.selected }.forEach { modifier ->
                modifiersPrice = modifiersPrice.add(modifier.price)
            }
        }

        return modifiersPrice
    }

    fun processScannedDataMatrix(
        dataMatrix: String,
        item: ProductCardModel,
        errorAction: (title: Int, message: Int) -> Unit
    ): Completable {

        // Requires a selected variation. Its product type drives both the lookup and the marking
        // rules.
        val selectedVariation = item.selectedVariation!!

        val productType = selectedVariation.productType

        // The Boolean in the pair marks marking data that is not yet stored and must be saved. Any
        // error from the search, not only a missing code, switches to the marking-rules fallback.
        return dataMatrixInteractor.searchByDataMatrix(dataMatrix, productType)
            .map { Pair(it, false) }
            .onErrorResumeNext(
                dataMatrixInteractor.getMarkingRules(productType)
                    .flatMap { markingRules ->

                        timber()
                            .i("searching for markingRules for productType ${productType.name}, sellWithoutDocs is ${markingRules.sellWithoutDocs}")

                        // Selling without documents lets the code be accepted by creating marking
                        // data locally for the selected variation.
                        if (markingRules.sellWithoutDocs) {
                            val markingData =
                                dataMatrixInteractor.createMarkingDataForVariation(
                                    dataMatrix,
                                    item.selectedVariation!!.id,
                                    item.selectedVariation!!.productType
                                )
                            return@flatMap Single.just(
                                Pair(
                                    markingData,
                                    true
                                )
                            )
                        } else {
                            // Otherwise the scan fails with DataMatrixEDOException.
                            return@flatMap Single.error<Pair<MarkingData, Boolean>>(DataMatrixEDOException())
                        }
                    }
            )
            .flatMapCompletable { markingDataRetrieved ->

                val markingData = markingDataRetrieved.first
                var needToInsertMarkingDataToDb = markingDataRetrieved.second

                // Quantity and units from a stored record are cleared so stale values cannot carry
                // over; a weight parsed below may set them again.
                markingData.quantity = null
                markingData.units = null

                val price = item.priceForOneItem


                markingData.realDataMatrix = dataMatrix
                // Recomputed from the current quantity and pack count, or null when there is no
                // pack count.
                markingData.packCountString = item.packCount?.let {
                    "${item.quantity.toInt()}/${item.packCount!!.toInt()}"
                }

                val selectedVariationId = item.selectedVariation?.id
                // A code bound to a different variation is rejected, with sold and unsold codes
                // raising different exceptions. Throwing inside this lambda turns into an error of
                // the returned Completable.
                if (markingData.productVariationId != null && selectedVariationId != markingData.productVariationId) {
                    if (markingData.isSold) {
                        throw DataMatrixFromAnotherProductSoldException()
                    } else {
                        throw DataMatrixFromAnotherProductNotSoldException()
                    }
                }

                // The variation is loaded by the marking data's own id. A null id or a missing row
                // both end in ProductNotFoundException.
                val productVariation = markingData.productVariationId
                    ?.let { markingDataVariationId ->
                        menuRepository.queryProductVariationById(
                            markingDataVariationId,
                            false
                        )
                    }

                if (productVariation == null) {
                    throw ProductNotFoundException()
                }


                // Parsing uses the loaded variation's product type. A weight in the code
                // overwrites the card quantity, so later add calls use the scanned weight.
                val dmdData = dataMatrixInteractor.parseDataMatrix(
                    dataMatrixString = dataMatrix,
                    productType = productVariation.productType
                )

                val weight = dmdData?.weight
                if (weight != null) {
                    item.quantity = weight
                    markingData.quantity = weight
                    markingData.units = productVariation.productUnit?.shortName
                    // the weight from the code has to be stored with the marking data
                    needToInsertMarkingDataToDb = true
                }


                // Checks run against the price captured before any changes. The mutations below
                // sit inside defer so they happen only after the checks complete without error.
                return@flatMapCompletable scannerUseCase.runDataMatrixChecks(
                    price = price,
                    productVariation = productVariation,
                    markingData = markingData,
                    errorAction = errorAction
                )
                    .andThen(Completable.defer {

                        // Copies the MRC so getPriceForPaymentIfMrcExists can validate against it
                        // when the item is added.
                        item.selectedVariation?.mrc = productVariation.mrc

                        if (needToInsertMarkingDataToDb) {
                            timber().i("needToInsertMarkingDataToDb, dataMatrix is $dataMatrix, productVariationId is ${productVariation.id}")
                            // The saved record, not the local object, becomes the variation's
                            // single marking entry.
                            return@defer dataMatrixInteractor.saveMarkingDataForVariation(markingData)
                                .doOnSuccess { item.selectedVariation?.markingData = listOf(it) }
                                .ignoreElement()
                        } else {
                            item.selectedVariation?.markingData = listOf(markingData)
                            return@defer Completable.complete()
                        }
                    })
            }
    }

    /**
     * Returns the price unchanged for an unmarked variation or for a marked one without marking
     * data. A null variation falls through to validation.
     */
    private fun getPriceForPaymentIfMrcExists(price: BigDecimal, mrc: BigDecimal?, item: ProductCardModel): BigDecimal {
        val firstVariation = item.selectedVariation
        if (firstVariation != null && (!firstVariation.isMarked || (firstVariation.isMarked && firstVariation.markingData.isNullOrEmpty()))) {
            return price
        }

        val minPrice = scannerUseCase.validateMrc(
            price = Money.createOrZero(price),
            mrc = if (mrc == null) null else Money.createOrZero(mrc)
        )

        // Only an InvalidPrice result replaces the price. If validation returns InvalidPrice with
        // correctPrice 120 for a price of 100, then 120 is charged.
        return if (minPrice is CheckMrcPriceResult.InvalidPrice) minPrice.correctPrice.value else price
    }

}
