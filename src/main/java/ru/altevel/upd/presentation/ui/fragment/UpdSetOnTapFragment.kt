/*
 * Runs a dialog-style screen where the user picks a tap, a product variation, a volume, an
 * expiration date and a data-matrix code, then submits them to the presenter. User input goes one
 * way through listeners into presenter calls such as selectTap, selectProductName, selectQuantity,
 * selectExpirationDate and onDmButtonClicked. The presenter pushes state back through the
 * IUpdSetOnTapView methods, such as setupTapList, the show* methods and showError. The presenter
 * is injected and given the document ID from the arguments before Moxy receives it. Closing
 * refreshes a documents list fragment, if one is found, and then dismisses.
 */
package ru.altevel.upd.presentation.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.databinding.FragmentSetOnTapBinding
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.domain.model.UpdBeerTapVM
import ru.altevel.upd.domain.model.UpdSetBeerTapVM
import ru.altevel.upd.presentation.contract.IUpdSetOnTapView
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter

/**
 * Экран, отображающий блок постановки на кран
 */
class UpdSetOnTapFragment : BaseFragment(), IUpdSetOnTapView, DialogInterface.OnKeyListener {
    /**
     * The same field is filled twice: first by updComponent.inject inside providePresenter, then
     * by the Moxy binder with the instance that providePresenter returned.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UpdSetOnTapPresenter

    /**
     * Assigned in inflateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentSetOnTapBinding

    /**
     * Shared by the expiration date field and the expireDateTV label, so both show a two-digit
     * day, a two-digit month and a four-digit year, separated by dots.
     */
    private val format: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Kept so that onDestroy can dismiss the last date picker that was opened.
     */
    private var datePickerDialog: Dialog? = null
    private var scannerDialog: Dialog? = null

    override fun getStyle(): BaseFragment.Style {
        return BaseFragment.Style.DIALOG
    }

    override val contentLayout: Int = R.layout.fragment_set_on_tap

    /**
     * Injection has to run before the presenter is returned, because presenter is lateinit and
     * only inject(this) sets it. The casts throw if the application or its provider is not of the
     * expected type.
     */
    @ProvidePresenter
    fun providePresenter(): UpdSetOnTapPresenter {
        (requireActivity().applicationContext as IDependencyProvider).dependencyProvider.let {
            (it as UpdDependencyProvider).updComponent.inject(this)
        }
        // On SDK levels above 33 the typed getSerializable overload is used; otherwise the untyped
        // result is cast with as?, which yields null for a non-UUID value.
        val documentId = arguments?.let {
            if (Build.VERSION.SDK_INT > 33) it.getSerializable(
                DOCUMENT_ID,
                UUID::class.java
            ) else it.getSerializable(DOCUMENT_ID) as? UUID
        }
        // Without a document ID, as with the no-argument newInstance, the presenter gets no ID.
        documentId?.let {
            presenter.setDocumentId(documentId)
        }
        return presenter
    }

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentSetOnTapBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Key presses made while the dialog window has focus are passed to onKey, which forwards
        // them to the activity.
        dialog?.setOnKeyListener(this)

        setTitle(R.string.upd_set_on_tap_fragment_title)

        toolbar.setCustomContent(R.layout.toolbar_remove_button)

        toolbar.findViewById<View>(R.id.removeButton).setOnClickListener {
            presenter.onRemove()
        }

        // Kept disabled until setupTapList supplies a non-empty list.
        binding.tapSpinner.isEnabled = false

