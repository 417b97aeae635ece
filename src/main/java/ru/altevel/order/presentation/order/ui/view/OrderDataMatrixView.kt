/*
 * Shows one DataMatrix marking code with a tinted status badge, inflating its layout straight into
 * this FrameLayout. populate takes a DataMatrixStatus and either shows a dash with the no-DM badge
 * (empty status) or the marking text plus a badge chosen from ffd12Status. populateFurStatus shows
 * only the code and hides the badge, the sell-anyway label and the options button. hideStatus
 * hides the badge alone. No method here makes a hidden view visible again, so after
 * populateFurStatus or hideStatus a later populate call leaves the badge gone.
 */
package ru.altevel.order.presentation.order.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.utils.HtmlUtils
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.databinding.ItemOrderMarkingViewBinding

class OrderDataMatrixView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: ItemOrderMarkingViewBinding

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view and binding
        // holds its views.
        binding = ItemOrderMarkingViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun populate(status: DataMatrixStatus) {
        if (status.isEmpty) {
            binding.dataMatrixTextView.text = "—"
            // The empty case skips realMarkingDataDM and ffd12Status entirely.
            updateStatusView(R.string.ffd12_status_no_dm, R.color.base_24_light)

            binding.dataMatrixSellAnywayStatusTextView.viewGone()
        }
        else {
            // The text from HtmlUtils.colorizeGs is stored as Spannable because of
            // BufferType.SPANNABLE.
            binding.dataMatrixTextView.setText(
                HtmlUtils.colorizeGs(context, status.realMarkingDataDM), TextView.BufferType.SPANNABLE)

            // Each FFD12Status value maps to a string and a badge color, e.g. FAIL gives
            // ffd12_status_fail on red.
            when(status.ffd12Status) {
                DataMatrixStatus.FFD12Status.UNKNOWN -> updateStatusView(R.string.ffd12_status_unknown, R.color.black)
                DataMatrixStatus.FFD12Status.IN_PROGRESS -> updateStatusView(R.string.ffd12_status_progress, R.color.yellow)
                DataMatrixStatus.FFD12Status.NOT_CHECKED -> updateStatusView(R.string.ffd12_status_not_checked, R.color.base_54_light)
                DataMatrixStatus.FFD12Status.OK -> updateStatusView(R.string.ffd12_status_ok, R.color.green)
                DataMatrixStatus.FFD12Status.FAIL -> updateStatusView(R.string.ffd12_status_fail, R.color.red)
            }
            binding.dataMatrixSellAnywayStatusTextView.setVisible(false)
        }
    }

    /**
     * Ignores isEmpty and ffd12Status and always renders realMarkingDataDM.
     */
    fun populateFurStatus(status: DataMatrixStatus) {
        binding.dataMatrixTextView.setText(
            HtmlUtils.colorizeGs(context, status.realMarkingDataDM), TextView.BufferType.SPANNABLE)

        binding.dataMatrixStatusTextView.viewGone()
        binding.dataMatrixSellAnywayStatusTextView.viewGone()
        binding.dataMatrixOptionsButton.viewGone()
    }

    /**
     * textId is a string resource and bgColor a color resource that ContextCompat resolves to a
     * color int. SRC_ATOP tints only the pixels the existing background drawable already draws, so
     * its shape is kept.
     */
    private fun updateStatusView(textId: Int, bgColor: Int) {
        binding.dataMatrixStatusTextView.setText(textId)
        binding.dataMatrixStatusTextView.background.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(ContextCompat.getColor(context, bgColor), BlendModeCompat.SRC_ATOP)
    }

    fun hideStatus() {
        binding.dataMatrixStatusTextView.viewGone()
    }
}
