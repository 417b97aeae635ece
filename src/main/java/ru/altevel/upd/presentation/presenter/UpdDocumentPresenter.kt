/*
 * Runs the screen of one incoming document through Moxy's view state. Assigning document starts
 * loadDocument, which fetches the content and marks it opened; the result fills current and
 * documentData, and later actions read both. Scanner events flow from onFirstViewAttach into
 * handleScannedData, which sets matching codes to SUCCESS in the shown document, and
 * acceptDocumentClicked checks those statuses before asking for a storehouse. Accept, correct and
 * decline all go through runDocumentAction, which reassigns document on success to reload it,
 * while interactor errors become messages in handleError.
 */
package ru.altevel.upd.presentation.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.removeGsSymbol
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.data.network.model.DocumentData
import ru.altevel.upd.data.network.model.UpdDocumentInnerErrorDetails
import ru.altevel.upd.domain.UpdInteractor
import ru.altevel.upd.domain.exception.GtinParcingFailException
import ru.altevel.upd.domain.exception.MarkingDesagregateNotFoundException
import ru.altevel.upd.domain.exception.ProductTypeNotFoundException
import ru.altevel.upd.domain.exception.ProductTypeNotSupportedException
import ru.altevel.upd.domain.exception.UpdException
import ru.altevel.upd.domain.exception.UpdMarkingException
import ru.altevel.upd.presentation.contract.IUpdDocumentView
import ru.altevel.upd.presentation.model.UpdDataMatrixItem
import ru.altevel.upd.presentation.model.UpdDataMatrixStatus
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentItem

/**
 * One incoming document: loads its content, marks a new one as opened, checks scanned data
 * matrices against its codes and accepts, corrects or declines it with the token's signature.
 */
