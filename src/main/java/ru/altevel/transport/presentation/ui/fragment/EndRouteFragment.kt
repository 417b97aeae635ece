/*
 * Shows the end-of-shift summary for a transport route and lets the user close the shift through
 * EndRoutePresenter. Moxy gets the presenter from providePresenter, which first injects this
 * fragment from the application's transport component. The presenter then drives the screen
 * through IEndRouteView. setTransportType colours the header, button and icon; fillForm fills the
 * total rows; the progress, toast and navigation callbacks report the close. All of these use the
 * binding, so inflateView must have run before any of them.
 */
package ru.altevel.transport.presentation.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel
import ru.zenlalio.shift.presentation.model.ShiftRowModel
import ru.zenlalio.shift.presentation.model.ShiftRowType
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.transport.R
import ru.altevel.transport.data.db.model.TransportType
import ru.altevel.transport.databinding.FragmentEndRouteBinding
import ru.altevel.transport.databinding.ItemShiftInfoTmpBinding
import ru.altevel.transport.di.TransportDependencyProvider
import ru.altevel.transport.presentation.contract.IEndRouteView
import ru.altevel.transport.presentation.presenter.EndRoutePresenter

/**
 * The argument key that newInstance writes and onViewCreated reads.
 */
private val SHOW_TOOLBAR = "showToolbar"

class EndRouteFragment : BaseFragment(), IEndRouteView {

    override fun getStyle(): Style = Style.TOOLBAR

    companion object {
        /**
         * Defaults to a hidden toolbar. RouteActivity calls it with no argument, so the toolbar
         * stays hidden there.
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean = false) = EndRouteFragment().apply {
            val bundle = Bundle()
            bundle.apply {
                putBoolean(SHOW_TOOLBAR, showToolbar)
            }
            arguments = bundle
        }
    }

    private lateinit var binding: FragmentEndRouteBinding
    /**
     * Null until showProgressDialog first runs, so the ?. calls on it do nothing before that.
     */
    private var progressDialog: BaseQaslDialog? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: EndRoutePresenter

    /**
     * The lateinit presenter is filled by inject, so injection must come before the return. The
     * application context must implement IDependencyProvider, and its provider must be a
     * TransportDependencyProvider, or the cast throws ClassCastException.
     */
    @ProvidePresenter
    fun providePresenter(): EndRoutePresenter {
        TransportDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).transportComponent.inject(this)
        return presenter
    }

    override val contentLayout = R.layout.fragment_end_route

    override fun inflateView(rootView: View): View {
        val view = super.inflateView(rootView)
        // The binding is created only here, so every later use of it depends on this override
        // having run.
        binding = FragmentEndRouteBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no bundle was set; newInstance always sets one, so only the
        // false default can apply.
        val showToolbar = requireArguments().getBoolean(SHOW_TOOLBAR, false)

        binding.run {
            endRouteButton.setOnClickListener { presenter.closeShift() }
            topbarView.setVisible(showToolbar)
            topbarView.setOnClickListener {
                // Dismisses any open progress dialog before calling the base fragment's dismiss,
                // so no dialog is left on screen.
                progressDialog?.dismiss()
                dismiss()
            }
        }
    }

