/*
 * Shows one UPD document and passes the user's actions to UpdDocumentPresenter, which calls back
 * through IUpdDocumentView methods to redraw the screen and open dialogs. The document comes in
 * through the fragment arguments under KEY_DOCUMENT and is handed to the presenter in
 * onViewCreated. updateWithDocument then switches between the placeholder, the item-list layout
 * and the file layout, and sets the action buttons from the document status. Marking-check
 * failures open error dialogs whose buttons call back into the presenter's accept or correct paths
 * with the offending GTIN list. Downloaded documents arrive as Base64 text, are written into the
 * public Downloads folder and are registered with DownloadManager.
 */
package ru.altevel.upd.presentation.ui.fragment

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.bouncycastle.util.encoders.Base64
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInputDialog
import ru.altevel.base.presentation.ui.dialogs.QaslMultilineInputDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.dialogs.ScanBarcodeDialog
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UpdDocumentInnerErrorDetails
import ru.altevel.upd.databinding.FragmentUpdDocumentBinding
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.presentation.contract.IUpdDocumentView
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentItem
import ru.altevel.upd.presentation.model.UpdDocumentStatus
import ru.altevel.upd.presentation.presenter.UpdDocumentPresenter
import ru.altevel.upd.presentation.ui.adapter.UpdDocumentContentAdapter
import ru.altevel.upd.presentation.ui.dialog.SelectStorehouseDialog

/**
 * @property style specifies type of view.
 */
class UpdDocumentFragment : BaseFragment(), IUpdDocumentView {

