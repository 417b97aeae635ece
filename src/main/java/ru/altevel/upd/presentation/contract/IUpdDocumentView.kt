/*
 * Declares the screen operations a presenter can ask of the document view: errors, loading
 * indicators, dialogs, scan results, list updates, GTIN problem messages and file saving. The
 * annotation gives every method one-execution queuing, which the generated state class applies
 * when buffering and replaying calls.
 */
package ru.altevel.upd.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UpdDocumentInnerErrorDetails
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentItem

/**
 * Set at interface level, this strategy applies to every method, since none of them declares its
 * own.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IUpdDocumentView : MvpView {

    fun showErrorDocument(number: String)
    /**
     * Overloaded by argument type; the state class gives each overload its own command class.
     */
    fun showErrorMessage(message: Int)
    fun showErrorMessage(message: String)
    fun updateWithDocument(document: UpdDocument?)
    fun showLoadingIndicator(message: Int)
    fun hideLoadingIndicator()
    fun showInnerLoadingIndicator()
    fun hideInnerLoadingIndicator()
    fun showSelectStorehouseDialog(storehouses: List<Storehouse>, removedGtins: List<UpdDocumentInnerErrorDetails>?)
    fun showReasonDialog()
    fun showConfirmCorrectDialog(message: String)
    fun showSuccessDataMatrixScan()
    fun showFailDataMatrixScan()
    fun showAlreadyFoundDataMatrixScan()
    fun showDataMatrixWarningDialog()
    fun updateDataMatrixList(documentItems: List<UpdDocumentItem>)
    /**
     * Updates one entry by index, whereas the overload above replaces the whole list.
     */
    fun updateDataMatrixList(documentItemIndex: Int, documentItem: UpdDocumentItem)
    fun showGtinParcingFailMessage(gtins: List<UpdDocumentInnerErrorDetails>)
    fun showProductTypeNotSupportedMessage(gtins: List<UpdDocumentInnerErrorDetails>)
    fun showMarkingDesagregateNotFoundMessage(gtins: List<UpdDocumentInnerErrorDetails>)
    fun showProductTypeNotFoundMessage(gtins: List<UpdDocumentInnerErrorDetails>)
    fun showAfterAcceptanceMessage(gtins: List<UpdDocumentInnerErrorDetails>)
    fun saveFile(fileName: String, body: String)
    fun showUnstructedDocumentConfirmation()
    fun showFileDownloadStatus(resId: Int, success: Boolean)
}
