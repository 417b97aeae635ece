/*
 * One cell of a digit code entry, showing a short text over a background that marks whether this
 * cell is the current input position. An error flag is kept beside the visual state; the
 * containing code view reads it to decide whether a rejected code must be cleared before new
 * input.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ru.altevel.base.R
import ru.altevel.base.databinding.ViewDigitalCodeItemBinding
import ru.altevel.base.presentation.ui.extensions.getAttrColorId

class DigitalCodeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewDigitalCodeItemBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String
        get() = binding.digitTextView.text.toString()
        set(value) {
            binding.digitTextView.text = value
        }
    var isError: Boolean = false
    var active = false
        set(value) {
            // Any change of the active state drops the error flag, so code that marks an error
            // must set active first.
            isError = false
            field = value
            if (value) {
                binding.digitBgView.background = ContextCompat.getDrawable(context, R.drawable.bg_digital_code_active)
                binding.digitTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
            } else {
                binding.digitBgView.background = ContextCompat.getDrawable(context, R.drawable.bg_digital_code_not_active)
                binding.digitTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
            }
        }

    /**
     * The active setter also restores the normal text color, so a cell previously marked in error
     * looks normal again.
     */
    fun clear() {
        isError = false
        active = false
        binding.digitTextView.text = ""
    }

    fun setIncorrect() {
        // Must run before isError is set, because the active setter clears the flag; in the other
        // order the cell would never stay marked as erroneous.
        active = false
        binding.digitTextView.setTextColor(ContextCompat.getColor(context, R.color.error))
        isError = true
    }

    fun reset() {
        isError = false
        active = false
        binding.digitTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
    }
}
