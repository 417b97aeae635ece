/*
 * Draws a barrel fill level. update turns capacity and remainder into a text label, plus a bar
 * whose height and color follow the filled fraction. The layout is inflated and bound once at
 * construction, and each update call replaces the bar's layout params.
 */
package com.altevel.beertap.presentation.tapstab.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import java.math.BigDecimal
import java.math.RoundingMode

import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.beertap.R
import ru.altevel.beertap.databinding.ViewBeerBarrelBinding

class BeerBarrelView : FrameLayout {

    private val binding: ViewBeerBarrelBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, R.layout.view_beer_barrel, this)
        binding = ViewBeerBarrelBinding.bind(this)
    }

    fun update(totalCapacity: BigDecimal?, currentRemainder: BigDecimal?) {
        // Null, zero and negative remainders all count as zero.
        val remainder = currentRemainder
            ?.takeIf { it > BigDecimal.ZERO }
            ?: BigDecimal.ZERO

        // The text is blank when capacity is unknown, even if a remainder was given.
        binding.currentRemainderTextView.text = if (totalCapacity != null) {
            remainder.abs().toString()
        } else {
            ""
        }

        val coefficient = if (totalCapacity.isNullOrZero()) {
            0f
        } else {
            // The dividend is scaled to 2 decimals, and divide keeps that scale. So 30 of 50 gives
            // 0.60 (Success) and 4 of 50 gives 0.08 (Error). A remainder above capacity gives more
            // than 1.
            remainder
                .setScale(2, RoundingMode.HALF_UP)
                .divide(totalCapacity!!, RoundingMode.HALF_UP)
                .toFloat()
        }

        val coloredViewColorResId = when {
            coefficient <= 0.1f -> R.color.Error
            coefficient <= 0.5f -> R.color.Warn
            else -> R.color.Success
        }
        val coloredViewColor = ContextCompat.getColor(context, coloredViewColorResId)

        // The height is tapHeight pixels times the fraction, truncated. At 0.60 with a 100 px tap
        // that is 60 px, and at zero the bar collapses.
        binding.currentRemainderColoredView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (resources.getDimensionPixelSize(R.dimen.tapHeight).toFloat() * coefficient)
                .toInt()
        )
        binding.currentRemainderColoredView.setBackgroundColor(coloredViewColor)
    }
}