        setupListeners()
    }

    /**
     * Эвент отработки физической кнопки
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returns whether the activity consumed the event, or false when the fragment is detached.
        return activity?.dispatchKeyEvent(event) ?: false
    }

    override fun setupLeftButton() {
    }

    override fun setupRightButton() {
        setForwardButtonText(R.string.upd_set_on_tap_fragment_button)
    }

    override fun onLeftActionBtnClick() {
        closeAndUpdateDocuments()
    }

    override fun onRightActionBtnClick() {
        // The field text is sent again just before submitting, so onSetOnTap sees the current
        // value.
        presenter.selectQuantity(binding.volumeET.text)
        presenter.onSetOnTap()
    }

    override fun enableRightButton() {
        rightButton?.isEnabled = true
    }

    override fun disableRightButton() {
        rightButton?.isEnabled = false
    }

    override fun hideLoadingState() {
        rightButton?.hideLoadingState()
    }

    override fun showTapsNotFoundError() {
        binding.tapNotFoundErrorTV.viewVisible()
    }

    /**
     * Missing values fall back to an empty tap name, empty text or the current date. A quantity is
     * rounded half-up to two decimals, so 1.005 shows as "1.01" and 2 shows as "2.00".
     */
    override fun setupCurrentTapDocument(currentTapDocument: UpdSetBeerTapVM) {
        binding.tapSpinner.selectValue(currentTapDocument.tapVM?.name ?: "")
        binding.volumeET.setText(
            currentTapDocument.quantity?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: ""
        )
        showSelectedName(currentTapDocument.productName ?: "")
        showSelectedExpireDate(currentTapDocument.expirationDate ?: Date())
        // An empty code also switches the field to the ic_datamatrix icon; see
        // showSelectedDataMatrix.
        showSelectedDataMatrix(currentTapDocument.dataMatrix ?: "")
    }

    override fun setupTapList(beerTaps: List<UpdBeerTapVM>) {
        // Spinner positions match indices in beerTaps, so onItemSelected maps a position straight
        // back to its tap.
        binding.tapSpinner.setValues(beerTaps.map {
            it.name
        })
        binding.tapSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.selectTap(beerTaps[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Ничего не делаем
            }
        }
        // With an empty list the spinner stays disabled and no tap can be chosen.
        binding.tapSpinner.isEnabled = beerTaps.isNotEmpty()
    }

    override fun showSelectedTap(beerTapVM: UpdBeerTapVM) {
        binding.tapSpinner.selectValue(beerTapVM.name)
    }

    override fun showError(errorModel: UpdSetOnTapPresenter.ErrorModel) {
        val errorView = binding.errorView
        errorView.viewVisible()

        // Both header and message are passed to setText, so they are shown as the resource or text
        // that setText accepts for those types.
        binding.errorTextHeader.setText(errorModel.header)
        binding.errorTextViewDescription.setText(errorModel.message)
    }

    override fun cleanError() {
        binding.errorView.viewGone()
    }

    override fun showSelectedDataMatrix(dataMatrix: String) {
        binding.dataMatrixET.setText(dataMatrix)

        // The icon reflects whether a code is present: ic_datamatrix in accent2 when it is empty,
        // ic_no in fade when it is filled.
        if (dataMatrix.isEmpty()) {
            binding.dataMatrixET.setupEndIcon(R.drawable.ic_datamatrix, R.color.accent2)
        } else {
            binding.dataMatrixET.setupEndIcon(R.drawable.ic_no, R.color.fade)
        }
    }

    override fun showSelectedName(name: String) {
        binding.productNameSpinner.setText(name)
    }

    override fun showSelectedExpireDate(expireDate: Date) {
        binding.expireDateET.setText(format.format(expireDate))
    }

    override fun showChZExpireDate(expireDate: Date?) {
        // A null date hides the label rather than showing empty text.
        if (expireDate == null) {
            binding.expireDateTV.viewGone()
        } else {
            binding.expireDateTV.text =
                getString(R.string.expire_at_tw, format.format(expireDate))
            binding.expireDateTV.viewVisible()
        }
    }

    override fun closeAndUpdateDocuments() {
        // Takes the first UpdDocumentsListFragment among the parent manager's fragments; if there
        // is none, the screen is still dismissed without a refresh.
        val documentsFragment = parentFragmentManager.fragments
            .firstOrNull { it is UpdDocumentsListFragment } as? UpdDocumentsListFragment
        timber().d("documentsFragment: $documentsFragment")
        documentsFragment?.updateDocumentList()
        dismiss()
    }

    override fun showSelectedQuantity(quantity: String) {
        binding.volumeET.setText(quantity)
    }

    /**
     * Each pair holds a display name and its UUID; only the names go into the spinner.
     */
    override fun showProductVariations(items: List<Pair<String, UUID>>) {
        val names = items.map { it.first }
        binding.productNameSpinner.setValues(names)
        binding.productNameSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The pair is found by name, so with duplicate names the first matching pair
                    // is always chosen.
                    presenter.selectProductName(items.first { it.first == names[position] })
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Lets the presenter clear its product selection when the spinner reports no
                    // selection.
                    presenter.onNothingProductSelected()
                }
            }
    }

    //region listeners
    private fun setupListeners() = with(binding) {
        expireDateClickableArea.setOnClickListener {
            // A new picker is built on every click, starting at the current time, and replaces the
            // reference kept for onDestroy.
            datePickerDialog = DatePickerDialog(
                requireContext(),
                Date(System.currentTimeMillis())
            ).apply {
                futureUsage = true
                dateListener = object : DatePickerDialog.DateListener {
                    // The chosen date only goes to the presenter; the field is updated when the
                    // presenter calls showSelectedExpireDate.
                    override fun setSelectedDate(date: Date) = presenter.selectExpirationDate(date)
                }
            }
                .also { it.show() }
        }
        volumeET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Не требуется
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Не требуется
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit forwards the full text, including an empty string when the field is
                // cleared.
                presenter.selectQuantity(s.toString())
            }
        })
        dataMatrixClickableArea.setOnClickListener {
            presenter.onDmButtonClicked()
        }
    }
    //endregion

    override fun onDestroy() {
        // Dismisses open dialogs so they do not outlive the fragment.
        scannerDialog?.dismiss()
        datePickerDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Bundle key written by newInstance(documentId) and read back in providePresenter.
         */
        private const val DOCUMENT_ID = "DOCUMENT_ID"

        /**
         * Открыть блок постановки на кран
         */
        @JvmStatic
        fun newInstance(): UpdSetOnTapFragment {
            // No arguments are set, so providePresenter finds no document ID.
            return UpdSetOnTapFragment()
        }

        /**
         * Открыть блок постановки на кран с данными заведомо находящийсяв состоянии редактирования
         *
         * @param documentId идентификатор документа
         */
        @JvmStatic
        fun newInstance(documentId: UUID): UpdSetOnTapFragment {
            // The UUID is stored as a Serializable and is read back with the API-dependent branch
            // in providePresenter.
            return UpdSetOnTapFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DOCUMENT_ID, documentId)
                }
            }
        }
    }
}
