/*
 * Backs the create-service screen. It loads product units and tax options into the view, records
 * the user's choices in one mutable Service, and saves that Service. onFirstViewAttach starts the
 * loads and then shows currentService. When isKirgizia is set, the tax options come from
 * kirgiziaUseCase STs and VATs; otherwise they come from the cached product-variation tax values.
 * The view fills currentService through the select methods and applyService, then calls
 * saveService, which validates the draft before calling createServiceUseCase. Each Rx subscription
 * is bound to the presenter's lifetime through untilDestroy.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.domain.model.CreateProductError
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase
import ru.altevel.mainmenu.domain.utils.ErrorConsumer
import ru.altevel.mainmenu.presentation.createProduct.contract.ICreateServiceView
import timber.log.Timber

@InjectViewState
class CreateServicePresenter @Inject constructor(
        private val createProductUseCase: CreateProductUseCase,
        private val createServiceUseCase: CreateServiceUseCase,
        private val getTaxesUseCase: GetTaxesUseCase,
        private val buildInfoProvider: IBuildInfoProvider,
        private val kirgiziaUseCase: KirgiziaUseCase
): BasePresenter<ICreateServiceView>() {

    /**
     * Mutable draft filled by the select methods and applyService. saveService validates and
     * persists whatever it holds at the moment it is called.
     */
    var currentService: Service = Service()

    var taxes: List<Tax> = emptyList()
        private set

    var units: List<ProductUnit> = emptyList()
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initSubscriptions()

        // Units and VAT options arrive later in main-thread callbacks, so this may run before they
        // reach the view.
        viewState.updateWithService(currentService)
    }

    private fun initSubscriptions() {
        // Requests a refresh only when no tax values are cached; the reads below still use the
        // same cache.
        if (getTaxesUseCase.getProductVariationTaxValues().isEmpty()) {
            getTaxesUseCase.updateTaxes()
        }

        createProductUseCase.getAllProductUnits()
                .flatMap {
                    // Converts to an array so it can be sorted in place by shortName before being
                    // stored and sent to the view.
                    Single.just(it.toTypedArray())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ units: Array<ProductUnit> ->
                    units.sortBy { it.shortName }
                    this.units = units.toList()
                    viewState.prepareServiceUnits(units)
                }) {
                    Timber.e(it)
                }
                .untilDestroy()
        if (buildInfoProvider.isKirgizia) {
            kirgiziaUseCase.getAllSts()
                    .map {
                        it.map { st ->
                            Tax().apply {
                                // ST options use the formatted rate as both id and name.
                                id = Money.formatKgTax(st.rate)
                                name = Money.formatKgTax(st.rate)
                            }
                        }
                    }.subscribeIOAndObserveMain()
                    .subscribe({
                        viewState.prepareSts(it.toTypedArray())
                    })
                    { timber().e(it) }
                    .untilDestroy()
            kirgiziaUseCase.getAllVats()
                    .map {
                        it.map { vat ->
                            val id =
                                    getTaxesUseCase.getProductVariationTaxValues()
                                            .find { it.tax?.compareTo(vat.rate) == 0 }?.id?.toString()
                                            ?: ""
                            Tax().apply {
                                this.id = id
                                name = Money.formatKgTax(vat.rate)
                            }
                        }
                    }.subscribeIOAndObserveMain()
                    .subscribe({
                        taxes = it.sortedBy { it.name }
                        viewState.prepareTaxes(taxes.toTypedArray())
                        // Preselects the first VAT after sorting by name. An empty list selects nothing.
                        taxes.firstOrNull()?.let { viewState.setTax(it) }
                    }) {
                        timber().e(it)
                    }
                    .untilDestroy()
        } else {
            // Ids are the tax value ids as strings, which is the form selectProductTax matches on.
            // A null name becomes empty and therefore sorts first.
            taxes = getTaxesUseCase.getProductVariationTaxValues().map {
                Tax().apply {
                    id = it.id.toString()
                    name = it.name ?: ""
                    defaultTax = it.isDefaultProductTax
                }
            }.sortedBy { it.name }
            viewState.prepareTaxes(taxes.toTypedArray())

            // Under OSN nothing is preselected. Otherwise the first tax whose uppercased name
            // contains НДС is chosen, falling back to the first sorted tax; an empty list selects
            // nothing.
            if (createProductUseCase.getDefaultSno() != TaxationType.OSN) {
                val tax = taxes.find { it.name.uppercase(Locale.getDefault()).contains("НДС") }
                        ?: taxes.firstOrNull()

                tax?.let {
                    viewState.setTax(it)
                }
            }
        }
    }

    fun selectProductUnit(unit: UUID) {
        currentService.productUnitId = unit
    }

    fun selectProductUnitByValue(unit: String) {
        // Exact shortName match against the loaded units. Before the units load, or when nothing
        // matches, productUnitId becomes null.
        val productUnit = units.find { it.shortName == unit }
        currentService.productUnitId = productUnit?.id
    }

    fun selectProductTax(tax: String?) {
        // Compares the string form of each cached id. A null or unknown id sets tax to null, which
        // validation reports as WRONG_TAX.
        currentService.tax = getTaxesUseCase.getProductVariationTaxValues().find {
            it.id.toString() == tax
        }
    }

    fun selectCategory(category: Expertise) {
        currentService.expertise = category
    }

    fun applyService(name: String, price: BigDecimal?, duration: BigDecimal?) {
        currentService.name = name
        currentService.price = price ?: BigDecimal.ZERO
        // Rounds half-up to whole units, so 2.5 becomes 3 and 2.4 becomes 2. intValueExact throws
        // ArithmeticException when the result exceeds the Int range. A null price or duration
        // becomes zero.
        currentService.duration = duration?.setScale(0, RoundingMode.HALF_UP)?.intValueExact() ?: 0
    }

    fun saveService() {
        timber().i("Saving service: $currentService")

        // An invalid draft only shows the error and never reaches the use case.
        validateCurrentService()?.let { error ->
            viewState.showError(error)
        } ?: run {
            createServiceUseCase.saveService(currentService)
                    .subscribeIO()
                    .observeMain()
                    .doOnSubscribe {
                        timber().i("save service show progress")
                        // Progress is shown when the save subscription starts and is hidden in
                        // both the success and the error callbacks.
                        viewState.showProgress()
                    }
                    .subscribe(
                            {
                                SigmaAnalytics.serviceCreated()
                                viewState.hideProgress()
                                viewState.showSuccessfullyCreatedDialog()
                            },
                            object: ErrorConsumer() {
                                // The ErrorConsumer hands over a CreateProductError, which is
                                // shown the same way as a validation error.
                                override fun onError(error: CreateProductError) {
                                    timber().i("save service error: $error")
                                    viewState.hideProgress()
                                    viewState.showError(error)
                                }
                            }
                    )
                    .untilDestroy()
        }
    }

    private fun validateCurrentService(): CreateProductError? {
        val serviceName = currentService.name
        // Checks run in order and the first failure wins: null or blank name, then a name longer
        // than 255 characters, then a missing tax. For example, a 256-character name yields
        // TOO_LONG_NAME.
        return when {
            serviceName.isNullOrBlank() -> CreateProductError.WRONG_NAME
            serviceName.length > 255 -> CreateProductError.TOO_LONG_NAME
            currentService.tax == null -> CreateProductError.WRONG_TAX
            else -> null
        }
    }

    fun selectProductStsCash(tax: String) {
        // Stores the selection string as given, with no lookup; validation does not check it.
        currentService.cashSalesTax = tax
    }

    fun selectProductStsCard(tax: String) {
        currentService.cashlessSalesTax = tax
    }
}
