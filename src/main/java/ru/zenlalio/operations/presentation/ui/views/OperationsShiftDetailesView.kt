/*
 * Lays out a shift-details block and shows either the shift's close time or its open time under a
 * matching title. Callers wire the close-shift and make-report buttons through the setter methods
 * and toggle their enabled state or visibility. All of this goes through the binding, which is
 * created once in init.
 */
package ru.zenlalio.operations.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.ViewOperationsShiftDetailsBinding
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil

class OperationsShiftDetailesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewOperationsShiftDetailsBinding

    init {
        // The layout must be inflated into this view before bind runs, because bind looks up child
        // views that exist only after inflation.
        inflate(context, R.layout.view_operations_shift_details, this)
        binding = ViewOperationsShiftDetailsBinding.bind(this)
    }

    /**
     * A closeDate above zero means the shift is closed, so the close time is shown; zero or a
     * negative value falls back to the open time. isTransport only swaps which title string is
     * used.
     */
    fun setDate(openDate: Long, closeDate: Long, isTransport: Boolean) {
        binding.run {
            if (closeDate > 0) {
                titleDateTextView.setText(if (isTransport) R.string.transport_operations_shift_details_date_closed else R.string.operations_shift_details_date_closed)
                dateTextView.text = getTimeForForm(closeDate)
            } else {
                titleDateTextView.setText(if (isTransport) R.string.transport_operations_shift_details_date_openned else R.string.operations_shift_details_date_openned)
                dateTextView.text = getTimeForForm(openDate)
            }
        }
    }

    /**
     * Each call replaces any listener set before on the button, so only the latest action fires.
     */
    fun setCloseShiftClickAction(action: () -> Unit) {
        binding.closeShiftButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setMakeReportAction(action: () -> Unit) {
        binding.makeReportButton.setOnClickListener {
            action.invoke()
        }
    }
    fun updateCloseShiftButtonEnabled(enabled: Boolean) {
        binding.closeShiftButton.isEnabled = enabled
    }
    fun updateMakeReportButtonEnabled(enabled: Boolean) {
        binding.makeReportButton.isEnabled = enabled
    }
    fun updateMakeReportButtonVisibility(visibility: Int) {
        binding.makeReportButton.visibility = visibility
    }
    /**
     * Formats the millis with the DDMMYYYY_HHMMSS pattern, then turns every hyphen into a dot and
     * every space into a comma followed by a space, so the date and time parts end up separated by
     * ", ".
     */
    private fun getTimeForForm(time: Long): String {
        return QaslDateTimeUtil
            .getFormattedDataTimeFromTimeMills(time)
            .getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS)
            .replace("-", ".")
            .replace(" ", ", ")
    }
}