    /**
     * Assigned in inflateView, so every view method depends on inflateView having run first.
     */
    private lateinit var binding: FragmentUpdDocumentBinding
    /**
     * Stays null until the first structured document arrives. Until then the updateDataMatrixList
     * calls do nothing.
     */
    private var adapter: UpdDocumentContentAdapter? = null
    /**
     * Holds the scanner opened by the latest FAB tap, or null after hideScannerDialog.
     */
    protected var scanBarcodeDialog: ScanBarcodeDialog? = null
    /**
     * Only the most recent progress dialog is tracked, so hideLoadingIndicator and onDestroy act
     * on that one alone.
     */
    private var loadingDialog: BaseQaslDialog? = null
    /**
     * The field is filled by Dagger inside providePresenter and is then reassigned by the
     * presenter binder with the instance that Moxy keeps.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: UpdDocumentPresenter

    @ProvidePresenter
    fun providePresenter(): UpdDocumentPresenter {
        // Class.cast throws ClassCastException if the application's provider is not an
        // UpdDependencyProvider. Injection has to happen before the return, or the lateinit field
        // would be read unset.
        UpdDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).updComponent.inject(
            this
        )
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR

    override val contentLayout = R.layout.fragment_upd_document

    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        // Binds to the root returned by the base class, so the binding covers the whole inflated
        // layout.
        binding = FragmentUpdDocumentBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The typed getParcelable is used only above API 33, so API 33 itself takes the older
            // call. The safe cast turns a value of the wrong type into null. If newInstance got
            // null, the key is absent and the presenter's document is set to null.
            presenter.document = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_DOCUMENT, UpdDocument::class.java)
            } else {
                it.getParcelable<Parcelable>(KEY_DOCUMENT) as? UpdDocument
            }
        }

        // The screen starts with the placeholder shown and the content and buttons hidden, until
        // the presenter calls updateWithDocument.
        binding.apply {
            documentContentView.viewGone()
            buttonsBlock.viewGone()
            documentNotSelectedView.viewVisible()
            acceptButton.setOnClickListener { presenter.acceptDocumentClicked() }
            // Declining is not sent to the presenter directly. The reason dialog collects text
            // first and then calls onReasonProvided.
            declineButton.setOnClickListener { showReasonDialog() }
            correctButton.setOnClickListener { presenter.correctDocumentClicked() }
            downloadButton.setOnClickListener { presenter.downloadDocumentClicked() }
            updScannerFab.setVisible(requireContext().isSigma5())
            // Any open scanner is dismissed before a new one is created, so only one dialog is
            // ever held in scanBarcodeDialog.
            updScannerFab.setOnClickListener {
                hideScannerDialog()
                showScannerDialog()
            }
        }
    }

    override fun updateWithDocument(document: UpdDocument?) {
        binding.apply {
            documentErrorView.viewGone()
            documentNotSelectedView.viewGone()

            // A null document returns to the placeholder and leaves the buttons and status texts
            // as they were.
            if (document == null) {
                documentContentView.viewGone()
                documentFileView.viewGone()
                documentNotSelectedView.viewVisible()
                return
            }

            documentContentView.viewVisible()
            setTitle(requireContext().getString(R.string.upd_document_number, document.number))
            companyTextView.text = requireContext().getString(
                R.string.upd_document_details,
                document.company,
                DateTimeUtil.getReadableDateFull(document.date.time, requireContext())
            )
            // A structured document gets the item list, the sum and the correct button. A file
            // document shows only its file name and hides the correct button.
            if (!document.isFile) {
                // The adapter is built once and reused, so later documents only replace its items.
                if (adapter == null) {
                    setupRecyclerView()
                }
                adapter?.setItems(document.contentItems)
                documentsBackground.viewVisible()
                documentFileView.viewGone()
                correctButton.viewVisible()
                documentSumTextView.text = Money.create(document.sum).format(true, true)
            } else {
                documentsBackground.viewInvisible()
                documentFileView.viewVisible()
                correctButton.viewGone()
                fileNameTextView.text = document.fileName
            }

            // Update button visibility and status text views
            when (document.status) {
                // Only these two statuses show the accept, decline, correct and download buttons.
                // Every other status hides them.
                UpdDocumentStatus.NEW, UpdDocumentStatus.ACCEPTANCE_PENDING -> {
                    buttonsBlock.viewVisible()
                    acceptedErrorTextView.viewGone()
                    acceptedSuccessTextView.viewGone()
                }
                UpdDocumentStatus.DONE, UpdDocumentStatus.ACCEPTED, UpdDocumentStatus.SERVICE_RECEIPTS -> {
                    buttonsBlock.viewGone()
                    acceptedErrorTextView.viewGone()
                    acceptedSuccessTextView.viewVisible()
                    acceptedSuccessTextView.text =
                        resources.getString(R.string.upd_document_status_accepted)
                }
                UpdDocumentStatus.ERROR -> {
                    buttonsBlock.viewGone()
                    acceptedErrorTextView.setText(R.string.upd_document_status_error)
                    acceptedErrorTextView.viewVisible()
                    acceptedSuccessTextView.viewGone()
                }
                else -> {
                    buttonsBlock.viewGone()
                    // Statuses not listed above show their own warningRes text when it is set, and
                    // otherwise the generic error text.
                    document.status.warningRes?.let(acceptedErrorTextView::setText) ?: run {
                        acceptedErrorTextView.setText(R.string.upd_document_status_error)
                    }
                    acceptedErrorTextView.viewVisible()
                    acceptedSuccessTextView.viewGone()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter is assigned before the context check, so it is non-null even if no view
        // exists. It is then attached only when the view's context is available.
        adapter = UpdDocumentContentAdapter()
        view?.context?.let {
            val linearLayoutManager = LinearLayoutManager(it)

            binding.apply {
                documentsRecyclerView.layoutManager = linearLayoutManager
                documentsRecyclerView.adapter = adapter
                documentsRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun showSelectStorehouseDialog(
        storehouses: List<Storehouse>,
        removedGtins: List<UpdDocumentInnerErrorDetails>?
    ) {
        // The chosen storehouse is reported through presenter::onStorehouseSelected. removedGtins
        // may be null.
        SelectStorehouseDialog(
            requireContext(),
            storehouses,
            removedGtins,
            presenter::onStorehouseSelected
        ).show()
    }

    override fun showReasonDialog() {
        // The typed reason reaches onReasonProvided only after OK, and the dialog closes on OK.
        QaslInputDialog.Builder(requireContext())
            .okButtonClickForInput { reason: String -> presenter.onReasonProvided(reason) }
            .title(R.string.upd_give_cancel_reason)
            .okButtonText(R.string.ok)
            .cancelButtonText(R.string.cancel)
            .dismissOnOkButton(true)
            .build()
            .show()
    }

    override fun showConfirmCorrectDialog(message: String) {
        // The presenter's message is prefilled and can be edited. The final text goes to
        // onCorrectReasonProvided.
        QaslMultilineInputDialog.Builder(requireContext())
            .okButtonClickForInput { reason: String -> presenter.onCorrectReasonProvided(reason) }
            .initialInputText(message)
            .title(R.string.upd_give_cancel_reason)
            .okButtonText(R.string.upd_correction_confirm)
            .cancelButtonText(R.string.cancel)
            .dismissOnOkButton(true)
            .build()
            .show()
    }

    override fun showLoadingIndicator(message: Int) {
        // The previous dialog is hidden, not dismissed, before the field is replaced. Only the
        // newest dialog is dismissed in onDestroy.
        loadingDialog?.hide()
        loadingDialog = QaslProgressDialog.Builder(requireContext())
            .text(message)
            .title(R.string.please_wait_title)
            .build()
        loadingDialog?.show()
    }

    override fun hideLoadingIndicator() {
        loadingDialog?.hide()
    }

    /**
     * Takes a string resource. The overload below takes ready text. Both log the same analytics
     * error event.
     */
    override fun showErrorMessage(@StringRes message: Int) {
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .text(message)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_ERROR") }
            .build()
            .show()
    }

