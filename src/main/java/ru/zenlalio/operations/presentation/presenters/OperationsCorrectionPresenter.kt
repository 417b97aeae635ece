/*
 * Drives the correction receipt screen for cash deposit and withdrawal in one of two modes, chosen
 * once at first attach. With the new FFD preference on a fiscal shift, the view edits a product
 * list. Otherwise it edits VAT rows held here in cacheNdsItems. In row mode, amount and rate
 * changes recompute each row's tax through calculateTaxAmount, and createTaxModels turns the rows
 * into Tax entries for a Recalculation. In product mode, products are validated, stamped with the
 * chosen taxation type and wrapped in RecalculationNewFfd. Both modes send the request through the
 * interactor, show a progress dialog meanwhile and dismiss the view on success.
 */
package ru.zenlalio.operations.presentation.presenters

import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.operations.R
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper
import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor
import ru.zenlalio.operations.presentation.contracts.IOperationsCorrectionView
import ru.zenlalio.operations.presentation.model.CorrectionNds
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator
import ru.zenlalio.operations.presentation.model.TaxItem
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.data.model.Tax
import ru.zenlalio.print.lib.data.model.Vat
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.domain.model.OperationTaxationType
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd
import ru.zenlalio.print.lib.domain.model.TaxName
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.base.utils.extensions.isZero
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase

@InjectViewState
class OperationsCorrectionPresenter @Inject constructor(
    private val prefs: OperationsPreferencesHelper,
    private val taxCalculator: NdsTaxCalculator,
    private val buildInfo: IBuildInfoProvider,
    private val interactor: IOperationsFrRecalculateInteractor,
    private val createProductsUseCase: CreateProductUseCase
) :
    BasePresenter<IOperationsCorrectionView>() {

    /**
     * VAT rows shown in row mode; list indexes match the row positions the view passes to
     * onNdsTaxSelected, onNdsDeleted and onTaxAmountChange.
     */
    private val cacheNdsItems = mutableListOf<CorrectionNds>()
    /**
     * Tax value strings from the interactor, filled only in row mode; every new CorrectionNds gets
     * this list, and its size caps how many rows onAddNds allows.
     */
    private val cacheTaxItems = mutableListOf<String>()

    /**
     * Last amount typed by the user and the base for every row's computed tax; it stays zero until
     * onChangeAmountCorrection runs.
     */
    private var inputTaxAmount: Money = Money.zero()

    /**
     * These are filled in onFirstViewAttach and reused by later calls. currentSnos indexes match
     * the selection in the view.
     */
    private val currentTaxes: MutableList<TaxName> = mutableListOf()
    private var currentSnos: List<OperationTaxationType> = emptyList()
    /**
     * Payment object list picked by getPaymentObjectTypes; it is sent to the view only in product
     * mode.
     */
    private var currentProductTypes: List<PaymentObjectType> = emptyList()

    /**
     * Метод описывает поведение вью при открытии фрагмента коррекции
     * для старого и нового ффд
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val printerTaxationType = prefs.taxation
        // Keeps the order of the printer taxation types, so position i in the view's selection
        // maps to currentSnos[i].
        currentSnos = printerTaxationType.map { OperationTaxationType.transformFromPrinterTaxationType(it) }

        currentProductTypes = getPaymentObjectTypes()

        // blockingGet waits for the result on the calling thread before any view setup, and an
        // error from the Single is thrown from here.
        val taxes = interactor.getTaxValues().blockingGet()
        currentTaxes.clear()
        currentTaxes.addAll(taxes.map { TaxName.createTaxName(it) })

        val isFiscalShift = interactor.isCurrentShiftFiscal().blockingGet()

        // Product mode needs both the new FFD preference and a fiscal current shift; failing
        // either one gives the VAT row mode.
        if (prefs.isNewFfd && isFiscalShift) {
            val productTypes = createProductsUseCase
                .getAllProductUnits()
                .blockingGet()
            viewState.setNewFfdViewState(currentTaxes, currentSnos, currentProductTypes, productTypes)
            // Starts the list with one empty product; this runs after currentSnos is filled
            // because onAddProduct reads its first entry.
            onAddProduct()
        } else {
            viewState.setOldFfdViewState()

            // Seeds one VAT row; Moxy calls onFirstViewAttach once per presenter, so these lists
            // are not filled twice.
            cacheTaxItems.addAll(taxes)
            cacheNdsItems.add(CorrectionNds(cacheTaxItems))
            viewState.updateCorrectionNdsItems(cacheNdsItems)
        }
    }

    /**
     * Метод для распечатки чека служебного внесения с коррекцией
     * для старого ффд
     */
    fun recalculateIn(
            amount: BigDecimal,
            isCash: Boolean,
            byOrder: Boolean,
            docName: String,
            date: Date,
            docNum: String
    ) {
        // createTaxModels reads the VAT rows as they are at this call; the final false is the
        // direction flag, which recalculateOut sets to true.
        val correction = Recalculation(
                amount,
                isCash,
                createTaxModels(amount),
                byOrder,
                docName,
                date,
                docNum,
                false
        )

        // The progress dialog shows on subscribe and hides on both success and error; only a
        // PrintException reaches the user, with its code, while other errors are only logged, and
        // the subscription is handed to untilDestroy.
        interactor.recalculateIn(correction)
                .subscribeIOAndObserveMain()
                .doOnSubscribe {
                    viewState.showLoadingIndicator(
                            R.string.operations_recalculation_progress_dialog_title,
                            R.string.operations_recalculation_progress_dialog_body
                    )
                }
                .doOnTerminate { viewState.hideLoadingIndicator() }
                .subscribe({
                    viewState.dismiss()
                }, { err ->
                    timber().e(err)
                    (err as? PrintException)
                            ?.let { viewState.showFrError(err.code, err.message) }
                })
                .untilDestroy()
    }

    /**
     * Метод для распечатки чека служебного выбытия с коррекцией
     * для старого ффд
     */
    fun recalculateOut(
            amount: BigDecimal,
            isCash: Boolean,
            byOrder: Boolean,
            docName: String,
            date: Date,
            docNum: String
    ) {
        // Same flow as recalculateIn, except the direction flag is true and the request goes to
        // recalculateOut.
        val correction = Recalculation(
                amount,
                isCash,
                createTaxModels(amount),
                byOrder,
                docName,
                date,
                docNum,
                true
        )

        interactor.recalculateOut(correction)
                .subscribeIOAndObserveMain()
                .doOnSubscribe {
                    viewState.showLoadingIndicator(
                            R.string.operations_recalculation_progress_dialog_title,
                            R.string.operations_recalculation_progress_dialog_body
                    )
                }
                .doOnTerminate { viewState.hideLoadingIndicator() }
                .subscribe({
                    viewState.dismiss()
                }, { err ->
                    timber().e(err)
                    (err as? PrintException)
                            ?.let { viewState.showFrError(err.code, err.message) }
                })
                .untilDestroy()
    }

    /**
     * Метод для распечатки чека служебного внесения с коррекцией
     * для нового ффд
     */
    fun recalculateInNewFfd(
        snoIndex: Int,
        products: List<CorrectionProduct>,
        isCash: Boolean,
        byOrder: Boolean,
        docName: String,
        date: Date,
        docNum: String
    ): Boolean {
        // Any product with an empty name, a null or zero price, or a zero quantity shows an error
        // toast and returns false with nothing sent; an empty list passes.
        for (product in products) {
            if (product.name.isEmpty() ||
                product.pricePerItem.isNullOrZero() ||
                product.quantity.isZero()
            ) {
                viewState.showToast(
                    R.string.correction_product_validation_error,
                    ToastType.ERROR
                )
                return false
            }
        }

        // snoIndex must be a valid position in currentSnos, or this throws; every product is then
        // overwritten with this value, replacing the default set in onAddProduct.
        val newFfdSno: OperationTaxationType = currentSnos[snoIndex]
        products.forEach { it.sno = newFfdSno }

        val correction = RecalculationNewFfd(
            products,
            isCash,
            byOrder,
            docName,
            date,
            docNum,
            false,
            newFfdSno
        )

        // The method returns true as soon as the request is subscribed, before printing ends; the
        // outcome reaches the user only through the view.
        interactor.recalculateIn(correction)
            .subscribeIOAndObserveMain()
            .doOnSubscribe {
                viewState.showLoadingIndicator(
                    R.string.operations_recalculation_progress_dialog_title,
                    R.string.operations_recalculation_progress_dialog_body
                )
            }
            .doOnTerminate { viewState.hideLoadingIndicator() }
            .subscribe({
                viewState.dismiss()
            }, { throwable ->
                timber().e(throwable)
                (throwable as? PrintException)
                    ?.let { viewState.showFrError(throwable.code, throwable.message) }
            })
            .untilDestroy()
        return true
    }

    /**
     * Метод для распечатки чека служебного выбытия с коррекцией
     * для нового ффд
     */
    fun recalculateOutNewFfd(
        snoIndex: Int,
        products: List<CorrectionProduct>,
        isCash: Boolean,
        byOrder: Boolean,
        docName: String,
        date: Date,
        docNum: String
    ): Boolean {
        // Same validation as recalculateInNewFfd: the first invalid product stops everything with
        // a toast and false.
        for (product in products) {
            if (product.name.isEmpty() ||
                product.pricePerItem.isNullOrZero() ||
                product.quantity.isZero()
            ) {
                viewState.showToast(
                    R.string.correction_product_validation_error,
                    ToastType.ERROR
                )
                return false
            }
        }

        // snoIndex must be within currentSnos; the chosen value replaces each product's own
        // setting.
        val newFfdSno: OperationTaxationType = currentSnos[snoIndex]
        products.forEach { it.sno = newFfdSno }

        val correction = RecalculationNewFfd(
            products,
            isCash,
            byOrder,
            docName,
            date,
            docNum,
            true,
            newFfdSno
        )

        // Direction flag true; progress and error handling match the deposit path.
        interactor.recalculateOut(correction)
            .subscribeIOAndObserveMain()
            .doOnSubscribe {
                viewState.showLoadingIndicator(
                    R.string.operations_recalculation_progress_dialog_title,
                    R.string.operations_recalculation_progress_dialog_body
                )
            }
            .doOnTerminate { viewState.hideLoadingIndicator() }
            .subscribe({
                viewState.dismiss()
            }, { throwable ->
                timber().e(throwable)
                (throwable as? PrintException)
                    ?.let { viewState.showFrError(throwable.code, throwable.message) }
            })
            .untilDestroy()
        return true
    }

    /**
     * Recomputes the tax of every row from the new amount, which overwrites amounts entered
     * through onTaxAmountChange, then redraws the list.
     */
    fun onChangeAmountCorrection(inputAmount: String) {
        inputTaxAmount = Money.create(inputAmount)

        cacheNdsItems.forEach {
            it.currentTaxItem.taxAmount = calculateTaxAmount(it.currentTaxItem.taxName)
        }

        viewState.updateCorrectionNdsItems(cacheNdsItems)
    }

    /**
     * Yields one Tax per VAT row in the same order as cacheNdsItems; with no rows the list is
     * empty.
     */
    private fun createTaxModels(sum: BigDecimal): List<Tax> {
        val correctionTaxModels: MutableList<Tax> = mutableListOf()

        cacheNdsItems.forEach {
            correctionTaxModels.add(createTax(it.currentTaxItem, sum))
        }

        return correctionTaxModels
    }

    private fun createTax(taxItem: TaxItem, sum: BigDecimal): Tax {
        val isTaxAmountZero = taxItem.taxAmount.value.isZero()
        // For the no-VAT and 0% rows, a zero tax amount is replaced by the whole sum: sum 1000
        // with TAX_0 and amount 0 gives Tax(VAT_0, 1000). Rated rows always pass their amount as
        // is, so TAX_10 with amount 0 gives Tax(VAT_10, 0).
        return when (TaxName.createTaxName(taxItem.taxName)) {
            TaxName.TAX_NONE -> Tax(Vat.NONE.type, if (isTaxAmountZero) sum else taxItem.taxAmount.value)
            TaxName.TAX_0 -> Tax(Vat.VAT_0.type, if (isTaxAmountZero) sum else taxItem.taxAmount.value)
            TaxName.TAX_10 -> Tax(Vat.VAT_10.type, taxItem.taxAmount.value)
            TaxName.TAX_18 -> Tax(Vat.VAT_18.type, taxItem.taxAmount.value)
            TaxName.TAX_110 -> Tax(Vat.VAT_110.type, taxItem.taxAmount.value)
            TaxName.TAX_20 -> Tax(Vat.VAT_20.type, taxItem.taxAmount.value)
            TaxName.TAX_120 -> Tax(Vat.VAT_120.type, taxItem.taxAmount.value)
        }
    }

    /**
     * Sets the chosen row's rate and recomputes its tax from inputTaxAmount; index must be an
     * existing row.
     */
    fun onNdsTaxSelected(index: Int, tax: String) {
        val correctionNds = cacheNdsItems[index]
        correctionNds.currentTaxItem.taxName = tax
        correctionNds.currentTaxItem.taxAmount = calculateTaxAmount(tax)

        viewState.updateCorrectionNdsItems(cacheNdsItems)
    }

    fun onNdsDeleted(index: Int) {
        // The row and any tax amount entered for it are dropped; index must be an existing row.
        cacheNdsItems.removeAt(index)

        viewState.updateCorrectionNdsItems(cacheNdsItems)
    }

    /**
     * Products are held by the view, not here, and come back as the products argument of the
     * recalculate calls.
     */
    fun onProductDeleted(index: Int) {
        viewState.removeCorrectionProduct(index)

    }

    fun onAddProduct() {
        // A new product gets the first configured taxation type, or OSN when the preferences give
        // none.
        val sno = currentSnos.firstOrNull()
            ?: OperationTaxationType.OSN

        val correctionProduct = CorrectionProduct(sno = sno)

        viewState.addCorrectionProduct(correctionProduct)
    }

    fun onAddNds() {
        when {
            // Caps the rows at the number of tax values: with 3 tax values and 3 rows, tapping add
            // shows the limit message instead.
            cacheNdsItems.size == cacheTaxItems.size ->
                viewState.showLimitedTaxMessage(R.string.operations_recalculation_limit_tax_count)
            else -> {
                cacheNdsItems.add(CorrectionNds(cacheTaxItems))
                viewState.updateCorrectionNdsItems(cacheNdsItems)
            }
        }
    }

    fun onTaxAmountChange(index: Int, amount: String) {
        // Stores a manual amount without redrawing; createTaxModels uses it unless a later amount
        // change or rate change recomputes over it.
        cacheNdsItems[index].currentTaxItem.taxAmount = Money.create(amount)
    }

    private fun calculateTaxAmount(taxCount: String): Money {
        val count = parseTaxCount(taxCount)
        // The numeric rate from parseTaxCount and the last typed amount go to taxCalculator, whose
        // result is wrapped as Money.
        val taxAmount = taxCalculator.calculateNdsTax(inputTaxAmount.value, count)
        return Money.create(taxAmount)
    }

    private fun parseTaxCount(rawCount: String): BigDecimal {
        // Rated names give 10, 18, 20, 110 or 120; the no-VAT and 0% names fall to else and give
        // zero.
        return when (TaxName.createTaxName(rawCount)) {
            TaxName.TAX_10 -> BigDecimal(10)
            TaxName.TAX_18 -> BigDecimal(18)
            TaxName.TAX_20 -> BigDecimal(20)
            TaxName.TAX_110 -> BigDecimal(110)
            TaxName.TAX_120 -> BigDecimal(120)
            else -> BigDecimal.ZERO
        }
    }

    private fun getPaymentObjectTypes(): List<PaymentObjectType> {
        // Two flags pick one of four lists: the preference chooses full or short, and
        // buildInfo.isKirgizia chooses the Kirgizia variant.
        return if (prefs.useFullPaymentObjectList) {
            if (buildInfo.isKirgizia) PaymentObjectType.getKirgiziaFullList()
            else PaymentObjectType.getFullList()
        } else {
            if (buildInfo.isKirgizia) PaymentObjectType.getKirgiziaShortList()
            else PaymentObjectType.getShortList()
        }
    }
}