@InjectViewState
class UpdDocumentPresenter @Inject constructor(
    private val interactor: UpdInteractor,
    private val scannersManager: IScannersManager,
    private val permissionsProvider: PermissionsProvider,
    private val context: Context
) : BasePresenter<IUpdDocumentView>() {

    /**
     * Raw loaded content of current. Acceptance needs it, so onStorehouseSelected does nothing
     * while it is null: during a load, after a failed load or after closeView.
     */
    private var documentData: DocumentData? = null
    /**
     * The shown document, first as the caller passed it and then replaced by the loaded copy;
     * scans change code statuses inside it in place.
     */
    private var current: UpdDocument? = null

    /**
     * Set by the view after creation; a document loads its content at once, null shows the empty
     * placeholder.
     */
    var document: UpdDocument?
        get() = current
        set(value) {
            current = value
            // Clearing documentData blocks acceptance until this document's own content has
            // loaded.
            documentData = null
            if (value == null) {
                viewState.updateWithDocument(null)
            } else {
                loadDocument(value)
            }
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs only for the first attached view, so the scanner is subscribed
        // once per presenter and recreated views keep receiving scans.
        subscribeOnScannerEvents()
    }

    private fun subscribeOnScannerEvents() {
        // onBackpressureLatest keeps only the newest scan when the main thread falls behind; blank
        // data is dropped, so the cast to String that follows cannot fail.
        scannersManager.scannerEventProcessor
            .onBackpressureLatest()
            .filter { !it.scannerData.isNullOrBlank() }
            .map { it.scannerData as String }
            .observeMain()
            .subscribe(::handleScannedData) { timber().e(it) }
            .untilDestroy()
    }

    private fun loadDocument(document: UpdDocument) {
        viewState.showInnerLoadingIndicator()
        // Marking as opened is chained after the fetch, its failure is swallowed by
        // onErrorComplete, and toSingleDefault passes the fetched data on, so a failed status
        // update never fails the load.
        interactor.getDocument(document.id)
            .flatMap { data ->
                interactor.setDocumentStatusOpened(document.status, document.id)
                    .onErrorComplete()
                    .toSingleDefault(data)
            }
            .subscribeIOAndObserveMain()
            .subscribe({ data ->
                viewState.hideInnerLoadingIndicator()
                // The view may already show another document.
                if (this.document?.id != document.id) return@subscribe
                // The id check above also drops results that arrive after closeView, since
                // document is then null. The loaded copy goes into current directly, because
                // assigning document would clear documentData and start another load.
                val loaded = mapToDocument(document, data)
                current = loaded
                documentData = data
                viewState.updateWithDocument(loaded)
            }, {
                timber().e(it)
                viewState.hideInnerLoadingIndicator()
                // On failure current keeps the unloaded document and documentData stays null, so
                // acceptance remains blocked.
                viewState.showErrorDocument(document.number)
            })
            .untilDestroy()
    }

    /**
     * Missing items give an empty list, a missing quantity becomes zero, and items without codes
     * keep null codes, which the scan and acceptance checks treat as nothing to scan. Each code
     * keeps its raw text for matching and a GS-free copy for display.
     */
    private fun mapToDocument(document: UpdDocument, data: DocumentData): UpdDocument {
        val loaded = document.copy(
            body = data.body,
            contentItems = data.items.orEmpty().map { item ->
                UpdDocumentItem(
                    name = item.title,
                    sum = item.overallPrice,
                    priceOneItem = item.itemPrice,
                    quantity = item.quantity ?: BigDecimal.ZERO,
                    documentStatus = document.status,
                    codes = item.codes?.map { code ->
                        UpdDataMatrixItem(code = code, codeToDisplay = code.removeGsSymbol())
                    }
                )
            }
        )
        // Applied to the built copy, and only when the marking document carries a status.
        data.markingDocument.status?.let { loaded.updateStatus(it) }
        return loaded
    }

    fun acceptDocumentClicked(
        acceptNotScanned: Boolean = false,
        removedGtins: List<UpdDocumentInnerErrorDetails>? = null
    ) {
        val document = document ?: return
        // Unstructured documents skip the code check entirely and ask for confirmation first.
        if (document.isFile) {
            viewState.showUnstructedDocumentConfirmation()
            return
        }
        // Collects codes from all items; items with null codes add none, so a document without
        // codes passes. With three codes of which two are SUCCESS, the warning is shown until the
        // caller comes back with acceptNotScanned true.
        val hasNotScannedCodes = document.contentItems
            .flatMap { it.codes.orEmpty() }
            .any { it.status != UpdDataMatrixStatus.SUCCESS }
        if (hasNotScannedCodes && !acceptNotScanned) {
            viewState.showDataMatrixWarningDialog()
            return
        }
        // removedGtins travel through the storehouse dialog and come back in onStorehouseSelected.
        chooseStorehouse(removedGtins)
    }

    /**
     * Acceptance of an unstructured document, confirmed by the user.
     */
    fun acceptDocument() {
        // Passes no removedGtins, so acceptance is later sent with the flag false and no
        // after-acceptance message.
        chooseStorehouse(null)
    }

    private fun chooseStorehouse(removedGtins: List<UpdDocumentInnerErrorDetails>?) {
        viewState.showLoadingIndicator(R.string.misc_upd_loading_storehouses)
        interactor.getStorehouses()
            .subscribeIOAndObserveMain()
            .subscribe({ storehouses ->
                viewState.hideLoadingIndicator()
                viewState.showSelectStorehouseDialog(storehouses, removedGtins)
            }, {
                timber().e(it)
                viewState.hideLoadingIndicator()
                // Errors here go through the same mapping as document actions.
                handleError(it)
            })
            .untilDestroy()
    }

    /**
     * removedGtins come from an earlier refusal of the marking service: accepting with them
     * means accepting with those errors ignored.
     */
    fun onStorehouseSelected(storehouseId: UUID, removedGtins: List<UpdDocumentInnerErrorDetails>?) {
        val document = document ?: return
        val data = documentData ?: return
        // The flag is removedGtins != null: an empty list still sends true but shows no message,
        // while null sends false.
        runDocumentAction(
            interactor.acceptDocument(document.id, storehouseId, data, removedGtins != null)
        ) {
            if (!removedGtins.isNullOrEmpty()) {
                viewState.showAfterAcceptanceMessage(removedGtins)
            }
        }
    }

    fun correctDocumentClicked() {
        val document = document ?: return
        if (document.isFile) {
            viewState.showReasonDialog()
        } else {
            // Structured documents confirm a correction with an empty message; unstructured ones
            // ask for a reason first.
            viewState.showConfirmCorrectDialog("")
        }
    }

    fun addGtinsAndCorrect(message: String, gtins: List<UpdDocumentInnerErrorDetails>) {
        timber().i("Correction asked for ${gtins.size} GTINs")
        viewState.showConfirmCorrectDialog(message)
    }

    fun onReasonProvided(reason: String) {
        val document = document ?: return
        // The file flag and body go along with the reason, so an unstructured document's body is
        // part of the decline request.
        runDocumentAction(
            interactor.declineDocument(document.id, reason, document.isFile, document.body)
        )
    }

    fun onCorrectReasonProvided(reason: String) {
        val document = document ?: return
        runDocumentAction(interactor.correctDocument(document.id, reason))
    }

    /**
     * Signs and sends, then reloads the document to show its new status.
     */
    private fun runDocumentAction(action: Completable, onDone: () -> Unit = {}) {
        // document is read here and reassigned on success. That assignment runs the setter, which
        // clears documentData and loads the document again with its new status; onDone runs only
        // after that.
        val document = document ?: return
        viewState.showLoadingIndicator(R.string.misc_upd_signing_document)
        action
            .subscribeIOAndObserveMain()
            .subscribe({
                viewState.hideLoadingIndicator()
                this.document = document
                onDone()
            }, {
                timber().e(it)
                viewState.hideLoadingIndicator()
                handleError(it)
            })
            .untilDestroy()
    }

    /**
     * when takes the first matching branch, so the GTIN-specific exceptions are tested before the
     * general UpdException. Any other error gets the generic action message.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is GtinParcingFailException -> viewState.showGtinParcingFailMessage(error.gtins)
            is ProductTypeNotSupportedException -> viewState.showProductTypeNotSupportedMessage(error.gtins)
            is ProductTypeNotFoundException -> viewState.showProductTypeNotFoundMessage(error.gtins)
            is MarkingDesagregateNotFoundException -> viewState.showMarkingDesagregateNotFoundMessage(error.gtins)
            is UpdException -> viewState.showErrorMessage(error.messageRes)
            is UpdMarkingException -> {
                // The marking service's own description is preferred; a null or blank one falls
                // back to the generic message.
                val description = error.error.description
                if (description.isNullOrBlank()) {
                    viewState.showErrorMessage(R.string.misc_upd_action_error)
                } else {
                    viewState.showErrorMessage(description)
                }
            }
            else -> viewState.showErrorMessage(R.string.misc_upd_action_error)
        }
    }

    /**
     * Saves an unstructured document's file to Downloads.
     */
    fun downloadDocumentClicked() {
        val document = document ?: return
        val fileName = document.fileName
        val body = document.body
        // Nothing is saved without both a name and a body, and the failure status is shown at
        // once.
        if (fileName.isNullOrEmpty() || body.isNullOrEmpty()) {
            viewState.showFileDownloadStatus(R.string.misc_upd_file_not_saved, false)
            return
        }
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // The storage permission is requested only before Android 10 (Q) and only when not yet
        // granted; otherwise a completed Completable lets the save run immediately.
        val permissionNeeded = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        val granted = if (permissionNeeded) {
            permissionsProvider.requestPermission(permission)
        } else {
            Completable.complete()
        }
        granted
            .observeMain()
            .subscribe({
                // The view writes the file. A refused or failed permission request skips this and
                // shows the not-saved status instead.
                viewState.saveFile(fileName, body)
                viewState.showFileDownloadStatus(R.string.misc_upd_file_saved, true)
            }, {
                timber().e(it)
                viewState.showFileDownloadStatus(R.string.misc_upd_file_not_saved, false)
            })
            .untilDestroy()
    }

    /**
     * A scanned data matrix matches a code of the document when it equals it or starts with it
     * (the scan may carry the crypto tail that the document's code lacks).
     */
    fun handleScannedData(scannedData: String) {
        val document = document ?: return
        // GS symbols are removed from both the scan and each document code before comparing.
        val scanned = scannedData.removeGsSymbol()
        document.contentItems.forEachIndexed { index, item ->
            val code = item.codes?.firstOrNull {
                val documentCode = it.code.removeGsSymbol()
                // Empty codes are skipped because every string starts with an empty one.
                // startsWith also covers equality: a document code ABC matches the scans ABC and
                // ABC91XY but not XABC.
                documentCode.isNotEmpty() && (scanned == documentCode || scanned.startsWith(documentCode))
            }
            // Only the first matching code of the first matching item counts, and the search stops
            // there.
            if (code != null) {
                if (code.status == UpdDataMatrixStatus.SUCCESS) {
                    viewState.showAlreadyFoundDataMatrixScan()
                } else {
                    // The status changes on the shown document in place, then the view redraws the
                    // row at the item's index.
                    code.status = UpdDataMatrixStatus.SUCCESS
                    viewState.updateDataMatrixList(index, item)
                    viewState.showSuccessDataMatrixScan()
                }
                return
            }
        }
        // Reached only when no item holds a matching code.
        viewState.showFailDataMatrixScan()
    }

    /**
     * The view is leaving: the document is dropped, so late results are not shown.
     */
    fun closeView() {
        // Cleared directly rather than through the setter, so the view gets no update; a pending
        // load then finds document null and drops its result.
        current = null
        documentData = null
    }
}
