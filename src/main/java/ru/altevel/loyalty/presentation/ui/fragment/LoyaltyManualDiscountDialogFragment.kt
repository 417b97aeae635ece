/*
 * Shows a dialog-styled calculator for entering a manual discount as either a sum or a percent.
 * Every pin pad press and the add button go to LoyaltyManualDiscountPresenter, which pushes texts
 * and the input mode back through ILoyaltyManualDiscountView. The presenter comes from the loyalty
 * component held by the application context, and that component is released in onDestroy. The
 * starting discount arrives in the arguments under MANUAL_DISCOUNT_KEY, and the chosen discount
 * goes back to the target fragment under the same key before the dialog closes.
 */
package ru.altevel.loyalty.presentation.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSmallCalculatorFragment
import ru.altevel.base.utils.StringUtil
import ru.altevel.loyalty.R
import ru.altevel.loyalty.databinding.FragmentManualDiscountBinding
import ru.altevel.loyalty.di.LoyaltyDependencyProvider
import ru.altevel.loyalty.presentation.contract.ILoyaltyManualDiscountView
import ru.altevel.loyalty.presentation.model.DiscountPresentationModel
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter

class LoyaltyManualDiscountDialogFragment : BaseSmallCalculatorFragment(),
    ILoyaltyManualDiscountView {

    private lateinit var binding: FragmentManualDiscountBinding

    override fun getCalcContentLayout() = R.layout.fragment_manual_discount

    @InjectPresenter
    @Inject
    lateinit var presenter: LoyaltyManualDiscountPresenter

    @ProvidePresenter
    fun providePresenter(): LoyaltyManualDiscountPresenter {
        // Class.cast throws if the application's provider is not a LoyaltyDependencyProvider;
        // inject(this) fills the @Inject presenter field, which run then returns.
        return LoyaltyDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .loyaltyComponent
            .inject(this)
            .run { presenter }
    }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.DIALOG

    override fun setupLeftButton() {

    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.add_manual_discount_btn)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        presenter.performAddDiscountClick()
    }

    override fun sendResultDiscount(discount: DiscountPresentationModel?) {
        // The result code is 1. With no target fragment nothing is delivered, but the dialog still
        // dismisses. A null discount is stored as a null extra.
        targetFragment?.onActivityResult(targetRequestCode, 1, Intent().apply {
            putExtra("MANUAL_DISCOUNT_KEY", discount)
        })
        dismiss()
    }

    override fun onDestroy() {
        LoyaltyDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .releaseLoyaltyComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding covers only the subtree rooted at rootManualDiscount, so that id must exist
        // in the inflated calculator view.
        binding = FragmentManualDiscountBinding.bind(view.findViewById(R.id.rootManualDiscount))
        val discount = when {
            // Only API levels above 33 take the typed getParcelable path. Lower levels read an
            // untyped Parcelable, and the safe cast turns a missing or foreign value into null.
            Build.VERSION.SDK_INT > 33 ->
                arguments?.getParcelable(
                    "MANUAL_DISCOUNT_KEY",
                    DiscountPresentationModel::class.java
                )

            else -> arguments?.getParcelable<Parcelable>("MANUAL_DISCOUNT_KEY") as? DiscountPresentationModel
        }
        presenter.setInitialDiscount(discount)
        setToolbarDark()
        setTitle(resources.getString(R.string.manual_discount_title))
        initHeaderTextViews()
    }

    override fun setSum(sum: String?) {
        binding.moneyBigTextView.text = sum
        binding.moneySmallTextView.text = sum
    }

    override fun setPercent(percent: String?) {
        binding.percentBigTextView.text = percent
        binding.percentSmallTextView.text = percent
    }

    /**
     * Sum mode shows the money text large and the percent text small; false swaps them, showing
     * percentBigTextView and moneySmallTextView.
     */
    override fun applyInsertSumModeOn(insertSumModeOn: Boolean) {
        binding.moneyBigTextView.setVisible(insertSumModeOn)
        binding.moneySmallTextView.setVisible(!insertSumModeOn)
        binding.percentBigTextView.setVisible(!insertSumModeOn)
        binding.percentSmallTextView.setVisible(insertSumModeOn)
    }

    companion object {

        @JvmStatic
        fun newInstance(currentDiscount: DiscountPresentationModel?) =
            LoyaltyManualDiscountDialogFragment().apply {
                val args = Bundle().apply { putParcelable("MANUAL_DISCOUNT_KEY", currentDiscount) }
                arguments = args
            }
    }

    private fun initHeaderTextViews() {
        // Both header forms start at zero, and tapping the small one asks the presenter to switch
        // to that input mode.
        val smSum = StringUtil.getStringWithRubleSymbol(BigDecimal.ZERO, 1)
        setSum(smSum)
        setPercent("${BigDecimal.ZERO} %")
        binding.moneySmallTextView.setOnClickListener { presenter.setInsertSumModeOn(true) }
        binding.percentSmallTextView.setOnClickListener { presenter.setInsertSumModeOn(false) }
    }

    // Pin pad action codes: 0 - digit, 1 - comma, 2 - delete
    override fun onDigitClick(digit: Int) {
        presenter.performPinPadButtonClick(0, digit)
    }

    override fun onDeleteClick() {
        // Delete and comma carry no digit, so -1 is passed in the digit slot.
        presenter.performPinPadButtonClick(2, -1)
    }

    override fun onCommaClick() {
        presenter.performPinPadButtonClick(1, -1)
    }
}
