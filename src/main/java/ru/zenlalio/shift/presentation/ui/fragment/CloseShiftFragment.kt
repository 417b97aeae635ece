/*
 * Shows the shift-closing screen as a dialog fragment that serves as the Moxy view for
 * CloseShiftPresenter. The presenter comes from providePresenter, which first injects this
 * fragment from the application's dependency provider, and the binder class writes that presenter
 * back into closeShiftPresenter. The close button forwards to the presenter, which then drives the
 * screen through fillForm, the progress and error methods, and showOpenShiftView. fillForm writes
 * totals into four fixed row bindings and colours the not-sent receipt indicator, while dialogs
 * kept in fields are dismissed on pause, stop or the toolbar's left button.
 */
package ru.zenlalio.shift.presentation.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.shift.R
import ru.zenlalio.shift.databinding.FragmentCloseShiftBinding
import ru.zenlalio.shift.databinding.ItemShiftInfoBinding
import ru.zenlalio.shift.di.ShiftDependencyProvider
import ru.zenlalio.shift.presentation.conract.CloseShiftView
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel
import ru.zenlalio.shift.presentation.model.ShiftRowModel
import ru.zenlalio.shift.presentation.model.ShiftRowType
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter
import ru.zenlalio.shift.presentation.ui.activity.ShiftActivity
import ru.altevel.account.domain.model.TrialTariffDialogState
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.base.utils.extensions.isNullOrZero

/**
 * Argument key shared by getInstance and onCreate; if the two used different keys, the flag would
 * read as false.
 */
private const val SHOW_TOOLBAR = "showToolbar"

/**
 * [ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter]
 */
class CloseShiftFragment : BaseFragmentDialog(), CloseShiftView {