    override fun showErrorMessage(message: String) {
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_ERROR") }
            .text(message)
            .build()
            .show()
    }

    /**
     * Shows the error view and puts the document number in the title. The content view is left as
     * it was.
     */
    override fun showErrorDocument(number: String) {
        binding.apply {
            documentNotSelectedView.viewGone()
            documentErrorView.viewVisible()
            setTitle(requireContext().getString(R.string.upd_document_number, number))
        }
    }

    /**
     * Hides both the placeholder and the error view so that only the progress bar is visible while
     * loading.
     */
    override fun showInnerLoadingIndicator() {
        binding.apply {
            documentNotSelectedView.viewGone()
            documentErrorView.viewGone()
            progressBar.viewVisible()
        }
    }

    override fun hideInnerLoadingIndicator() {
        binding.progressBar.viewGone()
    }

    override fun setupLeftButton() {
        // The back button appears only in vertical orientation and is hidden otherwise.
        if (verticalOrientation) {
            showBackButton()
        } else {
            hideBackButton()
        }
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // The presenter is told the view is closing before back navigation is triggered.
        presenter.closeView()
        requireActivity().onBackPressed()
    }

    override fun onDestroy() {
        // Dismisses the last progress dialog so it does not stay attached after the fragment is
        // gone.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun showSuccessDataMatrixScan() {
        binding.apply {
            // The check fades in over 300 ms. The end action then fades it out over another 300
            // ms, so one flash takes 600 ms.
            successCheckView.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    successCheckView.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
                }
                .start()
        }
    }

    override fun showFailDataMatrixScan() {
        showErrorMessage(R.string.upd_datamatrix_not_found)
    }

    override fun showAlreadyFoundDataMatrixScan() {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(R.string.upd_datamatrix_has_been_already_found)
            .build()
            .show()
    }

    override fun showDataMatrixWarningDialog() {
        // OK continues acceptance by calling acceptDocumentClicked with true. Cancel only closes
        // the dialog.
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(R.string.upd_datamatrix_continue_with_not_scanned)
            .okButtonText(R.string.upd_document_accept)
            .cancelButtonText(R.string.cancel)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_HAVE_UNSCANNED_DMS") }
            .okButtonClick { presenter.acceptDocumentClicked(true) }
            .build()
            .show()
    }

    override fun updateDataMatrixList(documentItems: List<UpdDocumentItem>) {
        adapter?.setItems(documentItems)
    }

    override fun updateDataMatrixList(documentItemIndex: Int, documentItem: UpdDocumentItem) {
        adapter?.updateItem(documentItemIndex, documentItem)
    }

    override fun showGtinParcingFailMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        SigmaAnalytics.kmVerificationAlert("GtinParcingFail")
        // The message lists every failing GTIN. The same text and list are passed to
        // addGtinsAndCorrect when the user picks correct.
        val message = formatDocumentErrorMessage(R.string.upd_GTIN_PARSING_FAIL, gtins)
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .hint(R.string.upd_GTIN_PARSING_FAIL_hint)
            .cancellable(true)
            .text(message)
            .okButtonText(R.string.upd_document_correct)
            .cancelButtonText(R.string.cancel)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_GTIN_PARSING_FAILED") }
            .okButtonClick {
                SigmaAnalytics.kmVerificationUserAction("correct")
                presenter.addGtinsAndCorrect(message, gtins)
            }
            .cancelButtonClick { SigmaAnalytics.kmVerificationUserAction("cancel") }
            .build()
            .show()
    }

    /**
     * Same flow as the GTIN parsing dialog: OK corrects and cancel closes, each with its own
     * analytics tag.
     */
    override fun showProductTypeNotSupportedMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        SigmaAnalytics.kmVerificationAlert("ProductTypeNotSupported")
        val message =
            formatDocumentErrorMessage(
                R.string.upd_MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET, gtins
            )
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .hint(R.string.upd_MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET_hint)
            .cancellable(true)
            .text(message)
            .okButtonText(R.string.upd_document_correct)
            .cancelButtonText(R.string.cancel)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_INVALID_PRODUCT_TYPE") }
            .okButtonClick {
                SigmaAnalytics.kmVerificationUserAction("correct")
                presenter.addGtinsAndCorrect(message, gtins)
            }
            .cancelButtonClick { SigmaAnalytics.kmVerificationUserAction("cancel") }
            .build()
            .show()
    }

    /**
     * Here the buttons are the other way round from the two dialogs above: OK accepts with the
     * GTIN list, and cancel starts a correction.
     */
    override fun showMarkingDesagregateNotFoundMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        SigmaAnalytics.kmVerificationAlert("MarkingDesagregateNotFound")
        val message =
            formatDocumentErrorMessage(
                R.string.upd_MARKING_DISAGREGATE_NOT_FOUND, gtins
            )
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .cancellable(true)
            .text(message)
            .hint(R.string.upd_MARKING_DISAGREGATE_NOT_FOUND_hint)
            .okButtonText(R.string.upd_document_accept)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_CZ_PRODUCTS_NOT_FOUND") }
            .cancelButtonText(R.string.upd_document_correct)
            .okButtonClick {
                SigmaAnalytics.kmVerificationUserAction("accept")
                presenter.acceptDocumentClicked(true, gtins)
            }
            .cancelButtonClick {
                SigmaAnalytics.kmVerificationUserAction("correct")
                presenter.addGtinsAndCorrect(message, gtins)
            }
            .build()
            .show()
    }

    /**
     * Same accept-or-correct layout as the disaggregation dialog, with its own texts and alert
     * name.
     */
    override fun showProductTypeNotFoundMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        SigmaAnalytics.kmVerificationAlert("ProductTypeNotFound")
        val message =
            formatDocumentErrorMessage(
                R.string.upd_MARKING_PRODUCT_TYPE_NOT_FOUND, gtins
            )
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .cancellable(true)
            .text(message)
            .analyticsEvent { SigmaAnalytics.userErrorEvent("UPD_CZ_PRODUCTS_NOT_FOUND") }
            .hint(R.string.upd_MARKING_PRODUCT_TYPE_NOT_FOUND_hint)
            .okButtonText(R.string.upd_document_accept)
            .cancelButtonText(R.string.upd_document_correct)
            .okButtonClick {
                SigmaAnalytics.kmVerificationUserAction("accept")
                presenter.acceptDocumentClicked(true, gtins)
            }
            .cancelButtonClick {
                SigmaAnalytics.kmVerificationUserAction("correct")
                presenter.addGtinsAndCorrect(message, gtins)
            }
            .build()
            .show()
    }

    /**
     * Information only: OK opens the knowledge base page in a WebViewFragment and changes no
     * document state.
     */
    override fun showAfterAcceptanceMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        val message =
            formatDocumentErrorMessage(R.string.upd_after_acceptance_message, gtins)
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .cancellable(true)
            .text(message)
            .hint(R.string.upd_after_acceptance_message_hint)
            .okButtonText(R.string.instruction)
            .cancelButtonText(R.string.close)
            .okButtonClick {
                val title: String = resources.getString(R.string.knowledge_base_header)
                WebViewFragment.newInstance(
                    title,
                    "https://support.vendor.example/knowledge_base/item/267414?sid=58565"
                ).show(requireActivity().supportFragmentManager, WebViewFragment::class.java.canonicalName)
            }
            .build()
            .show()
    }

    /**
     * Example: GTINs titled A with code 1 and B with code 2 build "\n- A: 1\n- B: 2\n", which
     * becomes the single format argument of resId. An empty list passes just "\n".
     */
    private fun formatDocumentErrorMessage(
        @StringRes resId: Int,
        gtins: List<UpdDocumentInnerErrorDetails>
    ): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("\n")
        for (gtin in gtins) {
            stringBuilder.append("- ${gtin.title}: ${gtin.gtin}")
            stringBuilder.append("\n")
        }
        return resources.getString(resId, stringBuilder.toString())
    }

    /**
     * The body is Base64 text. The decoded bytes are written to Downloads under fileName and then
     * shown as a completed download.
     */
    override fun saveFile(fileName: String, body: String) {
        val publicPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        val file = File(publicPath, fileName)
        // Rejects names that resolve outside Downloads, such as ones containing "..". This only
        // logs, and shows the user nothing.
        if (!isInsideDirectory(publicPath, file)) {
            timber(this).i("File name points outside of downloads directory")
            return
        }
        val fileData = body.toByteArray()
        // Decoding runs outside the try block, so invalid Base64 raises its exception from here
        // rather than being caught below.
        val decodedData = Base64.decode(fileData)
        try {
            // An existing file is kept by createNewFile, and the stream opened with append set to
            // false then truncates it, so the old content is replaced.
            file.createNewFile()

            FileOutputStream(file, false).use {
                it.write(decodedData)
                it.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val downloadManager = requireActivity()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The file name serves as both title and description. The entry is media-scannable and
        // shows a notification. The MIME type may be null for an unknown extension.
        downloadManager.addCompletedDownload(
            file.name,
            file.name,
            true,
            getMimeType(file.absolutePath),
            file.absolutePath,
            file.length(),
            true
        )
    }

    /**
     * Example: with base /x/Download, /x/Download/a.pdf passes. /x/Download2/a.pdf fails because a
     * separator is appended to the base before the prefix test. Trimming first keeps a base that
     * already ends in a separator from getting two.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        return try {
            val basePath = directory.canonicalPath
            val filePath = file.canonicalPath
            filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    private fun getMimeType(url: String): String? {
        var type: String? = null
        // The extension is taken from the path's final segment, and an unknown extension leaves
        // the type null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Success and failure use the same long duration and differ only in the toast style.
     */
    override fun showFileDownloadStatus(@StringRes resId: Int, success: Boolean) {
        val context = requireContext()
        if (!success) {
            DynamicToast.makeError(
                context,
                resources.getString(resId),
                Toast.LENGTH_LONG
            ).show()
        } else {
            DynamicToast.makeSuccess(
                context,
                resources.getString(resId),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * OK calls presenter.acceptDocument directly, without going back through
     * acceptDocumentClicked.
     */
    override fun showUnstructedDocumentConfirmation() {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(R.string.upd_accept_unstuctured_doc)
            .okButtonText(R.string.upd_document_accept)
            .cancelButtonText(R.string.cancel)
            .okButtonClick(presenter::acceptDocument)
            .build()
            .show()
    }

    private fun showScannerDialog() {
        // Scanned data goes straight to presenter.handleScannedData. A new dialog is created on
        // each call.
        scanBarcodeDialog = ScanBarcodeDialog(requireActivity(), presenter::handleScannedData)
        scanBarcodeDialog?.show()
    }

    private fun onCameraPermissionGranted() {
        // Forwards the grant to the open scanner. It does nothing if no scanner is held.
        scanBarcodeDialog?.onCameraPermissionGranted()
    }

    private fun hideScannerDialog() {
        scanBarcodeDialog?.dismiss()
        scanBarcodeDialog = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is passed on, but only the camera request code is acted upon.
        onRequestCameraPermissionResult(requireContext(), requestCode, grantResults)
    }

    private fun onRequestCameraPermissionResult(
            context: Context,
            requestCode: Int,
            grantResults: IntArray
    ) {
        // Results for other request codes are ignored.
        if (requestCode == CAMERA_PERMISSION_REQUEST_ID) {
            // An empty result means the request was interrupted and counts as denied
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                timber(this).i("Camera permission granted")
                onCameraPermissionGranted()
            } else {
                timber(this).i("Camera permission denied")
                // On denial the scanner is dismissed and cleared before the error toast, so no
                // dialog is left waiting for a camera.
                hideScannerDialog()
                DynamicToast.makeError(
                        context, context.resources.getString(ru.altevel.base.R.string.camera_scan_no_permission), Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * Creating instance of UpdDocumentFragment class
         */
        @JvmStatic
        fun newInstance(document: UpdDocument?) = UpdDocumentFragment().apply {
            arguments = Bundle().apply {
                document?.let { putParcelable(KEY_DOCUMENT, it) }
            }
        }
    }
}


/**
 * The same key is written in newInstance and read in onViewCreated.
 */
private const val KEY_DOCUMENT = "document"

/**
 * Compared against requestCode in onRequestCameraPermissionResult.
 */
private const val CAMERA_PERMISSION_REQUEST_ID = 1001
