/*
 * Shows a receipt's totals broken down by payment type: cash, card, credit, advance, other and a
 * cash amount outside the fiscal receipt. The only state beyond the bound layout is
 * nonFiscalAmount. setCashNonFiscalAmount sets it and setReceiptTotals adds it to the total, so
 * the non-fiscal amount must be set before the totals for the total to include it. Any setter
 * called with isTransport true hides the advance, credit, other and non-fiscal rows, and no shown
 * method makes the first three visible again.
 */
package ru.zenlalio.operations.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.ViewOperationsDetailedBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.fiscal.domain.model.ReceiptTotals

class OperationsDetailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewOperationsDetailedBinding

    /**
     * Holds the last amount shown in the non-fiscal row, and is zero whenever that row is hidden.
     */
    private var nonFiscalAmount = BigDecimal.ZERO

    init {
        inflate(context, R.layout.view_operations_detailed, this)
        binding = ViewOperationsDetailedBinding.bind(this)
        // Init passes isTransport false everywhere, so all rows start visible except the
        // non-fiscal one, which starts hidden with a zero amount.
        setTotalAmount(BigDecimal.ZERO)
        setCashAmount(BigDecimal.ZERO, false)
        setCardAmount(BigDecimal.ZERO, false)
        setCashNonFiscalAmount(BigDecimal.ZERO, false, false)
        setAdvanceAmount(BigDecimal.ZERO, false)
        setOtherAmount(BigDecimal.ZERO, false)
        setCreditAmount(BigDecimal.ZERO, false)
    }

    /**
     * Takes a string resource id, not text.
     */
    fun setTitle(title: Int) {
        binding.titleTextView.setText(title)
    }

    fun setTotalAmount(amount: BigDecimal?) {
        val money = Money.createOrZero(amount)
        binding.sumTextView.text = money.format(true, true)
    }

    fun setCashAmount(amount: BigDecimal?, isTransport: Boolean) {
        val money = Money.createOrZero(amount)
        binding.amountCashTextView.text = money.format(true, true)
        if (isTransport) {
            hideTransportFields()
        }
    }

    fun setCashNonFiscalAmount(
        amount: BigDecimal?,
        isTransport: Boolean,
        visible: Boolean,
    ) {
        // A null or zero amount hides the row and resets nonFiscalAmount to zero.
        if (visible && !amount.isNullOrZero()) {
            val money = Money.createOrZero(amount)
            binding.amountCashNonFiscalTextView.text =
                money.format(true, true)

            if (isTransport) {
                hideTransportFields()
            }

            // Kept so that setReceiptTotals can add it to the fiscal total.
            nonFiscalAmount = amount ?: BigDecimal.ZERO

            binding.titleCashNonFiscalTextView.viewVisible()
            binding.amountCashNonFiscalTextView.viewVisible()
        } else {
            nonFiscalAmount = BigDecimal.ZERO
            binding.titleCashNonFiscalTextView.viewGone()
            binding.amountCashNonFiscalTextView.viewGone()
        }
    }

    fun setCardAmount(amount: BigDecimal?, isTransport: Boolean) {
        val money = Money.createOrZero(amount)
        binding.amountCardTextView.text = money.format(true, true)
        if (isTransport) {
            hideTransportFields()
        }
    }

    fun setAdvanceAmount(amount: BigDecimal?, isTransport: Boolean) {
        val money = Money.createOrZero(amount)
        binding.amountAdvanceTextView.text = money.format(true, true)
        if (isTransport) {
            hideTransportFields()
        }
    }

    fun setOtherAmount(amount: BigDecimal?, isTransport: Boolean) {
        val money = Money.createOrZero(amount)
        binding.amountOtherTextView.text = money.format(true, true)
        if (isTransport) {
            hideTransportFields()
        }
    }

    fun setCreditAmount(amount: BigDecimal?, isTransport: Boolean) {
        val money = Money.createOrZero(amount)
        binding.amountCreditTextView.text = money.format(true, true)
        if (isTransport) {
            hideTransportFields()
        }
    }

    /**
     * Maps the receipt's electronic payments to the card row and its prepaid payments to the
     * advance row. The cash row shows only the fiscal cash, while the total also includes the
     * non-fiscal amount.
     */
    fun setReceiptTotals(totals: ReceiptTotals, isTransport: Boolean) {
        setCashAmount(totals.payments.cash, isTransport)
        setCardAmount(totals.payments.electronically, isTransport)
        setCreditAmount(totals.payments.credit, isTransport)
        setAdvanceAmount(totals.payments.prepaid, isTransport)
        setOtherAmount(totals.payments.other, isTransport)
        // For example, a receipt total of 1000 with a non-fiscal amount of 250 set earlier shows
        // 1250. A direct call to setTotalAmount adds nothing.
        setTotalAmount(totals.total.plus(nonFiscalAmount))

        if (isTransport) {
            hideTransportFields()
        }
    }

    /**
     * Only sets these rows to gone, and the amounts already written into them are kept.
     */
    private fun hideTransportFields() {
        binding.titleAdvanceTextView.viewGone()
        binding.amountAdvanceTextView.viewGone()

        binding.titleCreditTextView.viewGone()
        binding.amountCreditTextView.viewGone()

        binding.titleOtherTextView.viewGone()
        binding.amountOtherTextView.viewGone()

        binding.titleCashNonFiscalTextView.viewGone()
        binding.amountCashNonFiscalTextView.viewGone()
    }
}
