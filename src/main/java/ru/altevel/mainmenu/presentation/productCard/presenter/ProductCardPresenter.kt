/*
 * Runs the product card screen of the order menu. It holds the ProductCardModel given to setModel
 * and keeps quantity, price, the selected variation and modifiers in step with the view. It turns
 * the add, modify and delete buttons into Rx calls on the interactor and use cases, which close
 * the card on success. setModel must run before attachView, because attachView subscribes to
 * scanner events and may connect scales that read item. In touch mode (touchModeOnly) the user
 * fills a free-form item field by field: each selector updates touchModeFilledModel, and the add
 * button checks those flags before the item is built. Marked goods go through a scan dialog whose
 * callbacks count accepted codes against dmCount and close the card once enough are added.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.ObjectUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.isZero
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.kirgizia.domain.exceptions.KgNotSupportedTaxationCategoryException
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.data.db.model.AlcoholDetails
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.utils.ProductTypeHelper
import ru.altevel.mainmenu.domain.exceptions.AddProductToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAddedInDefferedOrder
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAlreadyAddedException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAlreadyAddedInAnotherOrderItemException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixChildIsSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixEDOException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductNotSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixHasNoWeightException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixIsSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotFoundException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixWrongProductTypeException
import ru.altevel.mainmenu.domain.exceptions.FFd12DatamatrixBufferException
import ru.altevel.mainmenu.domain.exceptions.FFd12DeviceNotSupportException
import ru.altevel.mainmenu.domain.exceptions.FFd12IsmNotCorrectException
import ru.altevel.mainmenu.domain.exceptions.InvalidPaymentObjectTypeModifyException
import ru.altevel.mainmenu.domain.exceptions.ProductNotFoundException
import ru.altevel.mainmenu.domain.exceptions.ScanBarcodeException
import ru.altevel.mainmenu.domain.exceptions.ScanDataMatrixException
import ru.altevel.mainmenu.domain.exceptions.SubscriptionDataMatrixDisableException
import ru.altevel.mainmenu.domain.exceptions.ZeroRemaindersException
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ModifierModel
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor
import ru.altevel.mainmenu.presentation.productCard.contract.IProductCardView
import ru.altevel.mainmenu.presentation.productCard.model.FieldType
import ru.altevel.mainmenu.presentation.productCard.model.IProductProperty
import ru.altevel.mainmenu.presentation.productCard.model.ModifierPropertyItem
import ru.altevel.mainmenu.presentation.productCard.model.VariationPropertyItem
import ru.altevel.scales.domain.IScaleManager
import ru.altevel.scales.domain.ScaleManager
import ru.altevel.scales.domain.model.CommonWeightModel
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber
import java.text.DecimalFormat

private const val DEFAULT_UNIT = "шт"
/**
 * Weight quantities show up to three fraction digits with trailing zeros dropped, so 1.500 shows
 * as "1.5" and 2.000 as "2".
 */
private val SCALES_WEIGHT_FORMAT = DecimalFormat("#.###")
/**
 * Piece quantities show as whole numbers; updateCount has already rounded them to scale 0 before
 * they get here.
 */
private val DEFAULT_WEIGHT_FORMAT = DecimalFormat("#")


/**
 * Moxy generates the viewState from this annotation, and every call to the view in this class goes
 * through that viewState.
 */
