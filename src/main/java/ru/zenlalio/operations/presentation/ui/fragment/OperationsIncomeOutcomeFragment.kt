/*
 * Lets the user enter a sum on a pin pad for a cash income or outcome operation and passes it,
 * with a comment, to the presenter. Moxy calls providePresenter, which injects the fragment
 * through the operations component and returns the injected presenter. onViewCreated reads the
 * arguments written by newInstance and pushes them to the presenter. The presenter then drives the
 * screen through the contract methods: the mode title, the current cash line and the entered sum.
 * Pressing the right button locks the pin pad until an error toast unlocks it.
 */
package ru.zenlalio.operations.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.FragmentOperationsIncomeOutcomeBinding
import ru.zenlalio.operations.di.OperationsDependencyProvider
import ru.zenlalio.operations.presentation.contracts.IOperationsIncomeOutcomeView
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL

class OperationsIncomeOutcomeFragment : BaseFragment(), IOperationsIncomeOutcomeView {
    private lateinit var binding: FragmentOperationsIncomeOutcomeBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: OperationsIncomeOutcomePresenter

    /**
     * The application context must implement IDependencyProvider and hold an
     * OperationsDependencyProvider, or the casts throw. Injection fills presenter, which is then
     * returned to Moxy.
     */
    @ProvidePresenter
    fun providePresenter(): OperationsIncomeOutcomePresenter {
        (((requireActivity().applicationContext as IDependencyProvider).dependencyProvider) as OperationsDependencyProvider).operationsComponent.inject(
            this
        )
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR
    override val contentLayout: Int = R.layout.fragment_operations_income_outcome

    /**
     * binding is only assigned here, so any method that touches binding must run after the base
     * class has inflated the view.
     */
    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        binding = FragmentOperationsIncomeOutcomeBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarDark()
        initPinPad()
        // With no arguments or no stored flag the expression is true, the same value newInstance
        // stores for an income call.
        presenter.setType(arguments?.getBoolean(TYPE, true) != false)
        val cash = arguments?.run {
            // Both branches read the key the companion stores under CASH. A missing value or a
            // non-BigDecimal value gives zero.
            if (android.os.Build.VERSION.SDK_INT > 33) {
                getSerializable("cash", BigDecimal::class.java)
            } else {
                getSerializable("cash") as? BigDecimal
            }
        } ?: BigDecimal.ZERO
        presenter.setCash(cash)
    }

    override fun setIncomeMode() {
        setTitle(R.string.paying_in_state_title)
    }

    override fun setOutcomeMode() {
        setTitle(R.string.encashment_state_title)
    }

    override fun onRightActionBtnClick() {
        // The pad is disabled before the request so further input cannot change the sum while it
        // is processed. showToast re-enables it on an error.
        binding.calculatorLayoutView.isEnabled = false
        presenter.proceedWithOperation(binding.commentEditText.text)
    }

    override fun setCurrentCash(value: BigDecimal) {
        // The formatted balance string gets a space and RUBLE_SYMBOL appended after it.
        binding.descTextView.text = (resources.getString(
            R.string.fragment_dialog_operations_balance_drawer_description,
            value
        ) + " " + RUBLE_SYMBOL)
    }

    override fun setBigText(value: String) {
        binding.sumTextView.text = value
    }

    override fun setupLeftButton() {}

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.done)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * Closing goes through the activity's back handling, and the left button uses the same path.
     */
    override fun dismiss() {
        requireActivity().onBackPressed()
    }

    // Pin pad button codes: 0 - digit, 1 - comma, 2 - back
    private fun initPinPad() {
        // Each listener forwards a button code to the same presenter method. Back and comma carry
        // -1 as the value because they have no digit.
        binding.calculatorLayoutView.setOnDigitClickListener { value ->
            presenter.performPinPadStateButtonClick(
                0,
                value
            )
        }
        binding.calculatorLayoutView.setBackClickListener {
            presenter.performPinPadStateButtonClick(
                2,
                -1
            )
        }
        binding.calculatorLayoutView.setCommaClickListener {
            presenter.performPinPadStateButtonClick(
                1,
                -1
            )
        }
    }

    override fun showToast(messageId: Int, toastType: ToastType) {
        super.showToast(messageId, toastType)
        // Only an error takes the right button out of its loading state and re-enables the pad, so
        // the user can correct the sum and retry. Other toast types leave the screen locked.
        when (toastType) {
            ToastType.ERROR -> {
                getRightButton()?.hideLoadingState()
                binding.calculatorLayoutView.isEnabled = true
            }
            else -> {}
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val CASH = "cash"

        /**
         * Stores the flag and the starting cash in arguments, which is the only way onViewCreated
         * gets a non-default mode and balance.
         */
        fun newInstance(isIncome: Boolean, currentCash: BigDecimal):
            OperationsIncomeOutcomeFragment = OperationsIncomeOutcomeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(TYPE, isIncome)
                    putSerializable(CASH, currentCash)
                }
            }
    }
}
