/*
 * Runs a create-product screen by building one mutable SimplifiedProductVM draft from user
 * choices, scanner input and barcode-database lookups. The unit and tax choices it offers depend
 * on the product type and on whether the build is for Kirgizia. initSubscriptions loads units and
 * taxes and wires the barcode sources, and all of its subscriptions end with the presenter through
 * untilDestroy. The unit filters read the loaded units list, and validation and saving read the
 * draft. On save the product is validated, stored, followed by a change-set request and, when the
 * screen was opened from a scan, added to the current order.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import android.Manifest.permission
import androidx.annotation.VisibleForTesting
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState
import okhttp3.MultipartBody
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.mainmenu.contract.IMainMenuAddOrderItemUseCase
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.mainmenu.data.network.model.Product
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.data.utils.ProductTypeHelper
import ru.altevel.mainmenu.domain.exceptions.BarCodesBaseIsDisabled
import ru.altevel.mainmenu.domain.model.CreateProductError
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM
import ru.altevel.mainmenu.domain.model.SimplifiedProductVM
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.domain.utils.ErrorConsumer
import ru.altevel.mainmenu.presentation.createProduct.contract.ICreateProductView
import timber.log.Timber

/**
 * A non-null barcode injected under "scan_result_name" marks the screen as opened from a scan.
 * That changes price validation and makes saving add the product to the order.
 */
