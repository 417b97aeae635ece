/*
 * Drives a free-price keypad. Digit, comma, back and multiply taps go into inputSubject, are
 * folded into priceText (for example "12,5×3"), and are rendered on the main thread. The check
 * button sends a name into checkSubject, which builds an AddFreePriceItemModel: the price comes
 * from the left of "×" and the quantity from the right. The model is either added to the current
 * order or, when the subscription has expired outside Kirgizia, shown in a details dialog. Each
 * attachView subscribes anew, and an error inside a chain makes it re-subscribe. load fetches the
 * default tax, which sets the tax label and the tax section.
 */
package ru.altevel.mainmenu.presentation.freePrice.presenter

import android.os.Handler
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Optional
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.AddAdvanceToNotEmptyOrderException
import ru.altevel.mainmenu.domain.exceptions.AddFreePriceToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.CurrentOrderInPaymentException
import ru.altevel.mainmenu.domain.exceptions.MultiplySnoToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.TooManyBarcodesFoundException
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.freePrice.contract.IFreePriceView
import ru.altevel.mainmenu.presentation.menu.presenter.BaseMenuPresenter
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber

private const val COMMA_COMMAND = ","
private const val MULTIPLY_COMMAND = "*"
private const val BACK_COMMAND = "back"

private const val PRICE_LENGTH = 6
private const val MULTIPLIER_LENGTH = 4

private const val PRICE_DIGITS_AFTER_DOT_LENGTH = 2
private const val MULTIPLIER_DIGITS_AFTER_DOT_LENGTH = 3

private const val MAX_PRICE_PER_ITEM = 10_000_000.00f

/**
 * Tax value treated by load as "no tax", giving the without_nds label.
 */
private val NO_TAX_VALUE: BigDecimal = BigDecimal(-1)

