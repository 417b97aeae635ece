/*
 * A text view used as one chip; its nested builder stores a label and inflates the chip layout
 * with that text.
 */
package ru.altevel.base.presentation.ui.chips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import ru.altevel.base.R

class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    class ChipBuilder {

        private var label: String? = null

        fun label(label: String?): ChipBuilder {
            this.label = label
            return this
        }

        fun build(context: Context): Chip {
            // Inflated with no parent, so the layout root must be a Chip or this cast throws.
            return (LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip)
                .apply {
                    text = label
                }
        }
    }

}
