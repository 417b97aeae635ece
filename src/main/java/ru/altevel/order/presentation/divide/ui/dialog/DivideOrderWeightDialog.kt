/*
 * A dialog lets the user move part of an order item's quantity by dragging a seek bar from 0 to
 * 100 percent, showing the remaining and moved amounts with the variation's unit. When attached to
 * the window, it injects its presenter, attaches itself as the presenter's view, then loads the
 * unit name and starting quantity. This must all happen before any seek bar callback runs, since
 * those callbacks dereference the quantity. On confirm, it writes the remaining quantity into the
 * item and passes the moved amount to the presenter. The applyChosenCountOfVariation callback
 * closes the dialog.
 */
package ru.altevel.order.presentation.divide.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.utils.fromPotentialInvalidateString
import ru.altevel.order.R
import ru.altevel.order.databinding.DialogFragmentMetricOrWeitProductDivideBinding
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.divide.contract.DivideOrderWeightView
import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter

class DivideOrderWeightDialog constructor(
    private val activity: Activity,
    val orderItemVM: OrderItemVM,
    val canBeDividedToZero: Boolean,
    val orderType: DivideOrderType
) : BaseQaslDialog(activity), DivideOrderWeightView, SeekBar.OnSeekBarChangeListener {

    @Inject
    lateinit var presenter: DivideOrderWeightPresenter

    private lateinit var binding: DialogFragmentMetricOrWeitProductDivideBinding

    override val contentLayout: Int = R.layout.dialog_fragment_metric_or_weit_product_divide

    /**
     * This is the starting quantity at scale 2, set once in viewBehaviors.
     */
    private var quantityOfProduct: BigDecimal? = null
    /**
     * This is the amount to move, at scale 2; it stays null until the seek bar reports progress.
     */
    private var progressValue: BigDecimal? = null
    private var unitOfVariationShortName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        view?.let {
            binding = DialogFragmentMetricOrWeitProductDivideBinding.bind(it)
        }
    }

    override fun render() {
        setTitle(R.string.choose_count_of_weight_or_metric_variation)
        setText(orderItemVM.name)
        setOkButton(R.string.action_btn_done) {
            okButtonClick()
        }
        setCancelButton(R.string.close) {
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        activity.applicationContext.let {
            // The casts throw unless the application implements IDependencyProvider and its
            // provider is an OrderDependencyProvider.
            OrderDependencyProvider::class.java.cast((it as IDependencyProvider).getDependencyProvider())
                .orderComponent.inject(this)
        }

        // The presenter is lateinit, so injection has to finish before this call and before
        // viewBehaviors uses it.
        presenter.attachView(this)
        super.onAttachedToWindow()
        viewBehaviors()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView(this)
    }

    private fun okButtonClick() {
        // A null progress compares as -1, so confirming without touching the seek bar, or at 0
        // percent, shows the error toast.
        if (progressValue?.compareTo(BigDecimal.ZERO) ?: -1 > 0) {
            // Unless canBeDividedToZero is set, moving the whole quantity (100 percent) is refused
            // so that some amount stays in the item.
            if (canBeDividedToZero || quantityOfProduct?.let { progressValue?.compareTo(it) } != 0) {

                // For example, with a quantity of 2.50 and 40 percent, 1.00 is moved and 1.50
                // stays.
                val quantity = (quantityOfProduct?.subtract(progressValue!!))
                    ?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO

                orderItemVM.quantity = quantity
                presenter.passTheResult(orderItemVM, progressValue!!, orderType)
            } else {
                DynamicToast.makeWarning(activity, activity.getString(R.string.error_order_at_least_one_position), Toast.LENGTH_LONG).show()
            }
        } else {
            DynamicToast.makeError(activity, activity.getString(R.string.error_choose_product_to_move), Toast.LENGTH_LONG).show()
        }
    }

    private fun viewBehaviors() {
        unitOfVariationShortName =
            presenter.getVariationUnitShortName(orderItemVM.selectedVariationId!!)
        // A blank quantity string is read as "1".
        quantityOfProduct = BigDecimal.ONE.fromPotentialInvalidateString(
            orderItemVM.quantityString.let { if (it.isNullOrBlank()) "1" else it }
        ).setScale(2, RoundingMode.HALF_UP)

        binding.run {
            // A maximum of 100 makes the progress a percentage.
            sbCountOfProduct.max = 100
            sbCountOfProduct.setOnSeekBarChangeListener(this@DivideOrderWeightDialog)
            tvCountOfProductOld.text = setCountOfProduct(quantityOfProduct!!)
            tvCountOfProduct.text = setCountOfProduct(BigDecimal.ZERO)
        }
    }

    override fun applyChosenCountOfVariation() {
        dismiss()
    }

    // The seek bar progress is the percentage of the quantity to move.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, with a quantity of 3.00 and progress 33, the result is 99.00 / 100, giving
        // 0.99 to move and 2.01 remaining. Dividing by 100 always terminates, so divide without a
        // rounding mode cannot throw here.
        progressValue = quantityOfProduct
            ?.multiply(BigDecimal(progress))
            ?.divide(BigDecimal("100"))
            ?.setScale(2, RoundingMode.HALF_UP)

        binding.run {
            tvCountOfProductOld.text =
                setCountOfProduct(quantityOfProduct!!.subtract(progressValue!!))
            tvCountOfProduct.text = setCountOfProduct(progressValue!!)
        }
    }

    private fun setCountOfProduct(count: BigDecimal): String =
        "$count $unitOfVariationShortName"

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
