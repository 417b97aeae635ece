/*
 * Runs the shift-opening screen as a calculator. Digit, comma and delete presses go to
 * OpenShiftPresenter, which calls back through OpenShiftView to update the entered sum, cashier
 * name, time and cash total. The forward button starts openShift while progressDialog is shown,
 * and closeProgressDialog(errorString) then either restarts the task at the start activity or
 * shows an error toast. A separate migration flow goes from a start dialog to
 * loadingMigrationDialog and ends in a process restart or a failure dialog.
 */
package ru.zenlalio.shift.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jakewharton.processphoenix.ProcessPhoenix

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.zenlalio.shift.R
import ru.zenlalio.shift.databinding.FragmentOpenShiftBinding
import ru.zenlalio.shift.di.ShiftDependencyProvider
import ru.zenlalio.shift.domain.model.OpenShift
import ru.zenlalio.shift.presentation.conract.OpenShiftView
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseCalculatorFragment
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.base.utils.analytics.SigmaAnalytics

class OpenShiftFragment : BaseCalculatorFragment(), OpenShiftView {

    /**
     * Both annotations apply: Moxy assigns the presenter it manages, and injection fills the field
     * when providePresenter calls inject(this).
     */
    @InjectPresenter
    @Inject
    lateinit var openShiftPresenter: OpenShiftPresenter

    private lateinit var binding: FragmentOpenShiftBinding

    /**
     * Stored so onPause and both closeProgressDialog overloads can dismiss it; each
     * showProgressDialog call replaces it.
     */
    private var progressDialog: BaseQaslDialog? = null
    /**
     * Stored so the success and failure migration callbacks can dismiss the dialog opened by
     * showLoadingMigrationDialog.
     */
    private var loadingMigrationDialog: BaseQaslDialog? = null

    @ProvidePresenter
    fun providePresenter(): OpenShiftPresenter {
        // Injection must fill openShiftPresenter before it is returned. The application context
        // must implement IDependencyProvider and its provider must be a ShiftDependencyProvider,
        // or the casts throw.
        ShiftDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .shiftComponent
            .inject(this@OpenShiftFragment)
        return openShiftPresenter
    }

    override fun getStyle() = BaseFragment.Style.EMPTY

