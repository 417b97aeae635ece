/*
 * A FrameLayout that inflates a refund marking-item layout into itself and fills it from a
 * DataMatrixStatus. populate shows the marking code, or a dash when the status is empty, plus a
 * status badge whose text and tint updateStatusView sets from the FFD12 status. populateFur shows
 * only the code and hides the badge and the options button. Both methods hide the sell-anyway
 * label.
 */
package ru.altevel.paymenthistory.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.utils.HtmlUtils
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.ItemOrderMarkingViewRefundBinding

class RefundDataMatrixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true adds the layout's children to this view during
     * construction, so both populate methods can use the binding straight away.
     */
    val binding: ItemOrderMarkingViewRefundBinding = ItemOrderMarkingViewRefundBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(status: DataMatrixStatus) {
        if (status.isEmpty) {
            // An empty status shows an em dash instead of a code, and the badge switches to the
            // "no DM" text with a light tint.
            binding.dataMatrixTextView.text = "\u2014"
            updateStatusView(R.string.ffd12_status_no_dm, R.color.base_24_light)
            binding.dataMatrixSellAnywayStatusTextView.viewGone()
        } else {
            binding.dataMatrixTextView.setText(
                HtmlUtils.colorizeGs(context, status.realMarkingDataDM),
                TextView.BufferType.SPANNABLE
            )
            // Any status not listed falls into the else branch, which leaves the badge text and
            // tint from the previous call unchanged. This matters when the view is refilled.
            when (status.ffd12Status) {
                DataMatrixStatus.FFD12Status.UNKNOWN -> {
                    updateStatusView(R.string.ffd12_status_unknown, R.color.black)
                }

                DataMatrixStatus.FFD12Status.IN_PROGRESS -> {
                    updateStatusView(R.string.ffd12_status_progress, R.color.yellow)
                }

                DataMatrixStatus.FFD12Status.NOT_CHECKED -> {
                    updateStatusView(R.string.ffd12_status_not_checked, R.color.base_54_light)
                }

                DataMatrixStatus.FFD12Status.OK -> {
                    updateStatusView(R.string.ffd12_status_ok, R.color.green)
                }

                DataMatrixStatus.FFD12Status.FAIL -> {
                    updateStatusView(R.string.ffd12_status_fail, R.color.red)
                }

                else -> {}
            }
            binding.dataMatrixSellAnywayStatusTextView.setVisible(false)
        }
    }

    fun populateFur(status: DataMatrixStatus) {
        binding.dataMatrixSellAnywayStatusTextView.viewGone()
        if (status.isEmpty) {
            binding.dataMatrixTextView.text = "\u2014"
        } else {
            binding.dataMatrixTextView.setText(
                HtmlUtils.colorizeGs(context, status.realMarkingDataDM),
                TextView.BufferType.SPANNABLE
            )
        }
        // populateFur never calls updateStatusView, so ffd12Status has no effect on this layout.
        binding.dataMatrixStatusTextView.viewGone()
        binding.dataMatrixOptionsButton.viewGone()
    }

    private fun updateStatusView(@StringRes textId: Int, @ColorRes bgColor: Int) {
        binding.dataMatrixStatusTextView.setText(textId)
        // SRC_ATOP tints the existing background drawable with the resolved color while keeping
        // its shape. The badge must have a non-null background for this line to work.
        binding.dataMatrixStatusTextView.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, bgColor), BlendModeCompat.SRC_ATOP)
    }

}
