/*
 * Shows the advance amount calculator as a dialog and forwards its pin pad keys and buttons to
 * AdvanceSumInputPresenter. The presenter is built through the advance DI component, which is
 * reached through the application context and released in onDestroy. Pin pad callbacks become
 * pinPadClick codes. The right button accepts, using the flag from the arguments, and the
 * toolbar's delete button removes the advance. The presenter answers through setText,
 * setRightButtonEnabled and close.
 */
package ru.altevel.order.presentation.payment.advance.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSmallCalculatorFragment
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentAdvanceSumInputBinding
import ru.altevel.order.databinding.ToolbarDeleteAdvancePaymentBinding
import ru.altevel.order.di.advance.AdvanceDependencyProvider
import ru.altevel.order.presentation.payment.advance.contract.AdvanceSumInputView
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter

private const val IS_ADVANCE = "is_advance"

/**
 * The flag from newInstance is kept in the arguments and goes to onAccept. True adds an advance
 * item to the order. False sets or removes the offset advance.
 */
class AdvanceSumInputFragment : BaseSmallCalculatorFragment(), AdvanceSumInputView {

    /**
     * This is read on every access, so requireArguments throws if the fragment has no arguments,
     * for example when it was built without newInstance.
     */
    private val isAdvance get() = requireArguments().getBoolean(IS_ADVANCE)

    /**
     * Moxy sets this field through the presenters binder. providePresenter also fills it by
     * injection.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AdvanceSumInputPresenter
    private lateinit var binding: FragmentAdvanceSumInputBinding

    private val calcContentLayout = R.layout.fragment_advance_sum_input

    companion object {
        @JvmStatic
        fun newInstance(isOffset: Boolean): AdvanceSumInputFragment {
            // The isOffset argument is stored under IS_ADVANCE, and isAdvance reads it back from
            // there.
            return AdvanceSumInputFragment().apply { arguments = Bundle().apply { putBoolean(IS_ADVANCE, isOffset) } }
        }
    }

    @ProvidePresenter
    fun providePresenter(): AdvanceSumInputPresenter {
        // The application must implement IDependencyProvider and its provider must be an
        // AdvanceDependencyProvider, or these casts throw ClassCastException. Injection fills
        // presenter, and that same instance is returned to Moxy.
        val provider = requireActivity().applicationContext as IDependencyProvider
        (provider.dependencyProvider as AdvanceDependencyProvider).advanceComponent.inject(this)
        return presenter
    }

    override fun getCalcContentLayout() = calcContentLayout

    override fun getStyle(): BaseFragment.Style {
        return BaseFragment.Style.DIALOG
    }

    override fun inflateView(view: View): View {
        return super.inflateView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds only the calculator content, found by rootAdvancedSumLL in the fragment view.
        // setText depends on this assignment, and calling it earlier fails on the lateinit
        // binding.
        binding = FragmentAdvanceSumInputBinding.bind(view.findViewById(R.id.rootAdvancedSumLL))
        setTitle(R.string.advance_payment)

        val customToolbarView = toolbar.setCustomContent(R.layout.toolbar_delete_advance_payment)
        // The !! throws if setCustomContent returns null.
        val toolbarBinding = ToolbarDeleteAdvancePaymentBinding.bind(customToolbarView!!)
        toolbarBinding.deleteAdvanceButton.setOnClickListener {
            presenter.removeAdvance()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same casts as providePresenter, so it fails the same way if they do not hold.
        val provider = requireActivity().applicationContext as IDependencyProvider
        (provider.dependencyProvider as AdvanceDependencyProvider).releaseAdvanceComponent()
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.apply)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        // The presenter closes the dialog through close only after its order operation completes.
        presenter.onAccept(isAdvance)
    }

    override fun setText(value: String) {
        binding.sumInputTextView.run {
            text = requireContext().getString(ru.altevel.base.R.string.formatted_sum, value) + " $RUBLE_SYMBOL"
            // Example: "0,00" loses its comma to give "000", which is all zeros, so alpha is 0.5.
            // "0,05" keeps a 5, so it is shown at full opacity.
            alpha = if (value.filterNot { it == ',' }.all { it == '0' }) 0.5f else 1f
        }
    }

    override fun close() {
        dismiss()
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        getRightButton()?.isEnabled = enabled
    }

    override fun onDigitClick(digit: Int) {
        // The codes match pinPadClick: 0 is a digit, 2 is erase and 1 is comma. The presenter
        // ignores the second argument for 2 and 1.
        presenter.pinPadClick(0, digit)
    }

    override fun onDeleteClick() {
        presenter.pinPadClick(2, 0)
    }

    override fun onCommaClick() {
        presenter.pinPadClick(1, 0)
    }
}