@InjectViewState
class CreateProductPresenter @Inject constructor(
    private val createProductUseCase: CreateProductUseCase,
    private val permissionsProvider: PermissionsProvider,
    @param:Named("scan_result_name")
    private val barcode: String?,
    @Named("rate_good_name")
    private val product: RateGoodProduct?,
    private val scannersManager: IScannersManager,
    private val newMenuUseCase: INewMenuUseCase,
    private val buildInfoProvider: IBuildInfoProvider,
    private val subscriptionHelper: SubscriptionHelper,
    private val kirgiziaUseCase: KirgiziaUseCase,
    private val getTaxesUseCase: GetTaxesUseCase,
    private val mainMenuAddOrderItemUseCase: IMainMenuAddOrderItemUseCase,
    private val productTypeHelper: ProductTypeHelper
) : BasePresenter<ICreateProductView>() {

    companion object {
        /**
         * Milliseconds that name edits matching the barcode pattern must stay unchanged before a
         * lookup runs, so typing a 13-digit code usually triggers a single lookup for the final
         * value.
         */
        const val BARCODE_DEBOUNCE_TIMEOUT = 500L
    }

    /**
     * These unit whitelists are matched exactly against ProductUnit.shortName, so any loaded unit
     * whose short name differs is filtered out. This unmarked milk list has five entries, while
     * markedMilkUnits has two.
     */
    private val milkUnits = listOf("шт", "кг", "г", "мл", "л")
    private val beerUnits = listOf("шт", "л")
    private val markedMilkUnits = listOf("шт", "кг")
    private val markedPerfumeryUnits = listOf("шт", "мл", "г")
    private val markedAlternativeTobaccoUnits = listOf("шт", "мл", "г")
    private val bioUnits = listOf("шт", "кг", "г", "л", "мл")
    private val antisepticUnits = listOf("шт", "кг", "г", "л", "мл")


    /**
     * The draft that the select and apply methods edit and that validation and saveProduct read.
     * It is never reset, so values stay after a save or a failed lookup.
     */
    var currentProduct = SimplifiedProductVM("")
    /**
     * Filled in initSubscriptions: at once from cached variation taxes on regular builds, or later
     * from the VAT list on Kirgizia builds.
     */
    var taxes: List<Tax> = emptyList()
        private set

    /**
     * Stays empty until getAllProductUnits emits, so any unit filter applied before then sends an
     * empty list to the view.
     */
    var units: List<ProductUnit> = emptyList()
        private set

    /**
     * Subscriptions start first. The name and type then come from the injected RateGoodProduct,
     * and the injected barcode, or an empty string when there is none, overrides the barcode
     * before the draft is pushed to the view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initSubscriptions()
        updateProductWithRateGoodProduct(product)
        currentProduct.barcode = barcode ?: ""
        viewState.updateWithProduct(currentProduct)
    }

    /**
     * Unlike onFirstViewAttach, this runs on every attach, so product types are sent again, and
     * hidden again on Kirgizia builds, each time a view reattaches.
     */
    override fun attachView(view: ICreateProductView) {
        super.attachView(view)
        initProductTypes()
        if (buildInfoProvider.isKirgizia) {
            viewState.hideProductTypeSelector()
        }
    }

    private fun initProductTypes() {
        val productTypes = productTypeHelper.getAvailableProductTypes()
        viewState.prepareProductTypes(productTypes)
    }

    /**
     * Sends a fixed list instead of asking productTypeHelper; FUR, NCP, EXCISE_COMMODITY and
     * SOFT_DRINKS are not in it.
     */
    fun initProductTypesForAutotests() {
        val productTypes = listOf(
            ProductType.OTHER, ProductType.ALCOHOL, ProductType.TOBACCO,
            ProductType.SHOES, ProductType.MILK, ProductType.ALTERNATIVE_TOBACCO, ProductType.TIRES,
            ProductType.PERFUMERY, ProductType.LIGHT_INDUSTRY, ProductType.PHOTO_EQUIPMENT, ProductType.WATER,
            ProductType.BEER, ProductType.BIO, ProductType.ANTISEPTIC
        )
        viewState.prepareProductTypes(productTypes)
    }

    private fun setAllUnits() {
        viewState.prepareProductUnits(units)
    }

    /**
     * isSelected means the product is marked: marked milk gets the two-entry list, and unmarked
     * milk gets the five-entry list.
     */
    private fun setMilkUnits(isSelected: Boolean) {
        if (isSelected) {
            viewState.prepareProductUnits(units.filter { markedMilkUnits.contains(it.shortName) })
        } else {
            viewState.prepareProductUnits(units.filter { milkUnits.contains(it.shortName) })
        }
    }


    private fun initSubscriptions() {
        // The tax update is only triggered here and its result is not awaited, so the
        // regular-build branch below reads the cached values straight away.
        if (getTaxesUseCase.getProductVariationTaxValues().isEmpty()) {
            getTaxesUseCase.updateTaxes()
        }

        // Units are turned into an array so they can be sorted in place, then stored and sent to
        // the view on the main thread.
        createProductUseCase
            .getAllProductUnits()
            .flatMap { Single.just(it.toTypedArray()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Arrays with 0 or 1 unit skip the sort. Otherwise the units are ordered by short
                // name.
                if (it.size > 1) it.sortBy { unit -> unit.shortName }
                units = it.toList()
                viewState.prepareProductUnits(units)
            }, Timber::e)
            .untilDestroy()

        // Kirgizia builds load sales taxes, taxation categories and VATs in separate asynchronous
        // requests, and each one updates the view on its own.
        if (buildInfoProvider.isKirgizia) {
            kirgiziaUseCase.getAllSts()
                .map { list ->
                    list.map {
                        Tax().apply {
                            // The formatted rate is used as both id and name, so the sales-tax
                            // values later given to selectProductStsCash and selectProductStsCard
                            // come from this formatted text.
                            id = Money.formatKgTax(it.rate)
                            name = Money.formatKgTax(it.rate)
                        }
                    }
                }
                .subscribeIOAndObserveMain()
                .subscribe({ viewState.prepareSts(it.toTypedArray()) }) { timber<CreateProductPresenter>().e(it) }
                .untilDestroy()

            kirgiziaUseCase.getAllTaxationCategories()
                .subscribeIOAndObserveMain()
                .subscribe({
                    // The second argument is always true inside this branch.
                    viewState.prepareTaxIndexes(
                        it,
                        buildInfoProvider.isKirgizia
                    )
                }) { timber<CreateProductPresenter>().e(it) }
                .untilDestroy()

            kirgiziaUseCase.getAllVats()
                .map { list: List<KirgiziaVat> ->
                    list.map { vat ->
                        Tax().apply {
                            // id of the product variation tax with the same rate, empty if none
                            id = getTaxesUseCase.getProductVariationTaxValues()
                                .find { it.tax?.compareTo(vat.rate) == 0 }
                                ?.id?.toString() ?: ""
                            name = Money.formatKgTax(vat.rate)
                        }
                    }
                }
                .subscribeIOAndObserveMain()
                .subscribe({
                    // Sorted by display name; the first entry after sorting becomes the
                    // preselected tax. An empty list selects nothing.
                    taxes = it.sortedBy { it.name }
                    viewState.prepareTaxes(taxes.toTypedArray())
                    taxes.firstOrNull()?.let { viewState.setTax(it) }
                }) { timber<CreateProductPresenter>().e(it) }
                .untilDestroy()
        } else {
            // Regular builds map cached variation taxes to Tax entries. Each id is the tax UUID as
            // text, the list is sorted by name, and the default-tax flag is carried over.
            taxes = getTaxesUseCase.getProductVariationTaxValues()
                .map {
                    Tax().apply {
                        id = it.id.toString()
                        name = it.name ?: ""
                        defaultTax = it.isDefaultProductTax
                    }
                }.sortedBy { it.name }
            viewState.prepareTaxes(taxes.toTypedArray())
            // Under OSN no tax is preselected. Otherwise the first tax whose upper-cased name
            // contains "НДС" wins, or else the first tax; an empty list selects nothing.
            // Upper-casing uses the default locale.
            if (createProductUseCase.getDefaultSno() != TaxationType.OSN) {
                (taxes.find { it.name.uppercase(Locale.getDefault()).contains("НДС") } ?: taxes.firstOrNull())?.let {
                    viewState.setTax(it)
                }
            }
        }

        // Candidate barcodes typed into the name field are debounced on the io scheduler. Each
        // value that survives starts getProductInfo.
        barcodeSubject
            .debounce(BARCODE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeIO()
            .subscribe(
                { getProductInfo(it) },
                { timber<CreateProductPresenter>().e(it) }
            )
            .untilDestroy()

        // Hardware scanner events skip the debounce and start a lookup at once. Events without
        // scanner data are ignored.
        scannersManager
            .scannerEventProcessor
            .subscribeIO()
            .subscribe({
                    it.scannerData?.let(this::getProductInfo)
                }, { timber<CreateProductPresenter>().e(it) })
            .untilDestroy()

        // Only a failed permission request has an effect, and it is just a message; nothing in
        // this presenter waits on the permission.
        permissionsProvider
            .requestPermission(permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ }, {
                viewState.showMessage(ru.altevel.base.R.string.need_permission_to_add_avatars)
            })
            .untilDestroy()
    }


    /**
     * Depends only on the injected barcode, not on later edits or lookups. An injected empty
     * string still counts as a scan.
     */
    private fun isProductCreatedFromBarcodeScan() = barcode != null

    /**
     * A validation error is shown and nothing is saved. Otherwise progress shows on subscribe and
     * is hidden on success or failure. A scan-opened screen is then dismissed, and any other
     * screen shows the success dialog.
     */
    fun saveProduct() {
        timber<CreateProductPresenter>().i("Saving product: $currentProduct")
        val error = validateCurrentProduct()
        val addToOrder = isProductCreatedFromBarcodeScan()
        val product = Product(currentProduct, buildInfoProvider.isKirgizia)
        timber<CreateProductPresenter>().i("save product: $product validation result: $error from barcode: $addToOrder")
        if (error == null) {
            if (currentProduct.price == null) {
                currentProduct.price = BigDecimal.ZERO
            }
            // The change-set request starts only after saveProduct completes. Any error in the
            // chain reaches the ErrorConsumer, whose onError receives a CreateProductError.
            createProductUseCase.saveProduct(product)
                .andThen(requestProductChangeSets(product, addToOrder))
                .subscribeIO()
                .observeMain()
                .doOnSubscribe {
                    timber<CreateProductPresenter>().i("save product show progress")
                    viewState.showProgress()
                }
                .subscribe({
                    timber<CreateProductPresenter>().i("save product completed with barcode scan: $addToOrder")
                    SigmaAnalytics.productCreated(product.type.name, addToOrder)
                    viewState.hideProgress()
                    if (addToOrder) viewState.dismiss() else viewState.showSuccessfullyCreatedDialog()
                }, object : ErrorConsumer() {
                    override fun onError(error: CreateProductError) {
                        timber().i("save product error: $error")
                        viewState.hideProgress()
                        viewState.showError(error)
                    }
                })
                .untilDestroy()
        } else {
            viewState.showError(error)
        }
    }

    /**
     * safeDelayIo is given 10 seconds when the product will be added to the order and 1 second
     * otherwise. The emitted change-set value is ignored, and only the scan case goes on to
     * tryToAddProductToOrder.
     */
    private fun requestProductChangeSets(product: Product, addToOrder: Boolean): Completable {
        timber<CreateProductPresenter>().i("request product change set: $product")
        return createProductUseCase
            .requestProductChangeSets()
            .safeDelayIo(if (addToOrder) 10L else 1L, TimeUnit.SECONDS)
            .flatMapCompletable {
                if (addToOrder) tryToAddProductToOrder(product) else Completable.complete()
            }
    }

    @VisibleForTesting
    internal fun tryToAddProductToOrder(product: Product): Completable {
        timber<CreateProductPresenter>().i("try to add product to order: $product")
        val productVariationId = product.barcode?.let {
            createProductUseCase.getProductVariationIdByProduct(it)
        }
        timber<CreateProductPresenter>().i("found product variation id: $productVariationId")
        return if (productVariationId == null) {
            Completable.error(IllegalStateException("Change set doesn't contain \"Product Variation\" entity type"))
        } else {
            val variation = newMenuUseCase.getVariationById(productVariationId)
            if (variation?.menuProduct != null) {
                val menuItem: MenuItem? =
                    variation.menuProduct?.id?.let { newMenuUseCase.getFirstMenuItemByProductId(it) }
                mainMenuAddOrderItemUseCase.addNewProductToOrder(
                    variation.toVariationModel(),
                    getCategoryIdByMenuItemIdOrCurrent(menuItem?.id, product),
                    product.price
                )
            } else {
                Completable.error(NullPointerException("variation or menuProduct is null for $productVariationId"))
            }
        }
    }

    /**
     * With no menu item the product's own category is used. If the menu item has no category, it
     * also falls back to the product's category. Either path can return null.
     */
    private fun getCategoryIdByMenuItemIdOrCurrent(menuItemId: UUID?, product: Product): UUID? {
        return when (menuItemId) {
            null -> product.category?.id
            else ->
                newMenuUseCase.getCategoryIdByMenuItemId(menuItemId)
                    ?: product.category?.id
        }
    }

    /**
     * Only the first barcode in the response is used, and it is stored in the draft and shown.
     */
    fun generateBarcode() {
        createProductUseCase.generateBarcode()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                currentProduct.barcode = it.barcodes.get(0)
                viewState.updateBarcode(it.barcodes.get(0))
            }, Timber::e)
            .untilDestroy()
    }

    /**
     * A successful upload sets the image URL and calls saveProduct, so it runs the full validation
     * and save path. A failed upload shows the error and saves nothing.
     */
    fun uploadImage(image: MultipartBody.Part) {
        createProductUseCase.uploadImage(image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                currentProduct.imageUri = it.url
                saveProduct()
            }, object : ErrorConsumer() {
                override fun onError(error: CreateProductError) {
                    viewState.showError(error)
                }
            })
            .untilDestroy()
    }

    private val barcodeSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * The whole string must be 8 to 13 digits: "4601234567890" (13 digits) matches, while a
     * 7-digit or 14-digit string does not.
     */
    private val barcodeRegex = Regex(pattern = "^[0-9]{8,13}\$")

    /**
     * The subscription check sits inside fromCallable, so it runs on the io scheduler with the
     * lookup. If the barcode base is disabled or the lookup fails, the name is cleared but the
     * barcode is kept.
     */
    fun getProductInfo(barcode: String) {
        Single.fromCallable {
            subscriptionHelper.isEnabled(Subscription.BAR_CODES_BASE)
        }.flatMap {
            if (it) {
                createProductUseCase.getProduct(barcode)
            } else {
                Single.error<RateGoodProduct>(BarCodesBaseIsDisabled())
            }
        }
            .subscribeIO()
            .observeMain()
            .subscribe(
                {
                    // A successful lookup overwrites any typed name and resets the type to ALCOHOL
                    // or OTHER, replacing a type chosen earlier.
                    updateProductWithRateGoodProduct(it)
                    currentProduct.barcode = barcode
                    viewState.updateWithProduct(currentProduct)
                },
                {
                    currentProduct.name = ""
                    currentProduct.barcode = barcode
                    viewState.updateWithProduct(currentProduct)
                }
            )
            .untilDestroy()
    }

    /**
     * A null product gives an empty name and OTHER. ALCOHOL is chosen only when alcoholAttribute
     * is exactly true.
     */
    private fun updateProductWithRateGoodProduct(product: RateGoodProduct?) {
        currentProduct.name = product?.title.orEmpty()
        currentProduct.type =
            if (product?.alcoholAttribute == true) ProductType.ALCOHOL else ProductType.OTHER
    }

    // a name that looks like a barcode triggers a product lookup
    fun onProductNameChanged(name: String) {
        if (barcodeRegex.matches(name)) {
            barcodeSubject.onNext(name)
        }
    }

    fun onPhotoClick() {
        viewState.openPhotoPicker()
    }

    /**
     * Each of these select methods pairs a view mode with a draft type. Called on its own, a
     * select method leaves the offered units unchanged; only selectProductType and
     * onMarkedProductChanged update units.
     */
    fun selectDefaultProductType() {
        viewState.showDefaultProductType()
        currentProduct.type = ProductType.OTHER
    }

    fun selectTiresProductType() {
        viewState.showTyresMarkedProductType()
        currentProduct.type = ProductType.TIRES
    }

    fun selectPerfumeryProductType() {
        viewState.showPerfumeMarkedProductType()
        currentProduct.type = ProductType.PERFUMERY
    }

    fun selectMilkProductType() {
        viewState.showMilkProductType()
        currentProduct.type = ProductType.MILK
    }

    /**
     * WATER, PHOTO_EQUIPMENT and LIGHT_INDUSTRY share the same generic marked view mode and differ
     * only in the stored type.
     */
    fun selectWaterProductType() {
        viewState.showOtherMarkedProductType()
        currentProduct.type = ProductType.WATER
    }

    fun selectBeerProductType() {
        viewState.showBeerMarkedProductType()
        currentProduct.type = ProductType.BEER
    }

    fun selectFurProductType() {
        viewState.showFurMarkedProductType()
        currentProduct.type = ProductType.FUR
    }

    fun selectPhotoEqProductType() {
        viewState.showOtherMarkedProductType()
        currentProduct.type = ProductType.PHOTO_EQUIPMENT
    }

    fun selectLightIndProductType() {
        viewState.showOtherMarkedProductType()
        currentProduct.type = ProductType.LIGHT_INDUSTRY
    }

    fun selectAltTobaccoProductType() {
        viewState.showAltTabacoProductType()
        currentProduct.type = ProductType.ALTERNATIVE_TOBACCO
    }

    fun selectTabacoProductType() {
        viewState.showTabacoProductType()
        currentProduct.type = ProductType.TOBACCO
    }

    fun selectAlcoholProductType() {
        viewState.showAlcoholProductType()
        currentProduct.type = ProductType.ALCOHOL
    }

    fun selectShoesProductType() {
        viewState.showShoesProductType()
        currentProduct.type = ProductType.SHOES
    }

    fun selectExciseCommodityProductType() {
        viewState.showExciseCommodityProductType()
        currentProduct.type = ProductType.EXCISE_COMMODITY
    }

    fun selectSoftDrinksProductType() {
        viewState.showSoftDrinksProductType()
        currentProduct.type = ProductType.SOFT_DRINKS
    }

    fun selectBioProductType() {
        viewState.showBioMarkedProductType()
        currentProduct.type = ProductType.BIO
    }
    fun selectAntisepticProductType() {
        viewState.showAntisepticMarkedProductType()
        currentProduct.type = ProductType.ANTISEPTIC
    }


    fun selectProductUnit(unit: UUID) {
        currentProduct.productUnit = unit
    }

    fun selectProductUnitByValue(unit: String) {
        // A short name with no matching loaded unit sets productUnit to null and clears the
        // earlier choice.
        currentProduct.productUnit = units.find { it.shortName == unit }?.id
    }

    fun selectProductTax(tax: String?) {
        // Stored as given; validation rejects a null or blank value with WRONG_TAX.
        currentProduct.tax = tax
    }

    fun selectProductStsCash(tax: String?) {
        currentProduct.cashSt = tax
    }

    fun selectProductStsCard(tax: String?) {
        currentProduct.cardSt = tax
    }

    fun selectProductTaxIndex(paymentObjectType: PaymentObjectType?) {
        currentProduct.taxationCategoryIndex = paymentObjectType
    }

    fun selectCategory(category: SimplifiedCategoryVM) {
        currentProduct.simplifiedCategoryVM = category
    }

    /**
     * These fields are overwritten together. A null barcode clears one set by a scan or lookup,
     * but isProductCreatedFromBarcodeScan still reads the injected value.
     */
    fun applyProduct(
        name: String,
        price: BigDecimal?,
        article: String?,
        barcode: String?,
        isMarked: Boolean,
        alcoCode: String,
        isExcised: Boolean
    ) {
        currentProduct.apply {
            this.name = name
            this.price = price
            vendorCode = article
            this.barcode = barcode
            this.isMarked = isMarked
            this.alcoCode = alcoCode
            this.isExcised = isExcised
        }
    }

    /**
     * The first failing rule decides the error, so a blank name together with a missing tax
     * reports only WRONG_NAME. A negative price passes every rule.
     */
    private fun validateCurrentProduct(): CreateProductError? {
        val name = currentProduct.name
        return when {
            name.isBlank() -> CreateProductError.WRONG_NAME
            name.length > 255 -> CreateProductError.TOO_LONG_NAME
            // compareTo treats 0.00 as zero. A scanned alcohol product with price 0 gets
            // WRONG_PRICE, because that rule is checked before the alcohol rule. An alcohol
            // product that was not scanned and has price 0 gets WRONG_PRICE_ALCOHOL.
            isProductCreatedFromBarcodeScan() && (currentProduct.price == null || currentProduct.price?.compareTo(
                BigDecimal.ZERO
            ) == 0) -> CreateProductError.WRONG_PRICE
            currentProduct.type == ProductType.ALCOHOL && (currentProduct.price == null || currentProduct.price?.compareTo(
                BigDecimal.ZERO
            ) == 0) -> CreateProductError.WRONG_PRICE_ALCOHOL
            currentProduct.tax.isNullOrBlank() -> CreateProductError.WRONG_TAX
            // Tobacco needs a non-blank barcode, but only after the name, price and tax rules have
            // passed.
            currentProduct.type == ProductType.TOBACCO && currentProduct.barcode.isNullOrBlank() -> CreateProductError.BARCODE_REQUIRED
            else -> null
        }
    }

    /**
     * Types not listed throw UnknownProductTypeException before units are touched. MILK always
     * starts with the marked list here, whatever the marking state.
     */
    fun selectProductType(type: ProductType) {
        when (type) {
            ProductType.OTHER -> selectDefaultProductType()
            ProductType.TOBACCO -> selectTabacoProductType()
            ProductType.ALCOHOL -> selectAlcoholProductType()
            ProductType.SHOES -> selectShoesProductType()
            ProductType.MILK -> selectMilkProductType()
            ProductType.ALTERNATIVE_TOBACCO -> selectAltTobaccoProductType()
            ProductType.LIGHT_INDUSTRY -> selectLightIndProductType()
            ProductType.PHOTO_EQUIPMENT -> selectPhotoEqProductType()
            ProductType.PERFUMERY -> selectPerfumeryProductType()
            ProductType.TIRES -> selectTiresProductType()
            ProductType.WATER -> selectWaterProductType()
            ProductType.BEER -> selectBeerProductType()
            ProductType.FUR -> selectFurProductType()
            ProductType.NCP -> selectNcpProductType()
            ProductType.EXCISE_COMMODITY -> selectExciseCommodityProductType()
            ProductType.SOFT_DRINKS -> selectSoftDrinksProductType()
            ProductType.BIO -> selectBioProductType()
            ProductType.ANTISEPTIC -> selectAntisepticProductType()
            else -> throw UnknownProductTypeException()

        }
        // Only these six types get filtered units; every other type, including FUR, NCP and
        // TOBACCO, gets the full list.
        when(type) {
            ProductType.MILK -> setMilkUnits(true)
            ProductType.ALTERNATIVE_TOBACCO -> setAlternativeTobaccoUnits()
            ProductType.PERFUMERY -> setPerfumeryUnits()
            ProductType.BEER -> selectBeerUnits()
            ProductType.BIO -> selectBioUnits()
            ProductType.ANTISEPTIC -> selectAntisepticUnits()
            else -> setAllUnits()
        }
    }

    private fun selectBeerUnits() {
        viewState.prepareProductUnits(units.filter { beerUnits.contains(it.shortName) })
    }

    private fun setPerfumeryUnits() {
        viewState.prepareProductUnits(units.filter { markedPerfumeryUnits.contains(it.shortName) })
    }

    private fun setAlternativeTobaccoUnits() {
        viewState.prepareProductUnits(units.filter { markedAlternativeTobaccoUnits.contains(it.shortName) })
    }

    private fun selectBioUnits() {
        viewState.prepareProductUnits(units.filter { bioUnits.contains(it.shortName) })
    }
    private fun selectAntisepticUnits() {
        viewState.prepareProductUnits(units.filter { antisepticUnits.contains(it.shortName) })
    }

    private fun selectNcpProductType() {
        viewState.showNcpMarkedProductType()
        currentProduct.type = ProductType.NCP
    }

    /**
     * Only MILK depends on isMarked, while BIO and ANTISEPTIC reapply their own lists. BEER,
     * PERFUMERY, ALTERNATIVE_TOBACCO and every other type get the full unit list.
     */
    fun onMarkedProductChanged(isMarked: Boolean) {
        when(currentProduct.type) {
            ProductType.MILK -> setMilkUnits(isMarked)
            ProductType.BIO -> selectBioUnits()
            ProductType.ANTISEPTIC -> selectAntisepticUnits()
            else -> setAllUnits()
        }
    }
}
