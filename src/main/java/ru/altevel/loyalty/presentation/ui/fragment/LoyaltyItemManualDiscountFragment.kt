/*
 * A dialog-style calculator screen for entering a manual discount on one order item. newInstance
 * packs the item into arguments, and onViewCreated reads it back and hands it to the presenter.
 * Pin-pad callbacks then forward keys to the presenter as codes, and the presenter pushes
 * formatted sum and percent strings back through the view interface. Sum and percent each have a
 * big label and a small label, and a mode flag decides which of the two is large.
 */
package ru.altevel.loyalty.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.jvm.JvmStatic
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
import ru.altevel.loyalty.presentation.contract.ILoyaltyItemManualDiscountView
import ru.altevel.loyalty.presentation.model.LoyaltyOrderItemModel
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter

/**
 * Argument key under which newInstance stores the serialized item and onViewCreated reads it back.
 */
const val ORDER_ITEM = "ORDER_ITEM"

class LoyaltyItemManualDiscountFragment : BaseSmallCalculatorFragment(), ILoyaltyItemManualDiscountView {

    override fun getCalcContentLayout(): Int = R.layout.fragment_manual_discount

    override fun getStyle() = BaseFragment.Style.DIALOG

    private lateinit var binding: FragmentManualDiscountBinding

    /**
     * Filled by injection inside providePresenter, and again by the binder with the same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LoyaltyItemManualDiscountPresenter

    @ProvidePresenter
    fun providePresenter(): LoyaltyItemManualDiscountPresenter {
        // Assumes the application context implements IDependencyProvider and that its provider is
        // a LoyaltyDependencyProvider; otherwise a cast throws.
        val api = LoyaltyDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        )
        // Injection fills the presenter field, so the return below yields the injected instance.
        api.loyaltyComponent.inject(this)
        return presenter
    }

    companion object {

        @JvmStatic
        fun newInstance(item: LoyaltyOrderItemModel): LoyaltyItemManualDiscountFragment =
            LoyaltyItemManualDiscountFragment().apply {
                arguments = Bundle().apply { putSerializable(ORDER_ITEM, item) }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds only the rootManualDiscount subtree of the calculator layout; every setter below
        // needs this done first.
        binding = FragmentManualDiscountBinding.bind(view.findViewById(R.id.rootManualDiscount))

        // API levels above 33 use the typed getSerializable overload, and older levels use a safe
        // cast. A missing argument or a wrong type ends in IllegalArgumentException.
        val item = if (Build.VERSION.SDK_INT > 33) {
            arguments?.getSerializable(ORDER_ITEM, LoyaltyOrderItemModel::class.java)
        } else {
            arguments?.getSerializable(ORDER_ITEM)  as? LoyaltyOrderItemModel
        } ?: throw IllegalArgumentException("Required value was null.")
        // The item must reach the presenter before any pin-pad input is forwarded.
        presenter.setOrderItem(item)
        setToolbarDark()

        setTitle("${resources.getString(R.string.manual_discount_title)}: ${item.name}")
        initHeaderTextViews()
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.add_manual_discount_btn)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        // Adding the discount is left to the presenter, which reports completion through
        // sendResultDiscount.
        presenter.performAddDiscountClick()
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
     * Closes the dialog once the presenter reports the discount result.
     */
    override fun sendResultDiscount() {
        dismiss()
    }

    /**
     * True shows big money and small percent, false shows small money and big percent, so each
     * value appears in exactly one size.
     */
    override fun applyInsertSumModeOn(insertSumModeOn: Boolean) {
        binding.moneyBigTextView.setVisible(insertSumModeOn)
        binding.moneySmallTextView.setVisible(!insertSumModeOn)
        binding.percentBigTextView.setVisible(!insertSumModeOn)
        binding.percentSmallTextView.setVisible(insertSumModeOn)
    }

    private fun initHeaderTextViews() {
        // Starts both displays at zero before any input.
        setSum(StringUtil.getStringWithRubleSymbol(BigDecimal.valueOf(0), 1))
        setPercent("0 %")
        // Tapping the small money label requests sum mode; tapping the small percent label
        // requests percent mode.
        binding.moneySmallTextView.setOnClickListener { presenter.setInsertSumModeOn(true) }
        binding.percentSmallTextView.setOnClickListener { presenter.setInsertSumModeOn(false) }
    }

    override fun onDigitClick(digit: Int) {
        // The first argument is a key code: 0 is a digit, 1 is a comma, 2 is delete. Non-digit
        // keys pass -1 as the digit.
        presenter.performPinPadButtonClick(0, digit)
    }

    override fun onDeleteClick() {
        presenter.performPinPadButtonClick(2, -1)
    }

    override fun onCommaClick() {
        presenter.performPinPadButtonClick(1, -1)
    }
}
