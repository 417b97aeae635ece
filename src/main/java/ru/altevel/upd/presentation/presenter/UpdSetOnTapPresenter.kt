/*
 * Drives the screen that puts a beer on a tap, either as a new document or by editing an existing
 * one. A single UpdSetBeerTapVM held in currentTapModel collects the tap, data matrix, product,
 * quantity and both expiration dates. Each view input replaces it with a copy and rechecks whether
 * the confirm button may be enabled. Scanner events first go through a lookup of the code's expiry
 * date and excise quantity, then a barcode search that fills the product list. setDocumentId must
 * be called before the first attach for an existing document to be loaded, and confirm then
 * creates or edits through the interactor depending on that id.
 */
package ru.altevel.upd.presentation.presenter

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.exception.ScannerReadException
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.upd.R
import ru.altevel.upd.domain.UpdInteractor
import ru.altevel.upd.domain.model.UpdBeerTapVM
import ru.altevel.upd.domain.model.UpdSetBeerTapVM
import ru.altevel.upd.presentation.contract.IUpdSetOnTapView

@InjectViewState
class UpdSetOnTapPresenter @Inject constructor(
    private val interactor: UpdInteractor,
    private val menuUseCase: INewMenuUseCase,
    private val beerDataMatrixParser: BeerDataMatrixParser,
    private val scannerManager: IScannersManager,
    private val resourceProvider: IResourceProvider,
) : BasePresenter<IUpdSetOnTapView>() {

    /**
     * Header and body text passed to the view's showError; every error path here builds one from
     * string resources or exception messages.
     */
    data class ErrorModel(
        val header: String,
        val message: String,
    )

    /**
     * Null means a new document is being set up; a value switches attach, confirm and remove to
     * the existing-document paths.
     */
    private var currentTapDocumentId: UUID? = null
    private var currentTapModel: UpdSetBeerTapVM = UpdSetBeerTapVM()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With a document id, the document loads first and loadTaps runs after it finishes;
        // otherwise the tap list loads straight away.
        currentTapDocumentId?.let {
            loadCurrentDocument(it)
        } ?: loadTaps()

        subscribeOnScannerEvents()
    }

    private fun subscribeOnScannerEvents() {
        // A blank or null scan raises ScannerReadException, and any error ends this chain, so
        // handleScannerResultError starts a new subscription. Latest backpressure keeps only the
        // newest pending scan when codes arrive faster than they are handled.
        scannerManager.scannerEventProcessor
            .onBackpressureLatest()
            .observeIO()
            .map { it.scannerData.let { s -> if (!s.isNullOrBlank()) s else throw ScannerReadException() } as String }
            .flatMapSingle { scannedString ->
                interactor.getDataMatrixExpireDateByCis(scannedString)
                    .observeMain()
                    .doOnSuccess { (expireDate, excise) ->
                        val safeExpireDate = expireDate ?: error("Expire date is null")
                        // The excise value from the lookup becomes the quantity and overrides
                        // anything typed through selectQuantity; a null expiry date fails the
                        // chain before the model changes.
                        currentTapModel = currentTapModel.copy(
                            expirationDate = safeExpireDate,
                            quantity = excise,
                        )
                        viewState.showChZExpireDate(safeExpireDate)
                        viewState.showSelectedQuantity(
                            excise.toString()
                        )
                    }
                    .map { scannedString }
            }
            .doOnNext { dataMatrix ->
                currentTapModel = currentTapModel.copy(
                    dataMatrix = dataMatrix,
                )
                // The data matrix is stored only after the lookup succeeds, so a code whose expiry
                // cannot be read never reaches the model.
                viewState.showSelectedDataMatrix(dataMatrix)
            }
            .flatMapCompletable { searchAndUpdateByBarcodes(barcode = it) }
            .doOnError(::handleScannerResultError)
            .subscribe({}, {})
            .untilDetach()
    }

    /**
     * Runs from doOnError before the empty onError swallows the failure; by this point the scan
     * subscription has already ended.
     */
    private fun handleScannerResultError(error: Throwable) {
        timber().e(error)
        viewState.showError(
            ErrorModel(
                header = resourceProvider.getString(R.string.set_on_tap_error_header),
                message = resourceProvider.getString(R.string.set_on_tap_cant_handle_dm_message,
                    error.message.orEmpty()
                ),
            )
        )

        // Resubscribing here keeps the scanner working after a bad code.
        subscribeOnScannerEvents()
    }

    /**
     * Parses the data matrix into an EAN, searches products by it and falls back to every beer
     * product when the search finds nothing, then shows the choices. For example, a search that
     * returns one variation shows a one-item list and selects that item. Zero results show the
     * full beer list with nothing selected.
     */
    private fun searchAndUpdateByBarcodes(barcode: String): Completable {
        return Single.fromCallable {
            // An empty EAN stops here with IllegalStateException from check, and the caller's
            // error handler receives it.
            val ean = beerDataMatrixParser.parse(barcode).ean
            check(ean.isNotEmpty()) {
                "Ean is empty"
            }

            // A null search result and an empty one both trigger the fallback.
            menuUseCase.searchByBarcodes(ean).orEmpty().ifEmpty {
                menuUseCase.getAllBeerProducts().orEmpty()
            }
        }
            .subscribeIOAndObserveMain()
            .doOnSuccess { variations ->
                viewState.showProductVariations(variations.map { it.menuProduct?.name.orEmpty() to it.id })
                // Always select only option if exists
                if (variations.size == 1) {
                    val firstVariation = variations.first()
                    // Going through selectProductName also stores the variation id and rechecks
                    // the button.
                    viewState.showSelectedName(firstVariation.menuProduct?.name.orEmpty())
                    selectProductName(firstVariation.menuProduct?.name.orEmpty() to firstVariation.id)
                }
            }
            .ignoreElement()
    }

    /**
     * Must run before the first view attach, because onFirstViewAttach reads the id only at that
     * point.
     */
    fun setDocumentId(documentId: UUID) {
        currentTapDocumentId = documentId
    }

    /**
     * Saving happens only when the chosen date passes isDateValid; a failing date shows a form
     * error instead of calling the interactor.
     */
    fun onSetOnTap() {
        if (isDateValid()) {
            val setOnTapCompletable = if (currentTapDocumentId == null) {
                interactor.createAndSetupBeerOnTap(currentTapModel)
            } else {
                interactor.editAndSetupBeerDocument(currentTapModel)
            }.subscribeIOAndObserveMain()
                .doOnError { viewState.hideLoadingState() }

            // Success closes the screen and asks for the document list to refresh. On failure,
            // doOnError hides the loading state before handleSetOnTapError shows the message.
            setOnTapCompletable.subscribe({
                viewState.closeAndUpdateDocuments()
            }, ::handleSetOnTapError).untilDetach()
        } else {
            handleWrongExpireDate()
        }
    }

    private fun handleSetOnTapError(error: Throwable) {
        timber().e(error)
        viewState.showError(
            ErrorModel(
                header = resourceProvider.getString(R.string.set_on_tap_error_header),
                message = resourceProvider.getString(R.string.set_on_tap_error_message,
                    error.message.orEmpty()
                ),
            )
        )
    }

    private fun handleWrongExpireDate() {
        viewState.showError(
            ErrorModel(
                header = resourceProvider.getString(R.string.set_on_tap_form_error_header),
                message = resourceProvider.getString(R.string.set_on_tap_form_wrong_expire_date)
            )
        )
        viewState.hideLoadingState()
    }

    /**
     * True only when both dates are present and the chosen date is not later than the scanned one.
     * For example, with a scanned date of 1000 ms, a chosen 900 or 1000 passes and 1100 fails; a
     * missing date of either kind also fails.
     */
    private fun isDateValid(): Boolean {
        val expireDate = currentTapModel.expirationDate?.time
        val ourExpireDate = currentTapModel.customExpirationDate?.time
        return expireDate != null && ourExpireDate != null && ourExpireDate <= expireDate
    }

    fun selectTap(upbBeerTapVM: UpdBeerTapVM) {
        currentTapModel = currentTapModel.copy(
            tapVM = upbBeerTapVM
        )
        checkInputAndChangeButtonState()
    }

    fun selectProductName(productName: Pair<String, UUID>) {
        currentTapModel = currentTapModel.copy(
            productName = productName.first,
            productVariationId = productName.second,
        )
        checkInputAndChangeButtonState()
    }

    fun onNothingProductSelected() {
        currentTapModel = currentTapModel.copy(
            productName = null,
            productVariationId = null,
        )
        checkInputAndChangeButtonState()
    }

    /**
     * Text that does not parse, such as "1,5" or an empty string, stores null and so disables the
     * button.
     */
    fun selectQuantity(quantity: String) {
        currentTapModel = currentTapModel.copy(
            quantity = quantity.toBigDecimalOrNull(),
        )
        checkInputAndChangeButtonState()
    }

    /**
     * Unlike the other setters, this one also echoes the value to the view.
     */
    fun selectExpirationDate(expirationDate: Date) {
        currentTapModel = currentTapModel.copy(
            customExpirationDate = expirationDate,
        )
        viewState.showSelectedExpireDate(expirationDate)
        checkInputAndChangeButtonState()
    }

    /**
     * Enables confirm only when the tap, a non-blank data matrix, a non-blank product name, both
     * expiry dates and a parsed quantity are all present. The order of the two dates is checked
     * later, by isDateValid.
     */
    private fun checkInputAndChangeButtonState() {
        with(currentTapModel) {
            if (tapVM != null && dataMatrix.isNullOrBlank().not() && productName.isNullOrBlank()
                    .not()
                && expirationDate != null && customExpirationDate != null && quantity != null
            ) {
                viewState.enableRightButton()
            } else {
                viewState.disableRightButton()
            }
        }
    }

    /**
     * Loads the stored document, then runs the barcode search on its data matrix so the product
     * list is filled before the document is shown. A null data matrix or a failed search sends the
     * whole chain to the error branch.
     */
    private fun loadCurrentDocument(docId: UUID) {
        interactor
            .loadBeerDocument(docId)
            .flatMap { document ->
                searchAndUpdateByBarcodes(document.dataMatrix!!)
                    .toSingleDefault(document)
            }
            .subscribeIOAndObserveMain()
            .subscribe(
                {
                    // The loaded document replaces all earlier input in the model.
                    currentTapModel = it

                    viewState.setupCurrentTapDocument(currentTapModel)

                    // Errors stored on the document are shown one per line under the common
                    // header.
                    if (currentTapModel.errors.isNullOrEmpty().not()) {
                        viewState.showError(
                            ErrorModel(
                                header = resourceProvider.getString(R.string.set_on_tap_error_header),
                                message =
                                currentTapModel.errors
                                    ?.joinToString("\n")
                                    .orEmpty()
                            )
                        )
                    }

                    // Taps load after the document so that the stored tap can be matched and
                    // marked as selected.
                    loadTaps()
                },
                {
                    timber().e(it)
                    viewState.showError(
                        ErrorModel(
                            header = resourceProvider.getString(R.string.set_on_tap_error_header),
                            message = it.message.orEmpty(),
                        )
                    )
                    // Taps still load after a failure, so the tap list is filled either way.
                    loadTaps()
                }
            )
            .untilDetach()
    }

    /**
     * Fills the tap list and marks the model's tap as selected when its id appears there.
     * Otherwise the model's tap is cleared, so a tap missing from the list cannot be saved.
     */
    private fun loadTaps() {
        interactor.loadBeerTaps()
            .subscribeIOAndObserveMain()
            .subscribe(
                { taps ->
                    viewState.setupTapList(taps)

                    taps.firstOrNull {
                        it.id == currentTapModel.tapVM?.id
                    }?.let { tap ->
                        viewState.showSelectedTap(tap)
                    } ?: kotlin.run {
                        currentTapModel = currentTapModel.copy(
                            tapVM = null
                        )
                    }

                    // An empty list also shows a separate not-found error; in that case the
                    // model's tap has just been cleared as well.
                    if (taps.isEmpty()) {
                        viewState.showTapsNotFoundError()
                    }

                    checkInputAndChangeButtonState()
                },
                {
                    timber().e(it)
                }
            )
            .untilDetach()
    }

    /**
     * Deletes only an existing document; for a new one nothing has been saved, so the screen just
     * closes. If the delete fails, the screen stays open and shows the error.
     */
    fun onRemove() {
        currentTapDocumentId?.let { docId ->
            interactor.deleteBeerDocument(docId).subscribeIOAndObserveMain()
                .subscribe({
                    viewState.closeAndUpdateDocuments()
                }, ::handleDeleteDocumentError).untilDetach()
        } ?: run {
            viewState.closeAndUpdateDocuments()
        }
    }

    private fun handleDeleteDocumentError(error: Throwable) {
        timber().e(error)
        viewState.showError(
            ErrorModel(
                header = resourceProvider.getString(R.string.set_on_tap_error_header),
                message = resourceProvider.getString(R.string.set_on_tap_cant_delete_document,
                    error.message.orEmpty()
                ),
            )
        )
    }

    /**
     * Clears the scanned data matrix together with the product choice so that a new scan can be
     * taken, while the expiry date and quantity from the last scan stay in the model. With no
     * stored data matrix, only the button state is rechecked.
     */
    fun onDmButtonClicked() {
        if (currentTapModel.dataMatrix.isNullOrEmpty().not()) {
            currentTapModel = currentTapModel.copy(
                productName = null,
                productVariationId = null,
                dataMatrix = null,
            )
            viewState.showSelectedName(currentTapModel.productName.orEmpty())
            viewState.showProductVariations(emptyList())
            viewState.showSelectedDataMatrix(currentTapModel.dataMatrix.orEmpty())
        }
        checkInputAndChangeButtonState()
    }

}