    override fun setTransportType(type: TransportType) {
        // This when and the drawable one below are expressions over TransportType, so a new type
        // will not compile until both map it.
        val color = when (type) {
            TransportType.BUS -> R.color.green
            TransportType.TRAM -> R.color.tuna
            TransportType.TROLLEY -> R.color.accent2
        }
        binding.endRouteButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
        binding.topView.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.transportIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                when (type) {
                    TransportType.BUS -> R.drawable.ic_bus_front
                    TransportType.TRAM -> R.drawable.ic_tram_front
                    TransportType.TROLLEY -> R.drawable.ic_trolleybus_front
                }
            )
        )
    }

    override fun showProgressDialog(title: Int, text: Int) {
        // Each call builds a fresh dialog and replaces the stored reference; closeProgressDialog
        // dismisses only the latest one.
        progressDialog = QaslProgressDialog.Builder(requireContext())
            .title(title)
            .text(text)
            .build()
        progressDialog?.run {
            show()
        }
    }

    override fun closeProgressDialog() {
        progressDialog?.run {
            dismiss()
        }
    }

    override fun showErrorMessage(message: String) {
        // Empty messages are dropped, so no blank error toast appears.
        if (message.isNotEmpty()) {
            showToast(message, ToastType.ERROR)
        }
    }

    override fun showOpenShiftView() {
        startActivity(uiProvider.getRegistrationActivity())
        // finishAffinity also finishes the activities below this one in the task, so back cannot
        // return to the closed shift.
        activity?.finishAffinity()
    }

    override fun showSnackBar(msg: Int, isError: Boolean) {
        // msg is a string resource id resolved here; isError picks the ERROR or DEFAULT toast
        // style.
        showToast(getString(msg), if (isError) ToastType.ERROR else ToastType.DEFAULT)
    }

    override fun setupRightButton() {

    }

    override fun setupLeftButton() {

    }

    override fun fillForm(closeShiftViewModel: CloseShiftViewModel) {
        binding.sumInRegister.text = (closeShiftViewModel.ableToWithdraw)
        closeShiftViewModel.items.forEach {
            // Each type fills one fixed row. If several items share a type, each one overwrites
            // that row's texts, so the last item wins.
            when (it.type) {
                ShiftRowType.SELL -> {
                    // Mutates the item so that total equals card plus cash, with a missing part
                    // counted as zero. For example, card 150.00 with cash null gives 150.00.
                    it.total = Money.create((it.sellsByCard?.value ?: BigDecimal.ZERO).add(it.sellsByCash?.value ?: BigDecimal.ZERO))
                    binding.sellsView.createShiftItem(it)
                }
                ShiftRowType.REFUND -> {
                    it.total = Money.create((it.sellsByCard?.value ?: BigDecimal.ZERO).add(it.sellsByCash?.value ?: BigDecimal.ZERO))
                    binding.refundsView.createShiftItem(it)
                }
                // CASH_IN and COLLECTION rows keep the total they arrived with; it is not
                // recomputed.
                ShiftRowType.CASH_IN -> binding.incomesView.createShiftItem(it)
                ShiftRowType.COLLECTION -> binding.outcomesView.createShiftItem(it)
                else -> {
                }
            }
        }

        // The cashier and date rows reuse the shift row layout with both sub-lines hidden, showing
        // only a label and a value.
        binding.cashierView.run {
            firstSubKeyTextView.viewGone()
            firstSubValueTextView.viewGone()

            secondSubKeyTextView.viewGone()
            secondSubValueTextView.viewGone()

            keyTextView.text = resources.getString(R.string.transport_cashier)
            valueTextView.text = closeShiftViewModel.cashierFullName
        }

        binding.dateView.run {
            firstSubKeyTextView.viewGone()
            firstSubValueTextView.viewGone()

            secondSubKeyTextView.viewGone()
            secondSubValueTextView.viewGone()

            keyTextView.text = resources.getString(R.string.shift_open_date)
            valueTextView.text = closeShiftViewModel.currentTime
        }
    }

    /**
     * An extension on the row binding, so it can be called on each row view. It sets the label
     * from the row type and the value from itemData.total, and hides both sub-lines.
     */
    private fun ItemShiftInfoTmpBinding.createShiftItem(itemData: ShiftRowModel) {
        keyTextView.text = when (itemData.type) {
            ShiftRowType.SELL -> requireActivity().getString(R.string.shift_sells)
            ShiftRowType.REFUND -> requireActivity().getString(R.string.shift_refund)
            ShiftRowType.CASH_IN -> requireActivity().getString(R.string.shift_cash_in)
            ShiftRowType.COLLECTION -> requireActivity().getString(R.string.shift_cash_collections)
        }

        // Relies on total already being set; for SELL and REFUND rows, fillForm sets it just
        // before this call.
        valueTextView.text = itemData.total.format(false, true)

        firstSubKeyTextView.viewGone()
        firstSubValueTextView.viewGone()

        secondSubKeyTextView.viewGone()
        secondSubValueTextView.viewGone()
    }
}
