/*
 * Backs the shift operations menu, which a Moxy presenter drives through the IOperationsMenuView
 * callbacks while the fragment forwards button taps back to it. Figures arrive either as a stored
 * Shift through showReport or as ShiftTotals through updateFrReport, and both write into the same
 * bound child views. providePresenter runs the dependency injection, which also fills
 * buildInfoProvider. onViewCreated repeats that injection when Moxy reused a presenter, so
 * setOperationCorrectionVisiblity can read the build info. The binding is created in inflateView,
 * so it must exist before onViewCreated adds the click handlers and before any view callback runs.
 */
package ru.zenlalio.operations.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.FragmentOperationsBinding
import ru.zenlalio.operations.di.OperationsDependencyProvider
import ru.zenlalio.operations.presentation.contracts.IOperationsMenuView
import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter
import ru.zenlalio.operations.presentation.ui.activity.OperationsActivity
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.fiscal.domain.model.ShiftTotals

class OperationsMenuFragment: BaseFragment(), IOperationsMenuView {

    companion object {
        fun newInstance() = OperationsMenuFragment()
    }

    /**
     * Field injection and Moxy binding both write this field: the binder's bind stores the
     * instance Moxy keeps, and providePresenter returns the freshly injected one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OperationsMenuPresenter

    /**
     * Stays uninitialized until injection runs, which is why onViewCreated checks isInitialized
     * before anything reads it.
     */
    @Inject lateinit var buildInfoProvider: IBuildInfoProvider
    private lateinit var binding: FragmentOperationsBinding
    /**
     * Holds the latest progress dialog so that hideLoadingDialog can reach it; the error dialogs
     * are never stored here.
     */
    private var dialog: BaseQaslDialog? = null