    companion object {

        /**
         * Keeps the toolbar flag in the arguments bundle so it survives fragment recreation;
         * onCreate reads it with requireArguments, so an instance built without this factory
         * throws there.
         */
        @JvmStatic
        fun getInstance(showToolbar: Boolean = false): CloseShiftFragment {
            return CloseShiftFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_TOOLBAR, showToolbar)
                }
            }
        }
    }

    /**
     * Set by shiftComponent.inject in providePresenter and again by the binder's bind; both
     * assignments hold the same instance because providePresenter returns this field.
     */
    @Inject
    @InjectPresenter
    lateinit var closeShiftPresenter: CloseShiftPresenter

    @Inject
    lateinit var accountInfoPreferencesHelper: AccountInfoPreferencesHelper

    /**
     * Read once in onCreate and used only to set the top bar's visibility in onViewCreated.
     */
    private var showToolbar: Boolean = false

    /**
     * A new dialog is built on each showProgressDialog, and this field keeps only the latest one,
     * which closeProgressDialog and onPause dismiss.
     */
    private var progressDialog: BaseQaslDialog? = null
    private var alertDialog: AlertDialog? = null

    override val contentLayout: Int = R.layout.fragment_close_shift

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showToolbar = requireArguments().getBoolean(SHOW_TOOLBAR)
    }

    private lateinit var binding: FragmentCloseShiftBinding

    override fun inflateView(view: View): View {
        // The binding must be assigned here, because onViewCreated and every view callback read it
        // through the lateinit field.
        binding = FragmentCloseShiftBinding.bind(super.inflateView(view))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewBehaviors()

        with(binding) {
            topbarView.setVisible(showToolbar)
            // Closes any dialogs still open before dismissing the fragment itself, so none stays
            // on screen after it is gone.
            topbarView.setLeftButtonClickListener {
                alertDialog?.dismiss()
                progressDialog?.dismiss()
                dismiss()
            }
        }
    }


    /**
     * Nulling the field after dismissing means a later closeProgressDialog call does nothing.
     */
    override fun onPause() {
        progressDialog?.dismiss()
        progressDialog = null
        alertDialog = null
        super.onPause()
    }

    override fun showProgressDialog() {
        progressDialog = QaslProgressDialog.Builder(requireContext())
            .title(R.string.shift_close_alert_dialog_title)
            .text(R.string.shift_close_progress_message)
            .build()

        progressDialog?.show()
    }

    override fun closeProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showNoInternetConnection() {
        // This dialog is not kept in a field, so onPause, onStop and the toolbar button do not
        // dismiss it.
        QaslInfoDialog.Builder(requireContext())
            .title(ru.zenlalio.print.lib.R.string.terminal_error_connection_title)
            .text(ru.zenlalio.print.lib.R.string.terminal_error_connection_text)
            .imgSource(R.drawable.ic_no_receipt_error)
            .imgSize(R.dimen.middleIconSize)
            .build()
            .show()
    }

    override fun showErrorMessage(errorMessage: String) {
        // An empty message is dropped, so no blank snackbar is shown.
        if (errorMessage.isNotEmpty())
            super.showSnackBar(errorMessage, true)
    }

    override fun showOpenShiftView() {
        // Restarts ShiftActivity with its open-shift action; the flags value assigned last is the
        // one the intent carries.
        val intent = Intent(this.context, ShiftActivity::class.java).apply {
            this.action = ShiftActivity.OPEN_SHIFT
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(intent)
        // Finishes this activity and the ones below it in the same affinity, so back navigation
        // does not return to the close-shift screen.
        activity?.finishAffinity()
    }

    override fun fillForm(closeShiftViewModel: CloseShiftViewModel) {
        with(binding) {
            // Fills fixed bindings rather than adding views, so calling it again overwrites the
            // same fields.
            sumInRegister.text = closeShiftViewModel.ableToWithdraw

            // Each row type has one binding, so if two items share a type, the later one
            // overwrites the earlier; unmatched types are skipped.
            closeShiftViewModel.items.forEach {
                when (it.type) {
                    ShiftRowType.SELL -> createShiftItem(it, sellsView)
                    ShiftRowType.REFUND -> createShiftItem(it, returnsView)
                    ShiftRowType.CASH_IN -> createShiftItem(it, incomesView)
                    ShiftRowType.COLLECTION -> createShiftItem(it, outcomesView)
                    else -> {}
                }
            }

            cashierTextView.text = resources.getString(R.string.shift_open_cashier)
                .plus(" ").plus(closeShiftViewModel.cashierFullName)

            cashierDateTextView.text = closeShiftViewModel.currentTime

            // The icon is made visible on each fill; only its tint and image depend on the count.
            ofdIcon.viewVisible()

            // Any positive count switches to the error colour and the info icon, while zero uses
            // green and the check icon: 3 gives red, 0 gives green.
            if (closeShiftViewModel.notSentCount > 0) {
                notSentOfdCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
                ofdIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error))
                ofdIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_fill))
            } else {
                notSentOfdCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                ofdIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green))
                ofdIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_orange_24dp))
            }

            // The count is passed twice, once to pick the plural form and once as the format
            // argument.
            notSentOfdCount.text = resources.getQuantityString(
                R.plurals.close_shift_ofd_checks,
                closeShiftViewModel.notSentCount,
                closeShiftViewModel.notSentCount
            )

            // The listener captures this model and is replaced on each fillForm; a tap opens the
            // help page only while receipts remain unsent, otherwise it does nothing.
            ofdClicker.setOnClickListener {
                if (closeShiftViewModel.notSentCount > 0) {
                    resources.getString(R.string.knowledge_base_header).let {
                        WebViewFragment.newInstance(
                            it,
                            "https://support.example/knowledge_base/item/267668?sid=58677/#scroll_to_8"
                        ).show(
                            requireActivity().supportFragmentManager,
                            WebViewFragment::class.java.canonicalName
                        )
                    }
                }
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): CloseShiftPresenter {

        // Class.cast throws ClassCastException if the application's provider is not a
        // ShiftDependencyProvider.
        ShiftDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        ).shiftComponent.inject(this)

        return closeShiftPresenter
    }

    /**
     * The button is not disabled here, so every tap reaches closeShift on the presenter.
     */
    private fun initViewBehaviors() {
        with(binding) {
            closeShiftButton.setOnClickListener {
                closeShiftPresenter.closeShift()
            }
        }
    }

    override fun onStop() {
        alertDialog?.dismiss()
        super.onStop()
    }

    /**
     * Resolves the resource id to text and reuses the base class's string overload.
     */
    override fun showSnackBar(messageId: Int, isError: Boolean) {
        super.showSnackBar(getString(messageId), isError)
    }

    override fun showTrialTariffInfoDialog() {
        val tag = "TrialTariffInfoFeaturesDialogFragment"
        // The tag lookup keeps repeated calls from stacking a second copy of the dialog.
        if (requireFragmentManager().findFragmentByTag(tag) == null) {
            val fragment = TrialTariffInfoFeaturesDialogFragment.newInstance(
                TrialTariffDialogState.REMINDER
            )
            fragment.show(requireFragmentManager(), tag)
        }
    }

    private fun createShiftItem(
        item: ShiftRowModel,
        itemView: ItemShiftInfoBinding
    ) {
        // Used as an expression, this when must cover every ShiftRowType, so adding a type needs a
        // label branch here before the code compiles.
        itemView.keyTextView.text = when (item.type) {
            ShiftRowType.SELL -> requireContext().getString(R.string.shift_sells)
            ShiftRowType.REFUND -> requireContext().getString(R.string.shift_refund)
            ShiftRowType.CASH_IN -> requireContext().getString(R.string.shift_cash_in)
            ShiftRowType.COLLECTION -> requireContext().getString(R.string.shift_cash_collections)
        }
        itemView.valueTextView.text = item.total.format(withRubble = true)

        // Extended rows show cash and card sub-lines; the third line is for non-fiscal cash sales
        // only.
        if (item.isExtended) {
            itemView.firstSubKeyTextView.viewVisible()
            itemView.firstSubValueTextView.viewVisible()
            itemView.secondSubKeyTextView.viewVisible()
            itemView.secondSubValueTextView.viewVisible()
            itemView.thirdSubKeyTextView.viewVisible()
            itemView.thirdSubValueTextView.viewVisible()

            itemView.firstSubKeyTextView.text =
                requireContext().getString(R.string.shift_sells_by_cash)
            // A null sub-total leaves the text view without text.
            itemView.firstSubValueTextView.text =
                item.sellsByCash?.format(withRubble = true)
            itemView.secondSubKeyTextView.text =
                requireContext().getString(R.string.shift_sells_by_card)
            itemView.secondSubValueTextView.text =
                item.sellsByCard?.format(withRubble = true)
            // A null value and zero both hide the third line; for example, 0 hides it and 150
            // shows it formatted.
            if (item.sellsByCashNonFiscal?.value.isNullOrZero()) {
                itemView.thirdSubKeyTextView.viewGone()
                itemView.thirdSubValueTextView.viewGone()
            } else {
                itemView.thirdSubKeyTextView.text =
                    requireContext().getString(R.string.shift_sells_nonfiscal)
                itemView.thirdSubValueTextView.text =
                    item.sellsByCashNonFiscal?.format(withRubble = true)
            }
        } else {
            // Hides every sub-line, so a binding filled earlier as extended shows no leftover
            // values.
            itemView.firstSubKeyTextView.viewGone()
            itemView.firstSubValueTextView.viewGone()
            itemView.secondSubKeyTextView.viewGone()
            itemView.secondSubValueTextView.viewGone()
            itemView.thirdSubKeyTextView.viewGone()
            itemView.thirdSubValueTextView.viewGone()
        }
    }
}