@InjectViewState
class NewFreePricePresenter @Inject constructor(
    private val menuAndProductsQueries: MenuAndProductsQueries,
    scannerManager: IScannersManager,
    menuUseCase: INewMenuUseCase,
    alcoProvider: AlcoInteractorProvider,
    dataMatrixInteractor: DataMatrixInteractor,
    tariffsPreferencesHelper: TariffsPreferencesHelper,
    buildInfoProvider: IBuildInfoProvider,
    createProductRepository: CreateProductRepository,
    settingsRepository: SettingsRepository,
    featureHelper: IFeatureHelper,
    private val resourceProvider: IResourceProvider,
    productMenuItemModelMapper: ProductMenuItemModelMapper,
    private val mainMenuProductUseCase: IMainMenuProductUseCase,
    mainMenuServiceUseCase: IMainMenuServiceUseCase,
    subscriptionHelper: SubscriptionHelper,
    scanProductUseCase: IMainMenuScannerUseCase,
    mainMenuPreferencesHelper: MainMenuPreferencesHelper
) : BaseMenuPresenter<IFreePriceView>(
    menuUseCase, scannerManager, alcoProvider, dataMatrixInteractor,
    tariffsPreferencesHelper, buildInfoProvider, createProductRepository,
    featureHelper, settingsRepository, productMenuItemModelMapper, mainMenuProductUseCase, mainMenuServiceUseCase,
    subscriptionHelper, scanProductUseCase, mainMenuPreferencesHelper
) {

    // Null until load finds a default tax variation; read by taxSection.
    private var selectedTax: ProductVariationTaxValue? = null

    // PublishSubject keeps no history, so taps sent before attachView subscribes are lost.
    private var inputSubject: PublishSubject<String> = PublishSubject.create()
    private var checkSubject: PublishSubject<String> = PublishSubject.create()

    // Keypad text. It starts as "0" and is reset to "0" after an item is added or the dialog
    // opens. Commas are decimal points, and an optional "×" separates price from multiplier.
    var priceText: String = "0"


    override fun attachView(view: IFreePriceView) {
        super.attachView(view)

        // These subscriptions are made on every attach and each is passed to untilDetach.
        initInputSubject()
        initCheckSubject()
        initAddFreePriceSubject()
    }

    fun makeTestingActionsIfNeeded() {
        val isInTesting = IBuildInfoProvider.isInTesting()
        if (isInTesting) {
            if (IBuildInfoProvider.testingParams!!.currentPaymentNumber < IBuildInfoProvider.testingParams!!.paymentsCount) {
                // The first payment waits 300 ms; later ones wait timeoutBetweenPayments minutes,
                // e.g. 2 → 2 × 60 × 1000 = 120000 ms.
                val delay: Long = if (IBuildInfoProvider.testingParams!!.currentPaymentNumber == 0) 300 else IBuildInfoProvider.testingParams!!.timeoutBetweenPayments * 60 * 1000L
                Handler(Looper.getMainLooper()).postDelayed({
                    // Simulates entering 500 and pressing check with the name "Name".
                    priceText = "500"
                    performCheckAction("Name")
                }, delay)
            } else {
                viewState.closeShift()
            }
        }
    }

    override fun handleTooManyBarcodesFoundExceptions(error: TooManyBarcodesFoundException) {
        // Lets the user choose among the products that matched the barcode, keeping the original
        // scanned string.
        viewState.showProductDialog(
            variations = error.products.map { it.toProductModel() },
            weightBarcodeModel = error.weightBarcodeModel,
            initialScannedString = error.initialScannedString
        )
    }

    private fun initInputSubject() {
        inputSubject.map(this::mapInputString)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { priceText -> viewState.updateContent(priceText) },
                { error ->
                    Timber.tag(this.javaClass.simpleName).e(error, "Unable to handle free price button click")
                    // The failed chain has ended, so a fresh subscription restores keypad
                    // handling; the subject itself stays usable.
                    initInputSubject()
                })
            .also { untilDetach(it) }
    }

    private fun initCheckSubject() {
        // There is no scheduler here, so performCheckAction runs on the thread that called
        // onCheckButtonClick.
        checkSubject.subscribe(
            { name -> performCheckAction(name) },
            { error ->
                Timber.tag(this.javaClass.simpleName).e(error)
                initCheckSubject()
            })
            .also { untilDetach(it) }
    }

    private fun initAddFreePriceSubject() {
        addFreePriceSubject
            .subscribeIOAndObserveMain()
            .subscribe(
                { model ->
                    timber(this).i("Got addFreePriceSubject event")

                    // Event data is turned into a one-unit item; a missing name becomes "" and a
                    // missing price becomes zero.
                    val newModel = AddFreePriceItemModel(
                        quantity = BigDecimal.ONE,
                        name = model.productName ?: "",
                        price = model.price ?: BigDecimal.ZERO,
                        taxSection = taxSection,
                    )

                    showTouchModeAddDialog(newModel)
                },
                { error ->
                    timber(this).e(error)
                }
            )
            .also { untilDetach(it) }
    }

    private fun performCheckAction(name: String) {
        val model = createAddFreePriceItemModel(name)
        // Same condition as in onCheckButtonClick, which has already replaced the name with "" in
        // this case.
        if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
            showTouchModeAddDialog(model)
        } else {
            getAddFreePriceCompletable(model)
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        // Clears the keypad only after the order use case completes.
                        priceText = "0"
                        viewState.updateContent(priceText)
                        if (IBuildInfoProvider.isInTesting()) {
                            viewState.showOrderScreen()
                        }
                    },
                    { error ->
                        Timber.tag(this.javaClass.simpleName).e(error, "Unable to add free price item")
                        // Known order-state conflicts show specific non-error messages; any other
                        // error shows its own message as an error.
                        when (error) {
                            is AddAdvanceToNotEmptyOrderException -> {
                                viewState.showSnackBarError(R.string.error_add_advance_to_not_empty_order, isError = false)
                            }
                            is CurrentOrderInPaymentException -> {
                                viewState.showSnackBarError(R.string.order_in_payment, isError = false)
                            }
                            is AddFreePriceToAdvanceOrderException -> {
                                viewState.showSnackBarError(R.string.error_add_free_price_to_advance_order, isError = false)
                            }
                            is MultiplySnoToAdvanceOrderException -> {
                                viewState.showSnackBarError(R.string.set_off_advance_multiple_sno_warning, isError = false)
                            }
                            else -> {
                                viewState.showSnackBarError(error.message, isError = true)
                            }
                        }
                    })
                .also { untilDetach(it) }
        }
    }

    private fun showTouchModeAddDialog(addFreePriceItemModel: AddFreePriceItemModel) {
        timber(this).i("showTouchModeAddDialog")

        viewState.showProductDetailsDialog(addFreePriceItemModel)

        priceText = "0"
        viewState.updateContent(priceText)
    }

    private fun getAddFreePriceCompletable(addFreePriceItemModel: AddFreePriceItemModel): Completable {
        return mainMenuProductUseCase.addFreePriceItemInCurrentOrder(addFreePriceItemModel)
    }

    private fun getInputAmount(): BigDecimal {
        // "12,5×3" → "12,5" → "12.5" → 12.5; the multiplier part is ignored here.
        return BigDecimal(priceText.split("×").first().replace(',', '.'))
    }

    fun load() {
        Observable
            .fromCallable {
                // Optional wraps a null query result, because RxJava streams cannot emit null.
                Optional.ofNullable(
                    menuAndProductsQueries.queryDefaultProductVariationTaxValue()
                )
            }
            .doOnNext { value ->
                if (value.isPresent) {
                    // Runs on the io thread, before the main-thread subscriber reads the value.
                    selectedTax = value.get()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { optional ->
                    val ndsText =
                        if (optional.isPresent && optional.get().tax != null && optional.get().tax != NO_TAX_VALUE) {
                            // A label shows the tax name only when a default exists, its tax is
                            // non-null and it differs from -1.
                            resourceProvider.getString(R.string.nds) + ": " + optional.get().name
                        } else {
                            resourceProvider.getString(R.string.without_nds)
                        }
                    viewState.updateNds(ndsText)
                },
                {
                    // A failure only logs; the tax label is not updated and selectedTax stays as
                    // it was.
                    Timber.tag(this.javaClass.simpleName).e(it, "Unable to load tax info")
                }
            )
            .also { untilDetach(it) }
    }

    /* View interaction */

    fun onDigitButtonClick(number: String) {
        inputSubject.onNext(number)
    }

    fun onCommaButtonClick() {
        // These literal commands are the strings matched in mapInputString.
        inputSubject.onNext(",")
    }

    fun onBackButtonClick() {
        inputSubject.onNext("back")
    }

    fun onMultiplyButtonClick() {
        inputSubject.onNext("*")
    }

    fun onCheckButtonClick(name: String) {
        if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
            // When the subscription has expired outside Kirgizia, the typed name is dropped and
            // performCheckAction opens the details dialog. The analytics event is logged in both
            // branches.
            checkSubject.onNext("")
        } else {
            checkSubject.onNext(name)
        }
        SigmaAnalytics.freePriceAddToOrder()
    }

    private fun mapInputString(input: String): String {
        // The exception goes to the inputSubject error handler, which logs it and re-subscribes.
        if (priceText.isEmpty()) throw RuntimeException("Price text must be not empty")

        when {
            // "125" + back → "12". A single non-zero character, e.g. "5", falls to the next case
            // and becomes "0", while "0" stays unchanged.
            input == "back" && priceText.length > 1 -> priceText = priceText.dropLast(1)
            input == "back" && priceText != "0" -> priceText = "0"

            input == "," && isCommaAllowed() -> priceText += ","
            input == "," && !isCommaAllowed() -> {
                // запятая здесь недопустима — ввод игнорируется
            }

            // Only one "×" is allowed, and never directly after a comma.
            input == "*" && !priceText.contains("×") && !priceText.endsWith(',') -> priceText += "×"
            !isLimit(input) -> {
                // A zero is appended unless the text is just "0" or the multiplier is already a
                // lone "0"; "12×" + "0" → "12×0".
                if (input == "0" && priceText != "0" && !priceText.endsWith("×0")) {
                    priceText += input
                } else if ((1..9).map { it.toString() }.contains(input)) {
                    priceText = addDigitToPrice(priceText, input)
                }
            }
        }

        return priceText
    }

    // With a multiplier that has digits, a lone "0" multiplier is replaced and any other is
    // appended to. For example, "12×0" + "5" gives "12×5", and "12×3" + "5" gives "12×35". Without
    // digits after "×", a text of "0" is replaced by the digit, and any other text gets it
    // appended: "12×" + "5" gives "12×5".
    private fun addDigitToPrice(priceText: String, input: String): String {
        var text = input
        if (priceText.contains("×") && !priceText.endsWith("×")) {
            if (priceText.split("×")[1] == "0") {
                text = priceText.replaceAfter("×", input)
            } else text = priceText + input
        } else if (priceText != "0") text = priceText + input
        return text
    }

    private fun isCommaAllowed(): Boolean {
        return when {
            // A comma may not follow "×" or another comma; after "×" only the multiplier's own
            // comma count matters.
            priceText.endsWith("×") || priceText.endsWith(',') -> false
            priceText.contains("×") -> !priceText.split("×")[1].contains(',')
            else -> !priceText.contains(',')
        }
    }

    private fun isLimit(input: String): Boolean {
        // после запятой max 2 знака
        if (priceText.contains(',') && input != "×" && !priceText.contains("×")) {
            val commaIndex = priceText.indexOf(',')
            // "12,3": length 4 − index 2 = 2, so a digit is allowed; at "12,34" the result is 3 >
            // 2, so further digits are blocked.
            if (priceText.length - commaIndex > 2) {
                return true
            }
        }

        // второй множитель: max 4 цифры без запятой, после запятой max 3 знака, произведение больше 10 000 000 не оставить
        if (priceText.contains("×") && !priceText.endsWith("×")) {
            // Checks the text as it would be with the new input appended.
            val splitted = (priceText + input).split("×")
            // "12×9999" + "9" gives a multiplier "99999" of length 5, so it is blocked.
            if (!splitted[1].contains(',') && splitted[1].length >= 5) {
                return true
            }
            if (splitted[1].contains(',') && !splitted[1].endsWith(',')) {
                // "12×1,23" + "4" gives 3 decimals, which is allowed; one more digit makes 4,
                // which is blocked.
                if (splitted[1].split(',')[1].length >= 4) {
                    return true
                }
            }

            // E.g. "50000×200" + "1": 50000 × 2001 = 100050000 > 10000000, so it is blocked.
            if (splitted.map { it.replace(',', '.').toFloat() }.reduce { a, b -> a * b } > 10_000_000) return true
        }

        // целая часть без коэффициента max 6 знаков
        if (!priceText.contains(',') && !priceText.contains("×")) {
            // Applies only to a plain integer price, so "123456" accepts no more digits but still
            // accepts a comma or "×".
            if (priceText.length >= 6) return true
        }

        return false
    }

    /* Converters */

    private fun createAddFreePriceItemModel(name: String): AddFreePriceItemModel {
        return AddFreePriceItemModel(
            quantity = calculateQuantityItem(),
            name = name,
            price = getInputAmount(),
            taxSection = taxSection
        )
    }

    private fun calculateQuantityItem(): BigDecimal {
        // "12,5×3" → ["12,5", "3"] → quantity 3; text without "×" gives quantity 1.
        val splitted = priceText.split("×")
        val rightPart = splitted.lastOrNull()?.replace(',', '.')
        return if (splitted.size == 1) BigDecimal.ONE else BigDecimal(rightPart ?: "")
    }

    private val taxSection: Int
        get() {
            // With no default tax, or a null tax value, -1 is passed to getTaxSectionForValue.
            val tax = selectedTax?.tax ?: BigDecimal(-1)
            return ProductVariationTaxValue.getTaxSectionForValue(tax).toInt()
        }

}