    @ProvidePresenter
    fun providePresenter() : OperationsMenuPresenter {
        // Class.cast throws ClassCastException if the application's provider is not an
        // OperationsDependencyProvider; injecting this fragment fills both presenter and
        // buildInfoProvider.
        OperationsDependencyProvider::class.java.cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()).apply {
            operationsComponent.inject(this@OperationsMenuFragment)
        }
        // Returns the injected instance so Moxy retains exactly the object Dagger built.
        return presenter
    }

    override val contentLayout: Int = R.layout.fragment_operations

    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        // Every other method reads binding, so none may run before this assignment.
        binding = FragmentOperationsBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        // The handlers capture presenter lazily through the field, so they call whatever instance
        // is current at tap time.
        initClickers()
    }

    override fun getStyle(): Style = Style.TOOLBAR

    override fun setupLeftButton() {

    }

    override fun setupRightButton() {
        hideActionButton()
    }

    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    override fun onLeftActionBtnClick() {
        requireActivity().finish()
    }

    private fun initClickers() {
        binding.run {
            operationShiftDetailsView.setCloseShiftClickAction {
                presenter.onCloseShift()
            }
            operationShiftDetailsView.setMakeReportAction {
                presenter.onMakeCurrentStateReport()
            }
            operationTotalView.setAddCashButtonClickAction {
                presenter.onAddCash()
            }
            operationTotalView.setRemoveCashButtonClickAction {
                presenter.onRemoveCash()
            }
            operationXreportView.setXreportClickAction {
                presenter.onMakeXreport()
            }
            operationCorrectionView.setMakeCorrectionClickAction {
                presenter.onMakeCorrection()
            }
        }
    }

    /**
     * Each of the four detail views gets cash, card, non-fiscal cash, advance and credit amounts,
     * but its total adds only cash, card and non-fiscal cash. For example, cash 100, card 50 and
     * non-fiscal 20 give a total of 170 whatever the advance and credit are.
     */
    override fun showReport(currentShift: Shift, isTransport: Boolean) {
        setTitle(getString(R.string.operations_toolbar_title, currentShift?.number ?: 0))
        binding.run {
            operationIncomeDetailedView.setTitle(R.string.operations_details_income)
            operationIncomeReturnDetailedView.setTitle(R.string.operations_details_return_income)
            operationOutcomeDetailedView.setTitle(R.string.operations_details_outcome)
            operationOutcomeReturnDetailedView.setTitle(R.string.operations_details_return_outcome)

            currentShift?.let { currentShift ->
                operationShiftDetailsView.setDate(currentShift.openTime, currentShift.closeTime, isTransport)
                operationTotalView.setTotalAmount(currentShift.total, currentShift.nonFiscalCounters.total)
                operationTotalView.setCashAmount(currentShift.registerCash, currentShift.nonFiscalCounters.registerCash)
                operationCorrectionView.setIncomeAmount(currentShift.receiptsTotal)
                operationCorrectionView.setOutcomeAmount(currentShift.expenditureTotal)
                operationXreportView.setIncomeAmount(currentShift.cashInTotal)
                operationXreportView.setOutcomeAmount(currentShift.collectionsTotal)
                operationIncomeDetailedView.setCashAmount(currentShift.incomesCash, isTransport)
                operationIncomeDetailedView.setCardAmount(currentShift.incomesCard, isTransport)
                operationIncomeDetailedView.setCashNonFiscalAmount(currentShift.nonFiscalCounters.incomesCash, isTransport, currentShift.isFiscal)
                operationIncomeDetailedView.setAdvanceAmount(currentShift.incomesAdvance, isTransport)
                operationIncomeDetailedView.setCreditAmount(currentShift.incomesCredit, isTransport)
                operationIncomeDetailedView.setTotalAmount(currentShift.incomesCash.add(currentShift.incomesCard).add(currentShift.nonFiscalCounters.incomesCash))
                operationIncomeReturnDetailedView.setCashAmount(currentShift.incomesRefundCash, isTransport)
                operationIncomeReturnDetailedView.setCardAmount(currentShift.incomesRefundCard, isTransport)
                operationIncomeReturnDetailedView.setCashNonFiscalAmount(currentShift.nonFiscalCounters.incomesRefundCash, isTransport, currentShift.isFiscal)
                operationIncomeReturnDetailedView.setAdvanceAmount(currentShift.incomesRefundAdvance, isTransport)
                operationIncomeReturnDetailedView.setCreditAmount(currentShift.incomesRefundCredit, isTransport)
                operationIncomeReturnDetailedView.setTotalAmount(currentShift.incomesRefundCash.add(currentShift.incomesRefundCard).add(currentShift.nonFiscalCounters.incomesRefundCash))
                operationOutcomeDetailedView.setCashAmount(currentShift.outcomesCash, isTransport)
                operationOutcomeDetailedView.setCardAmount(currentShift.outcomesCard, isTransport)
                operationOutcomeDetailedView.setCashNonFiscalAmount(currentShift.nonFiscalCounters.outcomesCash, isTransport, currentShift.isFiscal)
                operationOutcomeDetailedView.setAdvanceAmount(currentShift.outcomesAdvance, isTransport)
                operationOutcomeDetailedView.setCreditAmount(currentShift.outcomesCredit, isTransport)
                operationOutcomeDetailedView.setTotalAmount(currentShift.outcomesCash.add(currentShift.outcomesCard).add(currentShift.nonFiscalCounters.outcomesCash))
                operationOutcomeReturnDetailedView.setCashAmount(currentShift.outcomesRefundCash, isTransport)
                operationOutcomeReturnDetailedView.setCardAmount(currentShift.outcomesRefundCard, isTransport)
                operationOutcomeReturnDetailedView.setCashNonFiscalAmount(currentShift.nonFiscalCounters.outcomesRefundCash, isTransport, currentShift.isFiscal)
                operationOutcomeReturnDetailedView.setAdvanceAmount(currentShift.outcomesRefundAdvance, isTransport)
                operationOutcomeReturnDetailedView.setCreditAmount(currentShift.outcomesRefundCredit, isTransport)
                operationOutcomeReturnDetailedView.setTotalAmount(currentShift.outcomesRefundCash.add(currentShift.outcomesRefundCard).add(currentShift.nonFiscalCounters.outcomesRefundCash))
            }

            // The transport changes are applied only here, so a later setFiscalState or
            // setShiftState(true) can make the X-report and correction views visible again.
            if(isTransport) {
                operationShiftDetailsView.binding.titleTextView.text = resources.getString(R.string.transport_operations_shift_details_title)
                operationShiftDetailsView.binding.makeReportButton.viewGone()
                operationShiftDetailsView.binding.closeShiftButton.text = resources.getString(R.string.transport_operations_shift_details_close)
                operationXreportView.findViewById<TextView>(R.id.titleTextView).text = resources.getString(R.string.transport_operations_shift_xreport_title)
                operationXreportView.binding.makeXreportButton.text = resources.getString(R.string.transport_operations_current_state_button)
                setOperationCorrectionVisiblity(false)
                operationOutcomeDetailedView.viewGone()
                operationOutcomeReturnDetailedView.viewGone()
            }
        }
    }

    /**
     * The title zero-pads the shift number to four digits, so shift 7 shows as "0007".
     */
    override fun updateFrReport(shiftTotals: ShiftTotals, isTransport: Boolean) {
        setTitle(getString(R.string.operations_toolbar_title, String.format("%04d", shiftTotals.shiftNumber)))
        binding.run {
            // Net total: sales minus sale returns minus purchases plus purchase returns
            val sellAmount = shiftTotals.receipts.sell.total
                    .subtract(shiftTotals.receipts.sellReturn.total)
                    .subtract(shiftTotals.receipts.buy.total)
                    .add(shiftTotals.receipts.buyReturn.total)

            // With sales 1000, sale returns 100, purchases 200 and purchase returns 50, the total
            // shown is 750. The null argument means this source supplies no non-fiscal figure.
            operationTotalView.setTotalAmount(sellAmount, null)
            // cashDrawer, income and outcome are nullable here, and a null sum is passed straight
            // through to the view.
            operationTotalView.setCashAmount(shiftTotals.cashDrawer?.sum, null)
            operationXreportView.setIncomeAmount(shiftTotals.income?.sum)
            operationXreportView.setOutcomeAmount(shiftTotals.outcome?.sum)
            operationIncomeDetailedView.setTitle(R.string.operations_details_income)
            operationIncomeDetailedView.setReceiptTotals(shiftTotals.receipts.sell, isTransport)
            operationIncomeReturnDetailedView.setTitle(R.string.operations_details_return_income)
            operationIncomeReturnDetailedView.setReceiptTotals(shiftTotals.receipts.sellReturn, isTransport)
            operationOutcomeDetailedView.setTitle(R.string.operations_details_outcome)
            operationOutcomeDetailedView.setReceiptTotals(shiftTotals.receipts.buy, isTransport)
            operationOutcomeReturnDetailedView.setTitle(R.string.operations_details_return_outcome)
            operationOutcomeReturnDetailedView.setReceiptTotals(shiftTotals.receipts.buyReturn, isTransport)
        }
    }

    /**
     * The dialog comes from the shared UI provider and is shown on the activity's fragment
     * manager, tagged with its class's simple name.
     */
    override fun showCloseShift(fragmentProvider: IBaseUIProvider, isTransport: Boolean) {
        val dialog = fragmentProvider.getCloseShiftFragment(isTransport)
        dialog.show(requireActivity().supportFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * Passes the cash figure currently shown, so it reflects whichever of showReport or
     * updateFrReport ran last. The cast requires the host to be OperationsActivity.
     */
    override fun showAddCash() = (requireActivity() as OperationsActivity).showFragment(
            OperationsIncomeOutcomeFragment.newInstance(
                    isIncome = true,
                    currentCash = binding.operationTotalView.cashTotal
            )
        )

    /**
     * Uses the same cash figure as showAddCash, with isIncome false so the next screen removes
     * cash instead of adding it.
     */
    override fun showRemoveCash() = (requireActivity() as OperationsActivity).showFragment(
            OperationsIncomeOutcomeFragment.newInstance(
                    isIncome = false,
                    currentCash = binding.operationTotalView.cashTotal
            )
        )

    override fun showCorrection() = (requireActivity() as OperationsActivity).showFragment(OperationsCorrectionFragment.newInstance())

    /**
     * Correction still passes through the build check in setOperationCorrectionVisiblity, so it
     * may stay hidden even in the fiscal state.
     */
    override fun setFiscalState() {
        setOperationCorrectionVisiblity(true)
        binding.run {
            operationXreportView.viewVisible()
            operationShiftDetailsView.updateMakeReportButtonVisibility(View.VISIBLE)
        }
    }

    override fun setNotFiscalState() {
        setOperationCorrectionVisiblity(false)
        binding.run {
            operationXreportView.viewGone()
            operationShiftDetailsView.updateMakeReportButtonVisibility(View.GONE)
        }
    }

    /**
     * A single flag both enables the cash and shift buttons and sets the visibility of the
     * correction and X-report views.
     */
    override fun setShiftState(enabled: Boolean) {
        binding.run {
            operationTotalView.updateAddCashButtonEnable(enabled)
            operationTotalView.updateRemoveCashButtonEnable(enabled)
            operationShiftDetailsView.updateCloseShiftButtonEnabled(enabled)
            operationShiftDetailsView.updateMakeReportButtonEnabled(enabled)
            setOperationCorrectionVisiblity(enabled)
            operationXreportView.setVisible(enabled)
        }
    }

    /**
     * Builds a new dialog on every call and overwrites the stored reference with it.
     */
    override fun showLoadingDialog(header: Int, text: Int) {
        dialog = QaslProgressDialog.Builder(requireContext())
            .title(header)
            .text(text)
            .build()
        dialog?.show()
    }

    /**
     * Only hides the dialog; the reference stays in the field until the next showLoadingDialog
     * replaces it.
     */
    override fun hideLoadingDialog() {
        dialog?.hide()
    }

    /**
     * Built and shown without keeping a reference, so hideLoadingDialog cannot close it.
     */
    override fun showErrorValidationFr() {
        QaslErrorDialog.Builder(requireContext())
                .title(R.string.error)
                .text(R.string.shift_close_error_message)
                .build()
                .show()
    }

    override fun setXreportButtonEnabled(enabled: Boolean) {
        binding.operationXreportView.setXreportButtonEnabled(enabled)
    }

    override fun close() {
        dismiss()
    }

    override fun showFrError() {
        QaslErrorDialog.Builder(requireContext())
                .title(R.string.error)
                .text(R.string.fr_error_message)
                .build()
                .show()
    }

    /**
     * Both getters read the amounts as text from the X-report view, which showReport or
     * updateFrReport last filled.
     */
    fun getIncomeAmount() : String = binding.operationXreportView.getIncomeAmount()

    fun getOutcomeAmount() : String = binding.operationXreportView.getOutcomeAmount()

    // Correction operations are never shown in Kyrgyzstan builds
    private fun setOperationCorrectionVisiblity(isVisible: Boolean) {
        // Both setFiscalState and setShiftState route through here, so the build check applies to
        // every path that shows correction.
        if (isVisible && !buildInfoProvider.isKirgizia) binding.operationCorrectionView.viewVisible() else binding.operationCorrectionView.viewGone()
    }
}