    override fun setupLeftButton() {}

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.shift_open)
    }

    override fun getCalcContentLayout(): Int = R.layout.fragment_open_shift

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the display at zero, which setSumText formats with the currency symbol and dims.
        setSumText(0.toString())
    }

    override fun inflateCalcView(view: View): View {
        binding = FragmentOpenShiftBinding.bind(super.inflateCalcView(view))
        return binding.root
    }

    /**
     * The fragment keeps no entered value: each key goes to the presenter, and the text to show
     * comes back through updateDisplayText.
     */
    override fun onDigitClick(digit: Int) {
        openShiftPresenter.onDigitButtonClick(digit)
    }

    override fun onDeleteClick() {
        openShiftPresenter.onBackButtonClick()
    }

    override fun onCommaClick() {
        openShiftPresenter.onCommaButtonClick()
    }

    override fun onRightActionBtnClick() {
        openShiftPresenter.openShift()
    }

    override val showComma = true

    override val isCalculatorMode = true

    /**
     * Dismissing on pause and clearing the field means a later closeProgressDialog call finds null
     * and does nothing.
     */
    override fun onPause() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter decides whether any testing actions happen.
        openShiftPresenter.makeTestingActionsIfNeeded()
    }

    override fun showContent(pm: OpenShift) {
        binding.leftTextView.text = pm.cashierFullName
        // The time goes to paymentSumTextView, the same view that updateTime writes.
        updateTime(pm.time)
    }

    override fun updateTime(time: String) {
        binding.paymentSumTextView.text = time
    }

    override fun setCurrentTotal(total: String) {
        binding.currentMoneyStateTextView.text =
            "${resources.getString(R.string.shift_cash_in_cass)}: $total"
    }

    override fun updateDisplayText(displayText: String) {
        setSumText(displayText, withCurrency = false)
    }

    override fun showProgressDialog(isOpen: Boolean) {

        // isOpen picks the title and body: the open-shift texts for true, the close-shift texts
        // for false.
        progressDialog = QaslProgressDialog.Builder(requireContext())
            .title(
                when (isOpen) {
                    true -> R.string.shift_open_progres_dialog_title
                    false -> R.string.shift_close_progres_dialog_title_1
                }
            )
            .text(
                when (isOpen) {
                    true -> R.string.shift_open_progress_dialog_body
                    false -> R.string.shift_close_progress_dialog_body_1
                }
            )
            .build()

        progressDialog?.show()
    }

    override fun closeProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun closeProgressDialog(errorString: String) {
        progressDialog?.dismiss()
        // A blank string means success. The start activity from uiProvider is started in a new,
        // cleared task, and finishAffinity closes this activity and the ones below it in the task.
        // Any other string appears as an error toast.
        if (errorString.isBlank()) {
            val intent = Intent(activity, uiProvider.getStartActivityClass())
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity?.finishAffinity()
        } else {
            super.showToast(errorString, ToastType.ERROR)
        }
    }

    override fun showNeedCloseFrDialog(onClickListener: () -> Unit) {
        // OK hands control to the caller's listener, and cancel dismisses the pending progress
        // dialog. The analytics block records the user error of an already open shift.
        QaslErrorDialog.Builder(
            requireContext()
        )
            .text(R.string.shift_not_closed_on_fr)
            .cancellable(true)
            .okButtonText(R.string.ok)
            .cancelButtonText(R.string.action_btn_cancel)
            .analyticsEvent {
                SigmaAnalytics.userErrorEvent("ALREADY_HAVE_OPEN_SHIFT")
            }
            .okButtonClick {
                onClickListener()
            }
            .cancelButtonClick {
                progressDialog?.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Each of these maps one presenter outcome to a fixed toast: updates use the default style,
     * while errors and empty data use the error style.
     */
    override fun showStsUpdated() =
        super.showToast(R.string.kirgizia_sts_updated, ToastType.DEFAULT)

    override fun showStsError() =
        super.showToast(R.string.kirgizia_sts_error, ToastType.ERROR)

    override fun showVatsUpdated() =
        super.showToast(R.string.kirgizia_vats_updated, ToastType.DEFAULT)

    override fun showVatsError() =
        super.showToast(R.string.kirgizia_vats_error, ToastType.ERROR)

    override fun showPositionsUpdated() =
        super.showToast(R.string.kirgizia_positions_updated, ToastType.DEFAULT)

    override fun showPositionsError() =
        super.showToast(R.string.kirgizia_positions_error, ToastType.ERROR)

    override fun showEmptyVats() =
        super.showToast(R.string.kirgizia_empty_vats, ToastType.ERROR)

    override fun showEmptySts() =
        super.showToast(R.string.kirgizia_empty_sts, ToastType.ERROR)

    override fun showEmptyPositions() =
        super.showToast(R.string.kirgizia_empty_positions, ToastType.ERROR)

    override fun showStartMigrationDialog() {
        // The dialog cannot be cancelled, so only OK, which hands control to the presenter, moves
        // the migration on.
        val builder = QaslErrorDialog.Builder(requireContext())
            .title(R.string.migration_1)
            .titleColor(R.color.black)
            .imgSource(R.drawable.img_splash_dialog)
            .text(R.string.migration_1_text)
            .cancellable(false)
            .cancelButtonText("")
            .okButtonText(R.string.migration_1_next_button_label)
            .okButtonClick {
                openShiftPresenter.onClickOkOnMigrationDialog()
            }
        builder.build().show()
    }

    override fun showLoadingMigrationDialog() {
        loadingMigrationDialog = QaslProgressDialog.Builder(requireContext())
            .title(R.string.migration_2)
            .text(R.string.migration_2_text)
            .cancellable(false)
            .build()
        loadingMigrationDialog?.show()
    }

    override fun showSuccessMigrationDialog() {
        loadingMigrationDialog?.dismiss()
        // Restarts the whole application process instead of navigating within it.
        ProcessPhoenix.triggerRebirth(requireContext())
    }

    override fun showFailMigrationDialog() {
        loadingMigrationDialog?.dismiss()
        val builder = QaslInfoDialog.Builder(requireContext())
            .title(R.string.migration_fail)
            .text(R.string.migration_fail_text)
            .cancellable(false)
            .cancelButtonText("")
            .okButtonText(R.string.ok)
        builder.build().show()
    }

    /**
     * With withCurrency set, sum is formatted through formatted_sum and the ruble symbol is
     * appended. updateDisplayText passes false so the presenter's text is shown unchanged.
     */
    private fun setSumText(sum: String, withCurrency: Boolean = true) {
        binding.titleTextView.viewVisible()
        binding.sumInputTextView.text = if (withCurrency) {
            "${requireContext().getString(ru.altevel.base.R.string.formatted_sum, sum)} $RUBLE_SYMBOL"
        } else {
            sum
        }
        // A zero sum is shown dimmed
        binding.sumInputTextView.alpha = if (sum.filter { it != '.' }.all { it == '0' }) {
            0.5f
        } else {
            1f
        }
    }
}
