/*
 * A flow layout showing one chip per item, labelled by the item's toString, that passes the tapped
 * item itself to chipListener; horizontal and vertical gaps share one dimension resource.
 */
package ru.altevel.base.presentation.ui.chips

import android.content.Context
import android.util.AttributeSet
import ru.altevel.base.R

class ChipCloud @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FlowLayout(context, attrs, defStyle) {

    var chipListener: ChipListener? = null
    private val labels = mutableListOf<Any>()

    fun setChips(chips: List<Any>) {
        labels.clear()
        labels.addAll(chips)

        // Clearing first makes each call replace, not append, the chips.
        removeAllViews()

        for (label in labels) {
            addChip(label)
        }
    }

    override fun getMinimumHorizontalSpacing(): Int {
        return resources.getDimensionPixelSize(R.dimen.common_gap_8)
    }

    override fun getVerticalSpacing(): Int {
        return resources.getDimensionPixelSize(R.dimen.common_gap_8)
    }

    override fun getGravity(): Gravity {
        return Gravity.LEFT
    }

    private fun addChip(label: Any) {
        val chip = Chip.ChipBuilder()
            .label(label.toString())
            .build(context)
        // The listener is read on each click, so it may be set after setChips.
        chip.setOnClickListener { chipListener?.chipSelected(label) }
        addView(chip)
    }
}
