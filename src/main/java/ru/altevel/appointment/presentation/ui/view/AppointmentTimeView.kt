/*
 * Shows a titled grid of tappable appointment time slots and highlights the selected one.
 * setAvailableTimes adds one TextView per time string, placing them row by row and wrapping when
 * the measured widths near the dialog width. setSelectedTime and setOnTimeSelectListener walk the
 * same children to restyle them or attach clicks. The stored listener and selected time are
 * applied to slots added later too, so these calls work in either order.
 */
package ru.altevel.appointment.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children

import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.ViewAppointmentTimeBinding

class AppointmentTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewAppointmentTimeBinding.inflate(LayoutInflater.from(context), this, true)

    private val margin = resources.getDimensionPixelSize(R.dimen.time_selector_margin)
    private val padding = resources.getDimensionPixelSize(R.dimen.time_selector_padding)
    private val textSize = resources.getDimensionPixelSize(R.dimen.time_selector_text_size)
    /**
     * This value only decides which column gets the last-column margins; wrapping depends on
     * width, not on this count.
     */
    private val columnCount = resources.getInteger(R.integer.time_selector_column_count)

    /**
     * Each slot's text is compared with this value to decide its highlight, including slots
     * created later.
     */
    private var selectedTime: String? = null
    private var onTimeSelected: ((String) -> Unit)? = null

    fun setTitle(@StringRes titleId: Int) {
        binding.title.setText(titleId)
    }

    fun setOnTimeSelectListener(onTimeSelected: (String) -> Unit) {
        this.onTimeSelected = onTimeSelected

        // Slots that already exist are rebound here, and each click passes the slot's displayed
        // text.
        binding.times.children.forEach { tv ->
            val textView = (tv as TextView)
            textView.setOnClickListener { onTimeSelected.invoke(textView.text.toString()) }
        }
    }

    /**
     * New slots are appended after any existing children; earlier slots are not removed.
     */
    fun setAvailableTimes(timeList: List<String>) {
        val maxWidth = context.resources.getDimension(R.dimen.dialog_width)
        var currentColumn = 0
        var currentRow = 0
        var currentOffsetX = 0
        timeList.forEach { time ->
            with(GridLayout.LayoutParams()) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Edge columns drop their outer margin so that rows sit flush with the sides; with
                // a single column, the first branch wins.
                when (currentColumn) {
                    0 -> setMargins(0, margin, margin, margin)
                    columnCount - 1 -> setMargins(margin, margin, 0, margin)
                    else -> setMargins(margin, margin, margin, margin)
                }
                setGravity(Gravity.CENTER)
                columnSpec = GridLayout.spec(currentColumn)
                rowSpec = GridLayout.spec(currentRow)

                val textView = TextView(context).apply {
                    gravity = Gravity.CENTER
                    text = time
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@AppointmentTimeView.textSize.toFloat())
                    setPadding(padding, padding, padding, padding)
                    setTimeSelection(this, time == selectedTime)
                    layoutParams = this@with
                    // Slots created before a listener exists get one later from
                    // setOnTimeSelectListener.
                    onTimeSelected?.let { listener ->
                        setOnClickListener { listener.invoke(time) }
                    }
                }
                binding.times.addView(textView)

                // Each slot is measured unconstrained to get its natural width for the wrap check,
                // before any layout pass.
                textView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val itemWidth = textView.measuredWidth
                currentOffsetX += margin + itemWidth
                currentColumn++
                // wrap to the next row when another item of this width would not fit
                if (itemWidth * 2 + currentOffsetX >= maxWidth) {
                    currentRow++
                    currentColumn = 0
                    currentOffsetX = 0
                }
            }
        }
    }

    fun setSelectedTime(time: String) {
        selectedTime = time
        // Every slot is restyled: the matching one is highlighted and all the others are reset.
        binding.times.children.forEach { tv ->
            with(tv as TextView) {
                setTimeSelection(this, text == selectedTime)
            }
        }
    }

    /**
     * Selected slots get white text on the blue background; all other slots get black text on the
     * cyan background.
     */
    private fun setTimeSelection(tv: TextView, isSelected: Boolean) {
        if (!isSelected) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.black))
            tv.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_cyan_r8
            )
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.white))
            tv.background =
                ContextCompat.getDrawable(context, R.drawable.bg_blue_r8)
        }
    }
}
