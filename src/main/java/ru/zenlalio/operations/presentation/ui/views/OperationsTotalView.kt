/*
 * Shows two money sums, a shift total and a cash amount, and wires the add-cash and remove-cash
 * buttons. Each sum is shown as its fiscal amount plus a stored non-fiscal part. The non-fiscal
 * part is kept between calls, so a later call can leave it out and reuse the old value.
 */
package ru.zenlalio.operations.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.ViewOperationsTotalBinding
import ru.altevel.base.presentation.ui.utils.Money

class OperationsTotalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds only the fiscal cash amount from the last setCashAmount call; it is read back through
     * cashTotal.
     */
    private var total = BigDecimal.ZERO
    private var nonFiscalAmountTotal = BigDecimal.ZERO
    private var nonFiscalAmountCash = BigDecimal.ZERO

    val binding: ViewOperationsTotalBinding

    init {
        inflate(context, R.layout.view_operations_total, this)
        binding = ViewOperationsTotalBinding.bind(this)
        setTotalAmount(BigDecimal.ZERO,BigDecimal.ZERO)
        setCashAmount(BigDecimal.ZERO,BigDecimal.ZERO)
    }

    /**
     * A null nonFiscalAmount keeps the stored part. For example, (100, 20) shows 120, and a later
     * call with (50, null) shows 70. A null amount hands null to Money.createOrZero, so the stored
     * part is not added.
     */
    fun setTotalAmount(amount: BigDecimal?, nonFiscalAmount: BigDecimal?) {
        nonFiscalAmount?.let {
            nonFiscalAmountTotal = it
        }
        binding.sumTextView.text = Money.createOrZero(amount?.add(nonFiscalAmountTotal)).format(true, true)
    }
    /**
     * Returns the fiscal cash amount without the non-fiscal part that is shown on screen.
     */
    val cashTotal: BigDecimal get() = total

    fun setCashAmount(amount: BigDecimal?, nonFiscalAmount: BigDecimal?) {
        nonFiscalAmount?.let {
            nonFiscalAmountCash = it
        }
        // A null amount is stored as zero here, but the displayed text is still built from the
        // original nullable amount.
        total = amount?:BigDecimal.ZERO
        binding.amountCashTextView.text = Money.createOrZero(amount?.add(nonFiscalAmountCash)).format(true, true)
    }

    fun setAddCashButtonClickAction(action: () -> Unit) {
        binding.addCashButton.setOnClickListener { action.invoke() }
    }

    fun setRemoveCashButtonClickAction(action: () -> Unit) {
        binding.removeCashButton.setOnClickListener { action.invoke() }
    }
    fun updateAddCashButtonEnable(enabled:Boolean) {
        binding.addCashButton.isEnabled = enabled
    }
    fun updateRemoveCashButtonEnable(enabled:Boolean) {
        binding.removeCashButton.isEnabled = enabled
    }
}