@InjectViewState
class ProductCardPresenter @Inject constructor(
    private val scaleManager: IScaleManager,
    private val subscriptionHelper: SubscriptionHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val interactor: ProductCardInteractor,
    private val settingsRepository: SettingsRepository,
    private val scannerManager: IScannersManager,
    private val menuProductCardUseCase: IMainMenuProductCardUseCase,
    private val createProductUseCase: CreateProductUseCase,
    private val mainMenuProductUseCase: IMainMenuProductUseCase,
    private val mainMenuPreferencesHelper: MainMenuPreferencesHelper,
    private val productTypeHelper: ProductTypeHelper
) : BasePresenter<IProductCardView>() {

    // Set only by setModel and read by nearly every other member, so calling them first throws for
    // an uninitialized lateinit property.
    private lateinit var item: ProductCardModel
    // Last state passed to setScalesState; it tells scales that stopped working apart from scales
    // that never worked.
    private var isScaleEnabled = false
    // Variation and modifier rows given to the view; positions here are the indexes passed to
    // notifyPropertyChanged, and the list goes to the interactor on add and modify.
    private val itemProperties = ArrayList<IProductProperty>()
    // Fixed when the presenter is built: true when the subscription has expired and the build is
    // not isKirgizia. It switches the card to free-form touch entry, makes isWeight true and
    // enables the field checks.
    private val touchModeOnly = subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia

    // Units loaded by loadProductUnits, sorted by shortName; lookups by shortName in touch mode
    // find nothing until that load finishes.
    var units: List<ProductUnit> = emptyList()
        private set

    // Chooses one layout in this order: touch mode, catalog position, free price, common product,
    // so touch mode wins over the other flags. The steps after the when then run for every layout:
    // they clear an unmeasured weight, round and show the quantity, and load properties.
    fun setModel(model: ProductCardModel) {
        item = model
        when {
            touchModeOnly -> {
                // An item already in the order preselects its saved type, unit, tax section and
                // payment object; the add button stays off until a selector change runs
                // checkSpinnersAndRefreshRightButton.
                if (model.fromOrder()) {
                    viewState.setRightButtonEnabled(false)
                    viewState.updateWithTouchModeProduct(model)
                    // The saved pack count text is shown with the field disabled;
                    // checkPackCountConditions enables it later if its conditions hold.
                    viewState.setWeightInPackState(false, model.packCount.toString())

                    loadProductTypes(item.productType)
                    loadProductUnits(item.productUnit)
                    loadTaxValues(item.taxSection)
                    loadPaymentObjects(item.paymentObject)
                } else {
                    viewState.setRightButtonEnabled(false)
                    viewState.updateWithTouchModeProduct(model)

                    // A new free-form item starts with nothing selected, so the matching
                    // touchModeFilledModel flags stay false.
                    loadProductTypes(null)
                    loadProductUnits(null)
                    loadTaxValues(null)
                    loadPaymentObjects(null)
                }
            }
            // Catalog positions offer only the taxes the position carries, while free price items
            // get the full tax and payment object lists and common products let the interactor
            // decide whether price and weight can be edited.
            item.isCatalog -> {
                viewState.updateWithCatalogPosition(item, item.getCatalogTaxes())
            }
            item.freePrice() -> {
                viewState.updateWithFreePriceProduct(item, interactor.taxInfo, interactor.paymentObjectTypes)
            }
            else -> {
                viewState.updateWithCommonProduct(item, interactor.isPriceEditable(item), interactor.isWeightEditable(item), buildInfoProvider.isKirgizia, needToEnterPackCount())
            }
        }
        // Runs before updateCount, so a quantity it resets to zero is the one that gets rounded
        // and shown.
        setWeightToEmptyWithoutScales()
        // fromUI false makes updateView redraw the count field as well as the total.
        updateCount(item.quantity, false)
        loadVariationsAndModifiers()
        SigmaAnalytics.logEventEnd("DURATION_PRODUCT_CARD_OPEN")
    }

    // The payment object list comes straight from the interactor; a null selection leaves nothing
    // selected.
    private fun loadPaymentObjects(selectedPaymentObjectType: PaymentObjectType?) {
        val paymentObjectTypes = interactor.paymentObjectTypes
        timber().d("Load Payment Obj list, selected item = %s", selectedPaymentObjectType)
        viewState.preparePaymentObjectTypes(paymentObjectTypes, selectedPaymentObjectType, touchModeOnly)
    }

    private fun loadTaxValues(selectedTaxSection: Int?) {
        val taxValues = interactor.taxInfo

        // Turns the saved tax section into a list index. With entries whose taxSection is 1 and 3,
        // a section of 3 gives index 1. A section not in the list gives -1, which takeIf turns
        // into null, and a null section also gives null.
        val selectedTaxPosition = selectedTaxSection?.let { taxSection ->
            taxValues.indexOfFirst { it.taxSection.toInt() == taxSection }
        }?.takeIf { it >= 0 }

        timber().d("Load Taxes list, selected index = %s", selectedTaxPosition)
        viewState.prepareTaxUnits(taxValues, selectedTaxPosition, touchModeOnly)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Stops the main menu from handling scanner input while the card exists; onDestroy turns
        // it back on. The second argument is a tag built from the class name.
        scannerManager.setScannerProcessingMainMenuDisabled(true, "${this::class.java.simpleName}:96")
    }

    override fun attachView(view: IProductCardView) {
        super.attachView(view)
        // Both of these are tied to the attached view: the scanner subscription ends with
        // untilDetach and detachView disconnects the scales, so each attach sets them up again.
        subscribeScannerEvent()
        connectScales()
    }

    // Only in touch mode: it recomputes whether the pack weight field applies and then enables the
    // add button whatever fields are filled. The full check runs in areAllFieldsInTouchModeFilled
    // when the button is pressed.
    private fun checkSpinnersAndRefreshRightButton() {
        if (!touchModeOnly) {
            timber().d("Skip right button check touchModeOnly == %s", touchModeOnly)
            return
        }
        checkPackCountConditions()
        setRightButtonEnabled()
    }

    private fun setRightButtonEnabled() {
        timber().d("Right button ENABLED ")
        viewState.setRightButtonEnabled(true)
    }

    private fun checkPackCountConditions() {
        // The weight-in-pack field applies only when a unit is chosen, that unit is not "шт", the
        // chosen product type is packable and the item is marked. A marked item of a packable type
        // with a unit other than "шт" enables it; switching the unit to "шт" disables it again.
        if (touchModeFilledModel.isMeasurementUnitSelected &&
            !isProductUnitIsPiece() &&
            isSelectedProductTypePackable() &&
            item.isMarked == true
        ) {
            timber().d("Weight in pack ENABLED")
            viewState.setWeightInPackState(true)
            touchModeFilledModel.isPackWeightEnabledInTouchMode = true
        } else {
            timber().d("Weight in pack DISABLED ")
            viewState.setWeightInPackState(false)
            touchModeFilledModel.isPackWeightEnabledInTouchMode = false
        }
    }

    // item.unit holds the shortName of the chosen unit (see selectProductUnit), so a plain text
    // comparison is enough.
    private fun isProductUnitIsPiece(): Boolean = item.unit == "шт"

    private fun isSelectedProductTypePackable() = item.productType?.packable == true

    fun onNdsSelected(ndsIndex: Int?) {
        timber().d("NDS selected index = %s", ndsIndex)
        // A null index means the tax spinner has no selection, which clears isNdsSelected.
        if (ndsIndex == null) {
            touchModeFilledModel.isNdsSelected = false
            checkSpinnersAndRefreshRightButton()
        } else {
            touchModeFilledModel.isNdsSelected = true
            checkSpinnersAndRefreshRightButton()
        }
    }

    private fun loadProductUnits(selectedUnit: UUID?) {
        // Units are sorted by shortName before they are stored. The saved unit id is then mapped
        // back to its shortName, or to null when no loaded unit has that id. Errors are only
        // logged, which leaves units empty.
        createProductUseCase.getAllProductUnits()
            .flatMap { Single.just(it.toTypedArray()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productUnits ->
                    productUnits.sortBy { it.shortName }
                    units = productUnits.toList()
                    val selectedItem = selectedUnit?.let { unitId ->
                        units.firstOrNull { it.id == unitId }
                    }?.shortName
                    viewState.prepareProductUnits(units, selectedItem, touchModeOnly)
                },
                { e -> Timber.e(e) }
            )
            .untilDestroy()
    }

    private fun subscribeScannerEvent() {
        // onBackpressureLatest keeps only the newest event when the main thread falls behind; null
        // or blank scanner data is dropped and the rest goes to the view.
        scannerManager.scannerEventProcessor
            .onBackpressureLatest()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe(
                { event ->
                    event.scannerData?.takeIf { it.isNotBlank() }?.also { viewState.onScannerVcomEventReceived(it) }
                },
                { e -> timber().e(e) }
            )
            .untilDetach()
    }

    override fun detachView(view: IProductCardView) {
        // The scales are released before the view goes, so the weight listener stops writing into
        // item; attachView connects them again.
        scaleManager.disconnect()
        super.detachView(view)
    }

    fun onClickDeleteButton() {
        SigmaAnalytics.deleteProductCard()

        timber().i("delete item from order with name: ${item.name}")
        // orderItemId must be set or the !! throws; the card closes only after the delete
        // succeeds, and a failure is only logged.
        menuProductCardUseCase.deleteOrderItem(item.orderItemId!!)
            .subscribeIOAndObserveMain()
            .subscribe(
                { this.closeView() },
                { e -> timber().e(e) }
            )
            .untilDestroy()
    }

    // For catalog positions: an item already in the order is modified in place with the new name
    // and its current price, quantity, tax section and payment object. Otherwise a free price item
    // carrying the catalog position is added. Both paths close the card on success.
    fun onClickAddToOrderCatalogItem(name: String) {
        timber().i("onClickAddToOrderCatalogItem add item to order with name: ${item.name}")
        SigmaAnalytics.logEventStart("DURATION_ADD_TO_ORDER")
        if (item.fromOrder()) {
            // taxSection must be non-null here; the !! throws for an item without one.
            menuProductCardUseCase.modifyItemInOrder(item.id, name, item.priceForOneItem, item.quantity, item.taxSection!!, item.paymentObjectType)
                .subscribeIOAndObserveMain()
                .doAfterTerminate { SigmaAnalytics.logEventEnd("DURATION_ADD_TO_ORDER") }
                .subscribe(
                    { this.closeView() },
                    { e ->
                        when (e) {
                            is InvalidPaymentObjectTypeModifyException -> {
                                // Only this error is shown to the user; all other failures are
                                // logged and the card stays open.
                                viewState.showError(R.string.error, R.string.payment_object_modify_error)
                            }
                            else -> {
                                timber().e(e)
                            }
                        }
                    }
                )
                .untilDestroy()
        } else {
            val model = createAddFreePriceItemModel(name)
            mainMenuProductUseCase.addFreePriceItemInCurrentOrder(model)
                .subscribeIOAndObserveMain()
                .doAfterTerminate { SigmaAnalytics.logEventEnd("DURATION_ADD_TO_ORDER") }
                .subscribe(
                    { this.closeView() },
                    { e -> timber().e(e) }
                )
                .untilDestroy()
        }
    }

    // Adds a touch mode item that needs no code scan. Progress on the add button stops on both
    // outcomes, and the DURATION_ADD_TO_ORDER event ends after either.
    private fun addItemToOrderInTouchMode(item: AddFreePriceItemModel) {
        interactor.addItemToOrder(item)
            .subscribeIOAndObserveMain()
            .doAfterTerminate { SigmaAnalytics.logEventEnd("DURATION_ADD_TO_ORDER") }
            .subscribe(
                {
                    viewState.stopRightButtonProgress()
                    this.closeView()
                },
                { e ->
                    viewState.stopRightButtonProgress()
                    timber().e(e)
                }
            )
            .untilDestroy()
    }

    private fun onClickAddToOrderInTouchMode(
        name: String,
        taxSectionIndex: Int,
        paymentObjectTypeIndex: Int,
        unit: String?,
        quantity: String,
        isExcise: Boolean,
        isMarked: Boolean
    ) {
        // Both indexes point into interactor.taxInfo and interactor.paymentObjectTypes, so they
        // must be valid positions in those lists or the lookup throws. The unit is matched by
        // shortName against units and gives a null id when no loaded unit matches.
        val taxSection = interactor.taxInfo[taxSectionIndex].taxSection
        val paymentObjectType = interactor.paymentObjectTypes[paymentObjectTypeIndex]
        val productUnitId = units.firstOrNull { it.shortName == unit }?.id
        val productType = item.productType ?: ProductType.OTHER

        // The entered values are written into item first, because addFreePriceItem and the later
        // scan callbacks read price, quantity, unit and pack count from item rather than from
        // their arguments.
        item.apply {
            this.name = name
            this.taxSection = taxSection.toInt()
            this.paymentObject = paymentObjectType
            this.productUnit = productUnitId
            this.unit = unit
            // A comma counts as decimal separator, so "1,5" becomes 1.5; text that is not a number
            // throws here.
            this.quantity = quantity.replace(',', '.').toBigDecimal()
            this.isExcise = isExcise
            this.isMarked = isMarked
        }

        // An item already in the order is replaced: the old order line is deleted, and the new one
        // is added only after that succeeds. A failed delete is only logged and nothing is added.
        if (item.fromOrder()) {
            menuProductCardUseCase.deleteOrderItem(item.orderItemId!!)
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        timber().i("Removing old item completed. Start creating new one")
                        addFreePriceItem(
                            isMarked,
                            name,
                            productType,
                            unit,
                            taxSection.toInt(),
                            productUnitId,
                            paymentObjectType,
                            isExcise
                        )
                    },
                    { e -> timber().e(e) }
                ).untilDetach()
        } else {
            addFreePriceItem(
                isMarked,
                name,
                productType,
                unit,
                taxSection.toInt(),
                productUnitId,
                paymentObjectType,
                isExcise
            )
        }
    }

    private fun addFreePriceItem(
        isMarked: Boolean,
        name: String,
        productType: ProductType,
        unit: String?,
        taxSection: Int,
        productUnitId: UUID?,
        paymentObjectType: PaymentObjectType,
        isExcise: Boolean
    ) {
        // Marked items are not added here. The scan dialog opens, and processScannedDataMatrix
        // adds the item once a code is read, while processNoScannedDataMatrix adds it without one.
        if (isMarked) {
            // The price shown in the dialog uses the quantity as entered, before it may be reduced
            // to one below.
            val currentPrice = item.quantity.multiply(item.priceForOneItem)
            val itemCount = item.quantity.toInt()

            viewState.showScanDataMatrixDialog(
                name,
                productType,
                currentPrice,
                this::processScannedDataMatrix,
                this::processNoScannedDataMatrix
            )

            // Several pieces need one code each, so the item is added one unit per scan. Example:
            // quantity 3 with unit "шт" sets dmCount to 3 and quantity to 1, and shows mark 1 of 3
            // when scannedDm is still 0.
            if (needToScanMultipleDm(isMarked, unit, itemCount)) {
                dmCount = itemCount
                // With the pack weight field enabled and filled, the quantity stays as entered
                // instead of dropping to one.
                item.quantity = if (touchModeFilledModel.isPackEnabledAndCountEntered()) {
                    item.quantity
                } else {
                    timber().d("item.quantity = BigDecimal.ONE")
                    BigDecimal.ONE
                }
                viewState.updateMarkCount(scannedDm + 1, itemCount)
            } else {
                // Any other marked item, a single piece or a non-piece unit, needs exactly one
                // code.
                dmCount = 1
            }

            timber().d("Will scan %s DM", dmCount)
        } else {
            addItemToOrderInTouchMode(
                AddFreePriceItemModel(
                    item.quantity,
                    name,
                    item.priceForOneItem,
                    taxSection,
                    productUnitId = productUnitId,
                    productType = productType,
                    paymentObjectType = paymentObjectType,
                    isExcise = isExcise,
                    isMarked = isMarked,
                    packCount = item.packCount,
                    unit = unit
                )
            )
        }
    }

    // Example: marked, "шт" and count 2 give true; count 1, or a unit other than "шт", gives
    // false. The count comes from toInt, so 2.7 counts as 2.
    private fun needToScanMultipleDm(isMarked: Boolean, measurementUnit: String?, itemCount: Int) = isMarked && measurementUnit == "шт" && itemCount > 1

    /**
     * При нажатии на кнопку добавить -  добавляется в заказ данный продукт.
     */
    fun onClickAddToOrder(
        name: String,
        taxSectionIndex: Int,
        paymentObjectTypeIndex: Int,
        units: String?,
        quantity: String,
        weightInPack: String,
        isExcise: Boolean,
        isMarked: Boolean
    ) {
        timber().i("onClickAddToOrder add item to order with name: ${item.name}")
        // The pack weight text is read only when touch mode enabled the field; otherwise any
        // earlier pack count is cleared. A comma becomes a dot, so "0,5" gives 0.5. A lone ".",
        // blank text or unparsable text gives zero.
        if (touchModeFilledModel.isPackWeightEnabledInTouchMode) {
            val weightInPackValue = try {
                val value = weightInPack.trim { it <= ' ' }.replace(",", ".")
                if (value != "." && value.isNotBlank()) BigDecimal(value) else BigDecimal.ZERO
            } catch (e: Exception) {
                BigDecimal.ZERO
            }
            item.packCount = weightInPackValue
        } else {
            item.packCount = null
        }

        // In touch mode nothing is sent unless every required field is filled. Outside touch mode
        // the private overload modifies the order line using only the name and the two indexes.
        if (touchModeOnly) {
            if (areAllFieldsInTouchModeFilled()) {
                onClickAddToOrderInTouchMode(name, taxSectionIndex, paymentObjectTypeIndex, units, quantity, isExcise, isMarked)
            }
        } else {
            onClickAddToOrder(name, taxSectionIndex, paymentObjectTypeIndex)
        }
    }

    // Marks the field as an error in the view when it is not filled and returns the fill state
    // unchanged.
    private fun isFieldFilled(type: FieldType, fieldToValidate: Boolean): Boolean {
        viewState.updateState(type, !fieldToValidate)
        return fieldToValidate
    }

    private fun areAllFieldsInTouchModeFilled(): Boolean {
        // Each field is checked into its own variable before they are combined, so every unfilled
        // field is marked at once, not only the first one.
        val isProductNameFilled = isFieldFilled(FieldType.ProductName, touchModeFilledModel.isProductNameEntered)
        val isPriceFilled = isFieldFilled(FieldType.Price, touchModeFilledModel.isPriceSelected)
        val isQuantityFilled = isFieldFilled(FieldType.Quantity, touchModeFilledModel.isQuantitySelected)
        val isMeasurementUnitFilled = isFieldFilled(FieldType.MeasurementUnit, touchModeFilledModel.isMeasurementUnitSelected)
        val isNdsFilled = isFieldFilled(FieldType.Nds, touchModeFilledModel.isNdsSelected)
        val isPaymentObjectFilled = isFieldFilled(FieldType.PaymentObject, touchModeFilledModel.isPaymentObjectSelected)
        val isProductTypeFilled = isFieldFilled(FieldType.ProductType, touchModeFilledModel.isProductTypeSelected)

        var res = isProductNameFilled &&
            isPriceFilled &&
            isQuantityFilled &&
            isMeasurementUnitFilled &&
            isNdsFilled &&
            isPaymentObjectFilled &&
            isProductTypeFilled

        if (touchModeFilledModel.isPackWeightEnabledInTouchMode) {
            // The pack count check comes first in the && so it is marked even when another field
            // has already failed.
            res = isFieldFilled(FieldType.PackCount, touchModeFilledModel.isPackCountEntered) && res
        }

        // On failure the button progress stops here, since no request follows that would stop it.
        if (!res) {
            viewState.stopRightButtonProgress()
        }
        return res
    }

    private fun onClickAddToOrder(
        name: String,
        taxSectionIndex: Int,
        paymentObjectTypeIndex: Int
    ) {
        timber().i("onClickAddToOrder add item to order with name: ${item.name}")
        SigmaAnalytics.logEventStart("DURATION_ADD_TO_ORDER")

        // Modifies the order line identified by item.id with the current price and quantity; the
        // indexes must be valid positions in the interactor's lists. Only the payment object error
        // reaches the user.
        menuProductCardUseCase.modifyItemInOrder(
            item.id,
            name,
            item.priceForOneItem,
            item.quantity,
            interactor.taxInfo[taxSectionIndex].taxSection.toInt(),
            interactor.paymentObjectTypes[paymentObjectTypeIndex]
        )
            .subscribeIOAndObserveMain()
            .doAfterTerminate { SigmaAnalytics.logEventEnd("DURATION_ADD_TO_ORDER") }
            .subscribe(
                { this.closeView() },
                { e ->
                    when (e) {
                        is InvalidPaymentObjectTypeModifyException -> {
                            viewState.showError(R.string.error, R.string.payment_object_modify_error)
                        }
                        else -> {
                            timber().e(e)
                        }
                    }
                }
            )
            .untilDestroy()
    }

    // Any open scan dialog is closed first. The zero remainders dialog then gets the result of
    // ObjectUtil.deepCopy(item), and the !! throws if that is null.
    private fun showZeroRemindersDialog() {
        viewState.dismissScanDialog()

        val copy = ObjectUtil.deepCopy(item)!!
        viewState.showZeroRemaindersDialog(copy)
    }

    /**
     * Добавление в текущий заказ продукта с определенным именем и количеством.
     *
     * @param item айтем, который нужно добавить в заказ.
     */
    private fun addItemToOrder(item: ProductCardModel) {
        // Used for new products that are not from the order. Marked goods reach the scan dialog
        // through ScanDataMatrixException from the interactor, and the dialog's callbacks then
        // finish the add; zero remainders and the Kg taxation error get their own dialog or toast.
        SigmaAnalytics.logEventStart("DURATION_ADD_TO_ORDER")
        interactor.addItemToOrder(item, itemProperties)
            .subscribeIOAndObserveMain()
            .doAfterTerminate { SigmaAnalytics.logEventEnd("DURATION_ADD_TO_ORDER") }
            .subscribe(
                {
                    viewState.stopRightButtonProgress()
                    this.closeView()
                },
                { e ->
                    viewState.stopRightButtonProgress()
                    when (e) {
                        is AddProductToAdvanceOrderException -> {
                            viewState.showToast(0, R.string.error_add_product_to_advance_order)
                        }
                        is ScanDataMatrixException -> {
                            viewState.showScanDataMatrixDialog(e.productName, e.productType, e.currentPrice, this::processScannedDataMatrix, this::processNoScannedDataMatrix)
                        }
                        is ZeroRemaindersException -> {
                            showZeroRemindersDialog()
                        }
                        is KgNotSupportedTaxationCategoryException -> {
                            viewState.showToast(0, R.string.error_invalid_ppr)
                        }
                        else -> {
                            timber().e(e)
                        }
                    }
                }
            )
            .untilDestroy()
    }

    fun onClickAddToOrder(packText: String) {
        val name = item.name
        timber().i("add item to order with name: $name from order ${item.fromOrder()}")
        // When the product needs a pack count, the value must be above zero and strictly greater
        // than the current quantity: with quantity 2, a pack of 2 is rejected and 3 is accepted.
        // Each rejection shows a toast and stops the button progress without sending anything.
        if (needToEnterPackCount()) {
            val packValue = try {
                val value = packText.trim { it <= ' ' }.replace(",", ".")
                if (value != "." && value.isNotBlank()) BigDecimal(value) else BigDecimal.ZERO
            } catch (e: Exception) {
                BigDecimal.ZERO
            }
            if (packValue.isZero()) {
                viewState.showToast(0, R.string.product_details_pack_error)
                viewState.stopRightButtonProgress()
                return
            }
            if (packValue <= item.quantity) {
                viewState.showToast(0, R.string.product_details_pack_error_small)
                viewState.stopRightButtonProgress()
                return
            }
            item.packCount = packValue
        }

        // The request gets the result of ObjectUtil.deepCopy(item); the !! throws if it is null.
        // Items from the order are modified, and new ones go through addItemToOrder with its scan
        // and remainders handling.
        val model = ObjectUtil.deepCopy(item)!!
        if (item.fromOrder()) {
            SigmaAnalytics.logEventStart("DURATION_MODIFY_IN_ORDER")
            interactor.modifyItemInOrder(model, itemProperties)
                .subscribeIOAndObserveMain()
                .doAfterTerminate { SigmaAnalytics.logEventEnd("DURATION_MODIFY_IN_ORDER") }
                .subscribe(
                    {
                        viewState.stopRightButtonProgress()
                        this.closeView()
                    },
                    { e ->
                        viewState.stopRightButtonProgress()
                        when (e) {
                            is ZeroRemaindersException -> showZeroRemindersDialog()
                            is KgNotSupportedTaxationCategoryException -> viewState.showToast(0, R.string.error_invalid_ppr)
                            else -> {
                                timber().e(e)
                            }
                        }
                    }
                )
                .untilDestroy()
        } else {
            addItemToOrder(model)
        }
    }

    fun updateCount(count: BigDecimal, fromUI: Boolean) {
        // Rounds HALF_UP to the scale the unit needs. Weights keep three decimals, so 1.2345
        // becomes 1.235; pieces become whole numbers, so 2.5 becomes 3 and 2.4 becomes 2.
        val newCount = if (isWeight()) {
            count.setScale(3, RoundingMode.HALF_UP)
        } else {
            count.setScale(0, RoundingMode.HALF_UP)
        }
        item.quantity = newCount
        updateView(fromUI)
    }

    fun updateCount(countStr: String, fromUI: Boolean) {
        // Blank text or a lone "." means zero, and a comma counts as decimal point, so "0,75"
        // becomes 0.75. Only input from the UI is counted for analytics.
        val count = countStr.trim { it <= ' ' }.replace(",", ".")
        if (count != "." && count.isNotBlank()) {
            updateCount(BigDecimal(count), fromUI)
        } else {
            updateCount(BigDecimal.ZERO, fromUI)
        }
        if (fromUI) {
            SigmaAnalytics.productCardChangeQuantity()
        }
    }

    fun updatePrice(priceStr: String) {
        val price = priceStr.trim { it <= ' ' }.replace(",", ".")

        // Text such as "05" parses to 5, which starts with "0" and is above one, so the field is
        // rewritten as 5 without the leading zero; "0.5" is left as typed. Blank text or a lone
        // "." gives a price of zero.
        val p = if (price != "." && price.isNotBlank()) {
            val priceBigDecimal = BigDecimal(price)
            // Цена с ведущим нулём больше единицы - обновляем поле цены
            if (price.startsWith("0") && priceBigDecimal > BigDecimal.ONE) {
                viewState.updatePriceForOneItem(priceBigDecimal)
            }
            priceBigDecimal
        } else {
            BigDecimal.ZERO
        }

        updatePrice(p)
        SigmaAnalytics.productCardChangePrice()
    }

    fun selectVariation(id: UUID) {
        // Marks the row with the matching id as selected and every other variation row as
        // unselected, telling the view each row's position. The matching variation becomes
        // item.selectedVariation, and if no row matches the previous one is kept. The unit price
        // then takes that variation's price, or stays as it is when the variation has none.
        itemProperties.forEachIndexed { i, property ->
            (property as? VariationPropertyItem)?.let {
                val selected = property.id == id
                property.selected = selected
                viewState.notifyPropertyChanged(i, selected)

                if (selected) {
                    item.selectedVariation = item.variations?.firstOrNull { it.id == property.id }
                }
            }
        }

        val price = item.selectedVariation?.priceValue ?: item.priceForOneItem
        viewState.updatePriceForOneItem(price)

        updatePrice(price)
    }

    fun selectModifier(id: UUID, groupId: UUID, selected: Boolean) {
        // Only the row matching both the modifier id and its group changes. The total and the add
        // button are then recomputed, since updateView adds the price of selected modifiers to the
        // unit price.
        itemProperties.forEachIndexed { i, property ->
            if (property is ModifierPropertyItem && property.modifierGroupId == groupId && property.id == id) {
                property.selected = selected
                viewState.notifyPropertyChanged(i, selected)
            }
        }

        updateView()
    }

    // compareTo is used so that zero at any scale, such as 0.00, counts as no price.
    fun needToShowKeyboardForPrice() = item.priceForOneItem.compareTo(BigDecimal.ZERO) == 0

    private fun loadVariationsAndModifiers() {
        // Modifier groups need an async load: the loader shows, and the rows are built once
        // modifiers arrive. On error the variations are still shown, without modifiers and without
        // the updateView that follows a successful load. Without groups the rows are built at
        // once.
        if (item.modifierGroups?.isNotEmpty() == true) {
            viewState.showPropertiesLoader()
            interactor.getModifiers(item)
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        viewState.updateProperties(fillProperties(item.variations, it))
                        updateView()
                    },
                    {
                        timber().e(it)
                        viewState.updateProperties(fillProperties(item.variations, null))
                    }
                )
                .untilDetach()
        } else {
            viewState.updateProperties(fillProperties(item.variations, null))
        }
    }

    private fun fillProperties(variations: List<VariationModel>?, modifiersMap: HashMap<ModifierGroupInfo, List<ModifierModel>>?): List<IProductProperty> {
        // Rebuilds itemProperties in place and returns that same list, so the index-based updates
        // in selectVariation and selectModifier refer to the rows the view was given.
        itemProperties.clear()
        itemProperties.addAll(interactor.getProperties(item, variations, modifiersMap))
        return itemProperties
    }

    private fun updatePrice(price: BigDecimal) {
        item.priceForOneItem = price
        updateView()
    }

    private fun updateView(fromUI: Boolean = false) {
        // Recomputes everything that depends on price and quantity. Example: unit price 100,
        // selected modifiers worth 20 and quantity 2 give a total of 240. The add button state is
        // set in several steps; for free price and catalog items the later blocks overwrite the
        // earlier result.
        val price = item.priceForOneItem.add(interactor.getSelectedModifiersPrice(item, itemProperties))

        val total = price.multiply(item.quantity)
        val formattedCount = if (isWeight()) SCALES_WEIGHT_FORMAT.format(item.quantity) else DEFAULT_WEIGHT_FORMAT.format(item.quantity)
        // чтобы не перерисовывать вью, пока вводим штуки
        if (!fromUI) {
            // fromUI true skips rewriting the count field while the user types into it; the total
            // still changes.
            if (touchModeOnly) {
                viewState.updateCountTouchMode(formattedCount, isWeight(), item.freePrice(), needToEnterPackCount())
            } else {
                viewState.updateCount(formattedCount, isWeight(), item.freePrice(), needToEnterPackCount())
            }
        }
        viewState.updateTotal(Money.createOrZero(total).format(true, true))

        // A marked variation locks the counter, and so does a product variation flagged as
        // alcohol; in every other case the counter stays editable.
        if (item.selectedVariation?.isMarked == true) {
            viewState.setCounterEnabled(false)
        } else {
            if (item.selectedVariation?.variationModelType == VariationModelType.PRODUCT) {
                val alcoholDetails: AlcoholDetails? = item.selectedVariation?.alcoholDetails
                viewState.setCounterEnabled(!(alcoholDetails != null && alcoholDetails.isAlcohol))
            } else {
                viewState.setCounterEnabled(true)
            }
        }
        // A regular product needs a selected variation, and when its weight must be entered the
        // quantity must be above zero. If so, every required modifier must be selected and the
        // price including modifiers must be positive.
        if (!item.freePrice()) {
            if (item.selectedVariation != null) {
                if (item.quantity <= BigDecimal.ZERO && item.needToEnterWeight()) {
                    viewState.setRightButtonEnabled(false)
                } else {
                    val enable: Boolean = interactor.requiredModifiersSelected(item, itemProperties)
                    if (enable && price > BigDecimal.ZERO) {
                        viewState.setRightButtonEnabled(true)
                    } else {
                        viewState.setRightButtonEnabled(false)
                    }
                }
            } else {
                viewState.setRightButtonEnabled(false)
            }
        } else {
            // Free price items only need a positive quantity here; the next block refines this.
            viewState.setRightButtonEnabled(item.quantity > BigDecimal.ZERO)
        }

        if (item.freePrice()) {
            // Free price items also need a non-zero price. In touch mode the price and quantity
            // results only go into touchModeFilledModel and the button is enabled anyway, and
            // areAllFieldsInTouchModeFilled checks them on press.
            val isButtonEnabled = item.priceForOneItem.compareTo(BigDecimal.ZERO) != 0 && item.quantity.compareTo(BigDecimal.ZERO) != 0

            if (touchModeOnly) {
                touchModeFilledModel.isPriceSelected = item.priceForOneItem.compareTo(BigDecimal.ZERO) != 0
                touchModeFilledModel.isQuantitySelected = item.quantity.compareTo(BigDecimal.ZERO) != 0
                timber().d("Price is selected = %s.isPriceAndQuantitySelected", touchModeFilledModel)
                checkSpinnersAndRefreshRightButton()
            } else {
                viewState.setRightButtonEnabled(isButtonEnabled)
            }
        }

        // Catalog positions follow the same price and quantity rule, and as the last step they
        // decide the button state.
        if (item.isCatalog) {
            val isButtonEnabled = item.priceForOneItem.compareTo(BigDecimal.ZERO) != 0 && item.quantity.compareTo(BigDecimal.ZERO) != 0
            viewState.setRightButtonEnabled(isButtonEnabled)
        }
    }

    private fun connectScales() {
        // Scales are used only for a weight variation of a new item that needs its weight entered,
        // and only with the SCALES subscription enabled.
        if (item.selectedVariation?.productUnitType == ProductUnit.ProductUnitType.WEIGHT && !item.fromOrder() && item.needToEnterWeight() && subscriptionHelper.isEnabled(Subscription.SCALES)) {
            scaleManager.connect(
                object : ScaleManager.WeightChangeListener {
                    override fun onCheckWeightError() {
                        timber().i("onCheckWeightError")
                        setScalesState(false)
                    }

                    override fun onWeightChanged(commonWeightModel: CommonWeightModel) {
                        timber().i("onWeightChanged, isMeasureInKg = %s, commonWeightModel = %s", item.isMeasureInKg, commonWeightModel)
                        setScalesState(true)

                        // The raw reading is converted with the scale's own multiplier: to
                        // kilograms when the item is measured in kg, to grams otherwise, and
                        // rounded to three decimals. For example, a reading of 1250 with a kilo
                        // multiplier of 0.001 gives 1.250. A null reading or multiplier makes the
                        // !! throw.
                        val resultWeight: BigDecimal = if (item.isMeasureInKg) {
                            commonWeightModel.originalScalesWeight!!.multiply(commonWeightModel.multiplierWeightToKilo!!).setScale(3, RoundingMode.HALF_UP)
                        } else {
                            commonWeightModel.originalScalesWeight!!.multiply(commonWeightModel.multiplierWeightToGrams!!).setScale(3, RoundingMode.HALF_UP)
                        }
                        timber().i("onWeightChanged, result with format = ${SCALES_WEIGHT_FORMAT.format(resultWeight)}")
                        // fromUI false, so the count field shows the weight just read.
                        updateCount(resultWeight, false)
                    }
                },
                null
            )

            timber().i("onWeightChanged, scaleManager.isConnected() = %s", scaleManager.isConnected())
            // When the connection is already up once connect returns, the quantity is set to zero
            // until the first reading arrives.
            if (scaleManager.isConnected()) {
                setScalesState(true)
                // если подключение прошло сразу
                updateCount(BigDecimal.ZERO, false)
                timber().i("onWeightChanged, updated weight is \"\"")
            }
        }
    }

    private fun setScalesState(enabled: Boolean) {
        viewState.setScalesState(enabled)
        // isScaleEnabled still holds the previous state here, so the quantity is cleared only when
        // scales that were working stop, not on a first error.
        if (enabled.not() && isScaleEnabled) {
            updateCount(BigDecimal.ZERO, false)
        }
        this.isScaleEnabled = enabled
    }

    /**
     * Убрать вес, если нет весов
     */
    private fun setWeightToEmptyWithoutScales() {
        // Clears the quantity in two cases. First: a new weight item that is not free price, with
        // no scales and a quantity of exactly 1. Second: a new item whose selected variation is
        // isMarkedWeightMilk, with initialPriceForOneItem equal to BigDecimal.ZERO and a quantity
        // of exactly 1. Items from the order keep their quantity.
        val isWeightWithoutScales = item.fromOrder().not() && isWeight() && !item.freePrice() &&
            !isScaleEnabled && !scaleManager.isConnected() && item.quantity.compareTo(BigDecimal.ONE) == 0
        if (!isWeightWithoutScales) {
            if (item.fromOrder()) {
                return
            }
            if (item.selectedVariation?.isMarkedWeightMilk != true) {
                return
            }
            if (item.initialPriceForOneItem != BigDecimal.ZERO) {
                return
            }
            if (item.quantity.compareTo(BigDecimal.ONE) != 0) {
                return
            }
        }
        // The count field is emptied and the button disabled until a weight is entered. The weight
        // keyboard opens unless the price still needs the keyboard.
        item.quantity = BigDecimal.ZERO
        viewState.updateCount("", isWeight(), item.freePrice(), needToEnterPackCount())
        viewState.setRightButtonEnabled(false)

        if (!needToShowKeyboardForPrice()) {
            viewState.showKeyboardForWeight()
        }
    }

    // Touch mode and free price items count as weight too, so their quantity keeps three decimals.
    private fun isWeight(): Boolean = (
        item.selectedVariation?.productUnitType == ProductUnit.ProductUnitType.WEIGHT ||
            item.selectedVariation?.productUnitType == ProductUnit.ProductUnitType.DECIMAL ||
            item.freePrice() ||
            touchModeOnly
        )

    /**
     * Добавление в заказ без отсканированного кода маркировки.
     */
    internal fun processNoScannedDataMatrix() {
        // Passes the checkRemainders setting on to the interactor; the card closes on success, and
        // the button progress stops only on failure.
        interactor.addToOrderWithoutChecks(item, itemProperties, settingsRepository.checkRemainders)
            .subscribeIOAndObserveMain()
            .subscribe(
                { viewState.close() },
                { e ->
                    when (e) {
                        is ZeroRemaindersException -> showZeroRemindersDialog()
                        is KgNotSupportedTaxationCategoryException -> viewState.showToast(0, R.string.error_invalid_ppr)
                        else -> {
                            timber().e(e)
                        }
                    }
                    viewState.stopRightButtonProgress()
                }
            )
            .untilDestroy()
    }

    internal fun processScannedDataMatrix(dataMatrix: String) {
        timber().i("processScannedDataMatrix, dataMatrix is %s", dataMatrix)
        val completable: Completable

        // A product with a selected variation sends the code to the interactor, which may report
        // problems through viewState::showError. A free-form item is added as a new free price
        // line that carries the code and the values stored in item; a missing tax section becomes
        // 0.
        if (item.selectedVariation != null) {
            completable = interactor.processScannedDataMatrix(dataMatrix, item, viewState::showError)
                .andThen(Completable.defer {
                    if (item.needToEnterWeight() && item.quantity.isZero()) {
                        return@defer Completable.error(DataMatrixHasNoWeightException())
                    }
                    interactor.addToOrderWithoutChecks(item, itemProperties, settingsRepository.checkRemainders)
                })
        } else {
            val model = AddFreePriceItemModel(
                item.quantity,
                item.name,
                item.priceForOneItem,
                item.taxSection ?: 0,
                productUnitId = item.productUnit,
                unit = item.unit,
                productType = item.productType,
                paymentObjectType = item.paymentObject,
                isExcise = item.isExcise,
                isMarked = item.isMarked,
                dataMatrix = dataMatrix,
                packCount = item.packCount
            )
            completable = interactor.addItemToOrder(model)
        }

        completable.subscribeIOAndObserveMain()
            .subscribe(
                {
                    timber().i("dataMatrix checks completed, adding variation to order")
                    // While the COM scanner message is shown, the count of accepted codes does not
                    // move; onProductDatamatrixAdded moves it after the message.
                    if (mainMenuProductUseCase.needToShowVcomMessage(item.selectedVariation?.productType)) {
                        viewState.showSwitchToVcomMessage(true)
                    } else {
                        // Example with dmCount 3: the first success makes scannedDm 1 and shows
                        // mark 2 of 3, and the third makes it 3 and closes the card. When dmCount
                        // is 0 the first success closes the card.
                        scannedDm++
                        if (needToScanNextDm()) {
                            viewState.updateMarkCount(scannedDm + 1, dmCount)
                        } else {
                            viewState.dismissScanDialog()
                            closeView()
                        }
                    }
                },
                { e ->
                    viewState.dismissScanDialog()
                    // The scan dialog is closed before the error is shown. When the COM message
                    // applies, the view also gets it with false, after which showDatamatrixDialog
                    // can reopen scanning.
                    handleSelectMenuItemExceptions(e)
                    if (mainMenuProductUseCase.needToShowVcomMessage(item.selectedVariation?.productType)) {
                        viewState.showSwitchToVcomMessage(false)
                    }
                }
            )
            .untilDestroy()
    }

    /**
     * Cancel in the COM scanner message. After a code that was handled (close is set) the card goes
     * on as it does when no message is shown: the next code is asked for, or the card closes. After
     * an error there is nothing left to do.
     */
    fun onProductDatamatrixAdded(close: Boolean) {
        if (!close) return
        // Counts and continues exactly as a direct success does in processScannedDataMatrix.
        scannedDm++
        if (needToScanNextDm()) {
            viewState.updateMarkCount(scannedDm + 1, dmCount)
        } else {
            viewState.dismissScanDialog()
            closeView()
        }
    }

    /**
     * OK in the COM scanner message after a handled code: the message is to be shown again later,
     * and the card goes on as after any handled code.
     */
    fun switchToComScanner() {
        SigmaAnalytics.setLaterShowVcomMessage()
        onProductDatamatrixAdded(true)
    }

    /**
     * OK in the COM scanner message after an error: the scan dialog opens again for the same
     * product, and its camera reads the code.
     */
    fun showDatamatrixDialog(mobileScanner: Boolean) {
        timber().i("showDatamatrixDialog, mobileScanner = %s", mobileScanner)
        // The product type falls back from the variation's type to the item's own and then to
        // OTHER. The shown price is quantity times unit price.
        viewState.showScanDataMatrixDialog(
            item.name,
            item.selectedVariation?.productType ?: item.productType ?: ProductType.OTHER,
            item.quantity.multiply(item.priceForOneItem),
            this::processScannedDataMatrix,
            this::processNoScannedDataMatrix
        )
    }

    private fun needToScanNextDm(): Boolean {
        timber().d("needToScanNextDm scannedDm = $scannedDm < dmCount = $dmCount")
        // True while fewer codes were accepted than dmCount needs.
        return scannedDm < dmCount
    }

    private fun handleSelectMenuItemExceptions(throwable: Throwable) {
        timber().i(throwable, "handleSelectMenuItemException")
        // Each branch below runs after the button progress has stopped. Each known exception maps
        // to its own toast or dialog, and anything else is only logged.
        viewState.stopRightButtonProgress()
        when (throwable) {
            is ProductNotFoundException -> viewState.showToast(0, R.string.no_product_found_by_bar_code)
            is DataMatrixNotFoundException -> viewState.showDataMatrixAddedError(R.string.datamatrix_not_found_title, R.string.datamatrix_not_found_text)
            is DataMatrixIsSoldException -> viewState.showError(R.string.datamatrix_sold_title, R.string.datamatrix_sold_text)
            is DataMatrixChildIsSoldException -> viewState.showError(R.string.datamatrix_sold_title, R.string.data_matrix_error_child_is_sold)
            is DataMatrixAlreadyAddedException -> viewState.showDataMatrixAddedError(R.string.datamatrix_added_title, R.string.datamatrix_added_text)
            is DataMatrixAlreadyAddedInAnotherOrderItemException -> viewState.showDataMatrixAddedError(
                R.string.datamatrix_error_title_2,
                throwable.messageId
            )
            is DataMatrixAddedInDefferedOrder -> viewState.showDataMatrixAddedError(R.string.datamatrix_added_title, R.string.datamatrix_added_text)
            is ScanBarcodeException -> viewState.showDataMatrixAddedError(R.string.datamatrix_not_found_title, throwable.messageId)
            is SubscriptionDataMatrixDisableException -> viewState.showSubscriptionDataMatrixDisableDialog(throwable.result)
            is DataMatrixWrongProductTypeException -> viewState.showError(R.string.datamatrix_wrong_title, R.string.data_matrix_error_wrong_product_type)
            is DataMatrixEDOException -> viewState.showError(R.string.datamatrix_edo_title, R.string.datamatrix_edo_text)
            is ZeroRemaindersException -> showZeroRemindersDialog()
            is KgNotSupportedTaxationCategoryException -> viewState.showToast(0, R.string.error_invalid_ppr)
            is DataMatrixFromAnotherProductSoldException -> viewState.showError(R.string.datamatrix_error_title_2, throwable.messageId)
            is DataMatrixFromAnotherProductNotSoldException -> viewState.showError(R.string.datamatrix_error_title_2, throwable.messageId)
            is FFd12DeviceNotSupportException -> viewState.showError(R.string.error, R.string.ffd12_device_cannot_sell_marking)
            is FFd12IsmNotCorrectException -> viewState.showError(R.string.error, R.string.ffd12_ism_not_correct)
            is DataMatrixHasNoWeightException -> {
                // A code was accepted for a weighed item that has no weight: the button is
                // disabled, the keyboard opens for weight and the scales are tried again so that a
                // reading can fill it.
                viewState.setRightButtonEnabled(false)
                viewState.showKeyboardForWeight()
                connectScales()
            }
            is FFd12DatamatrixBufferException -> viewState.showError(R.string.datamatrix_error_title_2, R.string.datamatrix_buffer_error)
            else -> timber().e(throwable)
        }
    }

    /**
     * Обработка выбора признака способа расчета, который необходимо установить для продукта в сегодняшней корзине.
     *
     * @param paymentObjectType    Признак способа расчета.
     */
    fun selectPaymentObject(paymentObjectType: PaymentObjectType?) {
        timber().d("paymentObject selected = $paymentObjectType")
        // A null selection only clears the flag; item.paymentObject keeps its previous value.
        if (paymentObjectType == null) {
            touchModeFilledModel.isPaymentObjectSelected = false
            checkSpinnersAndRefreshRightButton()
        } else {
            item.paymentObject = paymentObjectType
            touchModeFilledModel.isPaymentObjectSelected = true
            checkSpinnersAndRefreshRightButton()

            // Outside touch mode the view is asked to change the product name to match the chosen
            // payment object.
            if (!touchModeOnly) {
                viewState.changeNameByPaymentObject(paymentObjectType)
            }
        }
    }

    fun addProductToOrder(model: ProductCardModel) {
        timber().i("addProductToOrder: ${model.name}")
        // Adds or modifies the given model without the interactor's usual checks, passing false
        // where processNoScannedDataMatrix passes the checkRemainders setting. Whether to modify
        // depends on item, not on model.
        if (item.fromOrder()) {
            interactor.modifyItemInOrderWithoutChecks(model, itemProperties, false)
                .subscribeIOAndObserveMain()
                .subscribe(
                    { this.closeView() },
                    { e -> timber().e(e) }
                )
                .untilDestroy()
        } else {
            interactor.addToOrderWithoutChecks(model, itemProperties, false)
                .subscribeIOAndObserveMain()
                .subscribe(
                    { this.closeView() },
                    { e -> timber().e(e) }
                )
                .untilDestroy()
        }
    }

    override fun onDestroy() {
        // Gives scanner input back to the main menu, undoing onFirstViewAttach.
        scannerManager.setScannerProcessingMainMenuDisabled(false, "${this::class.java.simpleName}:480")
        super.onDestroy()
    }

    fun doNotShowSwitchToVcomMessage() {
        // Stores the opt-out in preferences and logs it; unlike switchToComScanner it does not
        // advance the code count.
        with(mainMenuPreferencesHelper) {
            setDoNotShowVcomMessage()
        }
        SigmaAnalytics.setDoNotShowVcomMessage()
    }

    private fun closeView() {
        viewState.close()
    }

    private fun createAddFreePriceItemModel(name: String): AddFreePriceItemModel {
        // Catalog items use the card's quantity and price with the entered name; taxSection must
        // be set or the !! throws.
        return AddFreePriceItemModel(
            quantity = item.quantity,
            name = name,
            price = item.priceForOneItem,
            taxSection = item.taxSection!!,
            catalogPosition = item.catalogPositionModel
        )
    }

    private fun needToEnterPackCount() = item.needToEnterPackCount()

    private fun loadProductTypes(selectedProductType: ProductType?) {
        // Lists the product types from productTypeHelper with the saved type preselected, or none
        // when it is null.
        val productTypes = productTypeHelper.getAvailableProductTypes()

        timber().d("Load Product Types, selected  = %s", selectedProductType)
        viewState.prepareProductTypes(productTypes, selectedProductType, touchModeOnly)
    }

    /**
     * Срабатывает при выборе типа продукта в сегодняшней корзине.
     * [productType] - тип продукта.
     */
    fun selectProductType(productType: ProductType?) {
        timber().d("select product type = %s", productType)
        // A null selection clears only the flag; item.productType keeps its old value.
        if (productType == null) {
            touchModeFilledModel.isProductTypeSelected = false
            checkSpinnersAndRefreshRightButton()
        } else {
            item.productType = productType
            touchModeFilledModel.isProductTypeSelected = true
            checkSpinnersAndRefreshRightButton()

            // Type OTHER switches off both the marking and excise toggles in the model and in the
            // view, then hides the selector. Any other type shows the selector again and leaves
            // the toggles as they are.
            if (productType == ProductType.OTHER) {
                deselectMarkingData()
                hideMarkingData()
            } else {
                showMarkingData()
            }
        }
    }

    private fun hideMarkingData() {
        viewState.setMarkingSelectorVisibility(false)
    }

    private fun showMarkingData() {
        viewState.setMarkingSelectorVisibility(true)
    }

    private fun deselectMarkingData() {
        item.isMarked = false
        item.isExcise = false
        viewState.setMarkingToggleState(false)
        viewState.setExciseToggleState(false)
    }

    /**
     * Срабатывает при выборе единицы измерения в сегодняшней корзине.
     * [unit] - единица измерения.
     */
    fun selectProductUnit(unit: ProductUnit?) {
        timber().d("Selected measurement unit with id = %s", unit?.id)
        // item.unit takes the shortName, which isProductUnitIsPiece compares with "шт"; a null
        // unit clears only the flag.
        if (unit == null) {
            touchModeFilledModel.isMeasurementUnitSelected = false
            checkSpinnersAndRefreshRightButton()
        } else {
            item.productUnit = unit.id
            touchModeFilledModel.isMeasurementUnitSelected = true
            item.unit = unit.shortName
            checkSpinnersAndRefreshRightButton()
        }
    }

    /**
     * Срабатывает при нажатии на переключатель маркировки.
     * [isChecked] - флаг состояния переключателя маркировки.
     */
    fun onMarkingToggleChecked(isChecked: Boolean) {
        timber().d("Marking toggle clicked, set isMarked = %s", isChecked)
        // Marking decides whether the pack weight field applies, so the spinner check runs again.
        item.isMarked = isChecked
        checkSpinnersAndRefreshRightButton()
    }

    /**
     * Находит единицу измерения по ее наименованию и устанавливает ее в текущий продукт.
     *
     * @param unit единица измерения.
     */
    fun selectProductUnitByValue(unit: String) {
        // An unknown shortName leaves productUnit null but still stores the text in item.unit.
        val selectedUnitId = units.firstOrNull { it.shortName == unit }?.id
        item.productUnit = selectedUnitId
        item.unit = unit
    }

    /**
     * Срабатывает когда в сегодняшней корзине пользователь вводит наименование продукта.
     *
     * @param productName - введенное наименование продукта.
     */
    fun setProductName(productName: String) {
        timber().d("Product name entered = %s", productName)
        if (touchModeOnly) {
            // Only touch mode tracks the name, and any non-empty text counts, including spaces
            // alone.
            touchModeFilledModel.isProductNameEntered = (productName.length > 0)
            checkSpinnersAndRefreshRightButton()
        }
    }

    /**
     * Срабатывает когда в сегодняшней корзине пользователь вводит кол-во вескового товара в 1 упаковке.
     *
     * @param packCount - введенное значение веса в упаковке.
     */
    fun setPackCount(packCount: String) {
        timber().d("Pack count entered = %s", packCount)
        // Any non-empty text counts as entered; the value is parsed only in onClickAddToOrder.
        touchModeFilledModel.isPackCountEntered = (packCount.length > 0)
        checkSpinnersAndRefreshRightButton()
    }

    // dmCount is how many codes the current add needs, and scannedDm how many have been accepted;
    // needToScanNextDm compares the two.
    private var dmCount = 0
    private var scannedDm = 0
    // Fill flags for touch mode fields, set by the selector and text callbacks and, for price and
    // quantity, by updateView.
    private var touchModeFilledModel = TouchModeFilledModel()

    private data class TouchModeFilledModel(
        var isProductNameEntered: Boolean = false,
        var isPriceSelected: Boolean = false,
        var isQuantitySelected: Boolean = false,
        var isMeasurementUnitSelected: Boolean = false,
        var isNdsSelected: Boolean = false,
        var isPaymentObjectSelected: Boolean = false,
        var isProductTypeSelected: Boolean = false,
        var isPackWeightEnabledInTouchMode: Boolean = false,
        var isPackCountEntered: Boolean = false
    ) {
        // In addFreePriceItem the entered quantity is kept only when the pack field is both
        // enabled and filled.
        fun isPackEnabledAndCountEntered() = isPackWeightEnabledInTouchMode && isPackCountEntered
    }
}
