/*
 * Builds a correction receipt screen that collects a document date, a reason, a payment type, an
 * income or outcome direction and a document number, then passes them to the presenter. The
 * presenter chooses the layout by calling setOldFfdViewState or setNewFfdViewState. The old layout
 * shows a single amount with tax rows; the new one shows a product list with a tax system spinner.
 * Each of these calls puts its own adapter into the shared adapter field and shows or hides the
 * sum field. When done is pressed, the visibility of the sum field decides which presenter method
 * is called. binding is assigned in inflateView and must be set before onViewCreated or any
 * view-state call uses it.
 */
package ru.zenlalio.operations.presentation.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.FragmentOperationsCorrectionBinding
import ru.zenlalio.operations.di.OperationsDependencyProvider
import ru.zenlalio.operations.presentation.contracts.IOperationsCorrectionView
import ru.zenlalio.operations.presentation.model.CorrectionNds
import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter
import ru.zenlalio.operations.presentation.ui.adapter.CorrectionNdsAdapter
import ru.zenlalio.operations.presentation.ui.adapter.CorrectionProductsAdapter
import ru.zenlalio.operations.presentation.ui.adapter.ICorrectionAdapter
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.domain.model.OperationTaxationType
import ru.zenlalio.print.lib.domain.model.TaxName
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.extensions.visible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.utils.extensions.toBigDecimalSafe
import ru.altevel.mainmenu.data.db.model.ProductUnit

