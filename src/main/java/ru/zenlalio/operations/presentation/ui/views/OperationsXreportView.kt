/*
 * Shows income and outcome sums for an X-report and wires the button that makes the report. The
 * sums start at zero in init and are formatted through Money.
 */
package ru.zenlalio.operations.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.ViewOperationsXreportBinding
import ru.altevel.base.presentation.ui.utils.Money

class OperationsXreportView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewOperationsXreportBinding

    init {
        inflate(context, R.layout.view_operations_xreport, this)
        binding = ViewOperationsXreportBinding.bind(this)
        // Both sums are filled with zero right after binding, so the text views never show their
        // layout defaults.
        setIncomeAmount(BigDecimal.ZERO)
        setOutcomeAmount(BigDecimal.ZERO)
    }

    fun setIncomeAmount(amount: BigDecimal?) {
        binding.incomesTextView.text = Money.createOrZero(amount).format(true, true)
    }

    fun setOutcomeAmount(amount: BigDecimal?) {
        binding.outcomesTextView.text = Money.createOrZero(amount).format(true, true)
    }

    fun setXreportClickAction(action: () -> Unit) {
        binding.makeXreportButton.setOnClickListener { action.invoke() }
    }
    fun setXreportButtonEnabled(enabled: Boolean) {
        binding.makeXreportButton.isEnabled = enabled
    }
    /**
     * Returns the formatted text on screen, not a number, so the caller gets the currency
     * formatting along with the value.
     */
    fun getIncomeAmount(): String = binding.incomesTextView.text.toString()
    fun getOutcomeAmount(): String = binding.outcomesTextView.text.toString()
}
