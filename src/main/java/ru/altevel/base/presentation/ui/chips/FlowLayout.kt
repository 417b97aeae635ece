/*
 * A ViewGroup that wraps its children into rows. onMeasure and onLayout use the same rule: a
 * visible child joins the current row unless row width plus spacing plus its own width exceeds the
 * available width. The first child of a row is always placed, even if it is too wide. Spacing and
 * Gravity come from overridable getters that both passes read, so the getters must return the same
 * values for both passes.
 */
package ru.altevel.base.presentation.ui.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * How a row of a FlowLayout is placed across its width.
 */
enum class Gravity {
    LEFT,
    RIGHT,
    CENTER
}

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * Subclasses choose the spacing and how rows are aligned.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    open fun getMinimumHorizontalSpacing(): Int = 0

    open fun getVerticalSpacing(): Int = 0

    open fun getGravity(): Gravity = Gravity.LEFT

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An UNSPECIFIED width means no limit, so all children fall into a single row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val spacing = if (rowWidth == 0) 0 else getMinimumHorizontalSpacing()
            // Example with widths 40, 50 and 30, spacing 10 and maxWidth 100: 40 starts the row,
            // 40+10+50=100 still fits, and 100+10+30 exceeds the limit, so row two starts at 30.
            if (rowWidth > 0 && rowWidth + spacing + child.measuredWidth > maxWidth) {
                usedWidth = max(usedWidth, rowWidth)
                totalHeight += rowHeight
                rows++
                rowWidth = child.measuredWidth
                rowHeight = child.measuredHeight
            } else {
                rowWidth += spacing + child.measuredWidth
                rowHeight = max(rowHeight, child.measuredHeight)
            }
        }
        // Closes the last row. With no visible children, rows stays 0 and the layout measures to
        // its padding alone.
        if (rowWidth > 0) {
            usedWidth = max(usedWidth, rowWidth)
            totalHeight += rowHeight
            rows++
        }
        // Spacing goes only between rows: 3 rows add 2 gaps, and 0 or 1 row adds none.
        totalHeight += max(0, rows - 1) * getVerticalSpacing()

        // resolveSize caps the wanted size at an AT_MOST limit and takes the given size under
        // EXACTLY.
        val width = resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the final bounds, so rows wrap against the width actually assigned.
        val maxWidth = r - l - paddingLeft - paddingRight
        val row = mutableListOf<View>()
        var rowWidth = 0
        var rowHeight = 0
        var top = paddingTop

        fun placeRow() {
            if (row.isEmpty()) return
            var left = paddingLeft + when (getGravity()) {
                Gravity.LEFT -> 0
                // RIGHT and CENTER use the leftover space. Example: maxWidth 100 and rowWidth 70
                // give an offset of 30 or 15.
                Gravity.RIGHT -> maxWidth - rowWidth
                Gravity.CENTER -> (maxWidth - rowWidth) / 2
            }
            for (child in row) {
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                left += child.measuredWidth + getMinimumHorizontalSpacing()
            }
            // top moves past the row only after all its children are placed, so every child in a
            // row shares the same top edge.
            top += rowHeight + getVerticalSpacing()
            row.clear()
            rowWidth = 0
            rowHeight = 0
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val spacing = if (row.isEmpty()) 0 else getMinimumHorizontalSpacing()
            if (row.isNotEmpty() && rowWidth + spacing + child.measuredWidth > maxWidth) {
                placeRow()
            }
            // The spacing is recomputed because placeRow may just have emptied the row, so a
            // wrapped child starts its new row with no leading gap.
            rowWidth += (if (row.isEmpty()) 0 else getMinimumHorizontalSpacing()) + child.measuredWidth
            rowHeight = max(rowHeight, child.measuredHeight)
            row.add(child)
        }
        // Places the last row, which is still open when the loop ends.
        placeRow()
    }
}