class OperationsCorrectionFragment : BaseFragment(), IOperationsCorrectionView, DatePickerDialog
.DateListener {

    // Assigned in inflateView; because it is lateinit, reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: FragmentOperationsCorrectionBinding

    // Dagger fills this field in providePresenter, and Moxy's binder also assigns the instance it
    // manages.
    @Inject
    @InjectPresenter
    lateinit var presenter: OperationsCorrectionPresenter

    @ProvidePresenter
    fun providePresenter(): OperationsCorrectionPresenter {
        // Casts the application's provider to OperationsDependencyProvider and injects this
        // fragment, so presenter is set before the return; either cast throws if the application
        // does not implement the interface.
        OperationsDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        ).operationsComponent.inject(this)
        return presenter
    }

    // Holds either a CorrectionNdsAdapter or a CorrectionProductsAdapter, whichever view state was
    // applied last; product calls cast to the concrete type, and tax updates go through
    // ICorrectionAdapter.
    private lateinit var adapter: ICorrectionAdapter
    // Starts as the moment the fragment was created; it is the date sent with every recalculation
    // and the date the picker opens on.
    var currentDate: Date = Date()

    override val contentLayout: Int = R.layout.fragment_operations_correction

    override fun getStyle(): Style = Style.TOOLBAR

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        binding = FragmentOperationsCorrectionBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.correction_header)
        // Shows the default date on the date button before the user picks one.
        setSelectedDate(currentDate)
        binding.selectableDateView.setOnClickListener {
            DatePickerDialog(requireContext(), currentDate)
                .apply { setDateListener(this@OperationsCorrectionFragment) }
                .show()
        }
        // Order matters: the done handler treats reason index 1 as byOrder = true and payment
        // index 0 as cash.
        binding.reasonSpinner.setValues(listOf("Самостоятельная", "По предписанию ФНС"))
        binding.paymentTypeSpinner.setValues(
            listOf(
                resources.getString(R.string.operations_details_cash),
                resources.getString(R.string.operations_details_card)
            )
        )
        // Preselects the first entries so that getSelectedItemOrNull()!! in the done handler has a
        // value.
        binding.reasonSpinner.setSelection(0)
        binding.paymentTypeSpinner.setSelection(0)
        // Each toggle takes the other as its group, so the two are mutually exclusive; the done
        // handler reads only incomeToggle.active, so anything not income is sent as outcome.
        binding.incomeToggle.setGroup(listOf(binding.outcomeToggle))
        binding.outcomeToggle.setGroup(listOf(binding.incomeToggle))
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clears the empty-name error as soon as the user types.
                binding.nameEditText.setError("")
            }
        })
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.done)
    }

    override fun setNewFfdViewState(
        currentTaxes: List<TaxName>,
        currentSnos: List<OperationTaxationType>,
        currentProductTypes: List<PaymentObjectType>,
        currentProductUnits: List<ProductUnit>
    ) {
        // In the new mode the amounts come from products, so the sum field is hidden; this also
        // makes the done handler take the product branch.
        binding.sumEditText.viewGone()
        binding.snoSpinnerView.viewVisible()
        prepareCorrectionProductsAdapter(currentTaxes, currentProductTypes, currentProductUnits)
        binding.addNdsButton.setText(R.string.correction_add_product)
        binding.addNdsButton.setOnClickListener { presenter.onAddProduct() }
        // Spinner entries follow the order of currentSnos, and the selected index is sent back as
        // snoIndex.
        binding.snoSpinnerView.setValues(currentSnos.map { resources.getString(it.displayTextRes) })
        binding.snoSpinnerView.setSelection(0)
    }

    override fun setOldFfdViewState() {
        binding.sumEditText.viewVisible()
        binding.snoSpinnerView.viewGone()
        binding.snoSpinnerView.setSelection(0)
        prepareCorrectionNdsAdapter()
        binding.addNdsButton.setText(R.string.correction_add_nds)
        binding.addNdsButton.setOnClickListener { presenter.onAddNds() }
        binding.sumEditText.viewVisible()
        // The sum field is shown again and switched to price input for the single-amount mode.
        binding.sumEditText.setPriceInputType()
        binding.sumEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every change, including the rewrites made in onTextChanged, is reported to the
                // presenter as raw text.
                presenter.onChangeAmountCorrection(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.sumEditText.setError("")
                val str = s.toString()
                // A lone comma becomes "0," with the cursor placed after the comma.
                if (str == ",") {
                    binding.sumEditText.text = "0,"
                    binding.sumEditText.setSelection(2)
                }
                // Keep at most two digits after the decimal comma
                if (str.contains(",") &&
                    s[s.length - 1] != ',' && str.indexOf(",") + 3 <= str
                        .length - 1
                ) {
                    // Example: "12,345" has its comma at 2, and 2+3=5 ≤ 5, so the text becomes
                    // "12,34" and the cursor moves to the end; setting the text fires the watcher
                    // again, but "12,34" no longer meets the condition.
                    val finalStr = str.substring(0, str.indexOf(",") + 3)
                    binding.sumEditText.text = finalStr
                    binding.sumEditText.setSelection(finalStr.length)
                }
            }
        })
    }

    // Validates the form, then sends the collected values to one of four presenter methods, chosen
    // by mode and direction.
    override fun onRightActionBtnClick() {
        binding.sumEditText.hideKeyboardAndRemoveFocus()
        binding.nameEditText.hideKeyboardAndRemoveFocus()
        // Both fields are checked before returning, so every empty field shows its error at once.
        var error = false
        binding.sumEditText.setError("")
        binding.nameEditText.setError("")
        // The sum is required only when its field is visible, that is, in the single-amount mode.
        if (binding.sumEditText.visible && binding.sumEditText.text.isBlank()) {
            binding.sumEditText.setError(resources.getString(R.string.client_dialog_fragment_invalid_default))
            error = true
        }
        if (binding.nameEditText.text.isBlank()) {
            binding.nameEditText.setError(resources.getString(R.string.client_dialog_fragment_invalid_default))
            error = true
        }
        if (error) {
            // Stops the loading state on the done button so the user can correct the input.
            rightButton?.hideLoadingState()
            return
        }
        if (binding.sumEditText.visible) {
            val price = binding.sumEditText.text.toBigDecimalSafe()
            // compareTo ignores scale, so "0" and "0,00" both count as zero, which
            // BigDecimal.equals would not do.
            if (price.compareTo(BigDecimal.ZERO) == 0) {
                binding.sumEditText.setError(resources.getString(R.string.client_dialog_fragment_invalid_default))
                error = true
            }
            if (error) {
                rightButton?.hideLoadingState()
                return
            }
            if (binding.incomeToggle.active) {
                // isCash is true for the first payment entry, byOrder for the second reason entry,
                // and docName is the reason's display text.
                presenter.recalculateIn(
                    amount = price,
                    isCash = binding.paymentTypeSpinner.getSelectedIndex() == 0,
                    byOrder = binding.reasonSpinner.getSelectedIndex() == 1,
                    docName = binding.reasonSpinner.getSelectedItemOrNull()!!,
                    date = currentDate,
                    docNum = binding.nameEditText.text
                )
            } else {
                presenter.recalculateOut(
                    amount = price,
                    isCash = binding.paymentTypeSpinner.getSelectedIndex() == 0,
                    byOrder = binding.reasonSpinner.getSelectedIndex() == 1,
                    docName = binding.reasonSpinner.getSelectedItemOrNull()!!,
                    date = currentDate,
                    docNum = binding.nameEditText.text
                )
            }
        } else {
            if (binding.incomeToggle.active) {
                // This assumes the products adapter is installed whenever the sum field is hidden;
                // a false result from the presenter stops the loading state here, otherwise it is
                // left to later callbacks.
                if (!presenter.recalculateInNewFfd(
                        snoIndex = binding.snoSpinnerView.getSelectedIndex(),
                        products = (adapter as CorrectionProductsAdapter).items,
                        isCash = binding.paymentTypeSpinner.getSelectedIndex() == 0,
                        byOrder = binding.reasonSpinner.getSelectedIndex() == 1,
                        docName = binding.reasonSpinner.getSelectedItemOrNull()!!,
                        date = currentDate,
                        docNum = binding.nameEditText.text,
                    )
                )
                    rightButton?.hideLoadingState()
            } else {
                if (!presenter.recalculateOutNewFfd(
                        snoIndex = binding.snoSpinnerView.getSelectedIndex(),
                        products = (adapter as CorrectionProductsAdapter).items,
                        isCash = binding.paymentTypeSpinner.getSelectedIndex() == 0,
                        byOrder = binding.reasonSpinner.getSelectedIndex() == 1,
                        docName = binding.reasonSpinner.getSelectedItemOrNull()!!,
                        date = currentDate,
                        docNum = binding.nameEditText.text,
                    )
                )
                    rightButton?.hideLoadingState()
            }
        }
    }

    override fun dismiss() {
        // Closing goes through the activity's back handling rather than removing the fragment
        // directly.
        requireActivity().onBackPressed()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    private fun prepareCorrectionProductsAdapter(
        currentTaxes: List<TaxName>,
        currentProductTypes: List<PaymentObjectType>,
        currentProductUnits: List<ProductUnit>
    ) {
        // Deleting a row is forwarded to the presenter, which owns the product list logic.
        adapter = CorrectionProductsAdapter(
            taxes = currentTaxes,
            currentProductTypes = currentProductTypes,
            productUnits = currentProductUnits,
            deleteAction = presenter::onProductDeleted,
        )
        // The cast is needed because the field is typed as ICorrectionAdapter; the concrete
        // adapter is also a RecyclerView.Adapter.
        binding.correctionNdsRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    private fun prepareCorrectionNdsAdapter() {
        // Selecting, editing or deleting a tax row is forwarded to the presenter; the rows are
        // redrawn through updateCorrectionNdsItems.
        adapter = CorrectionNdsAdapter(
            taxSelectedAction = presenter::onNdsTaxSelected,
            taxEditAction = presenter::onTaxAmountChange,
            deleteTaxAction = presenter::onNdsDeleted
        )
        binding.correctionNdsRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    override fun showFrError(code: Int, message: String?) {
        // A null message shows an empty toast, and the loading state on the done button is
        // stopped.
        showToast(message ?: "", ToastType.ERROR)
        rightButton?.hideLoadingState()
    }

    override fun updateCorrectionNdsItems(correctionNdsItems: List<CorrectionNds>) {
        // Goes through the interface, so it works with whichever adapter is currently installed.
        adapter.updateItems(correctionNdsItems)
    }

    override fun addCorrectionProduct(item: CorrectionProduct) {
        (adapter as? CorrectionProductsAdapter)
            ?.addCorrectionProduct(item)
    }

    override fun removeCorrectionProduct(index: Int) {
        (adapter as? CorrectionProductsAdapter)
            ?.removeCorrectionProduct(index)
    }

    override fun showLimitedTaxMessage(resId: Int) {
        showToast(resId, ToastType.WARNING)
    }

    override fun setSelectedDate(date: Date) {
        // Keeps currentDate and the button text in step, so the recalculation calls send the date
        // that is shown.
        this.currentDate = date
        binding.documentDateButton.text = DateRuFormatUtil.getShortDate(date)
    }

    // No left button setup on this screen
    override fun setupLeftButton() {
    }

    companion object {
        fun newInstance(): OperationsCorrectionFragment {
            return OperationsCorrectionFragment()
        }
    }
}
