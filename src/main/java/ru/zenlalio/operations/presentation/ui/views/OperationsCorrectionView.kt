/*
 * A ConstraintLayout that shows income and outcome amounts next to a correction button. The layout
 * is inflated into the view itself and bound once in init. Callers then set the amounts, the click
 * action and the button visibility through its methods, and use binding directly for anything
 * else.
 */
package ru.zenlalio.operations.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.ViewOperationsCorrectionBinding
import ru.altevel.base.presentation.ui.utils.Money

class OperationsCorrectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewOperationsCorrectionBinding

    init {
        inflate(context, R.layout.view_operations_correction, this)
        binding = ViewOperationsCorrectionBinding.bind(this)
        // Starting both fields at zero means the view shows formatted amounts before any caller
        // sets them.
        setIncomeAmount(BigDecimal.ZERO)
        setOutcomeAmount(BigDecimal.ZERO)
    }

    fun setIncomeAmount(amount: BigDecimal?) {
        // A null amount is passed to Money.createOrZero as it is, and the result is formatted the
        // same way for both fields.
        val money = Money.createOrZero(amount)
        binding.incomeTextView.text = money.format(true, true)
    }

    fun setOutcomeAmount(amount: BigDecimal?) {
        val money = Money.createOrZero(amount)
        binding.outcomeTextView.text = money.format(true, true)
    }

    fun setMakeCorrectionClickAction(action: () -> Unit) {
        // Each call replaces the earlier listener, and the action takes no arguments.
        binding.makeCorrectionButton.setOnClickListener { action() }
    }

    fun updateCorrectionButtonVisibility(visibility: Int) {
        // Expects one of the View visibility constants such as View.GONE.
        binding.makeCorrectionButton.visibility = visibility
    }
}
