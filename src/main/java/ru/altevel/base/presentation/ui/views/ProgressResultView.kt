/*
 * Inflates its layout into itself through view binding and adds no logic, so everything it shows
 * comes from that layout.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.altevel.base.databinding.ViewProgressResultBinding

/**
 * Progress shown while an operation is still running; the screen shows or hides it as a whole.
 */
class ProgressResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProgressResultBinding.inflate(LayoutInflater.from(context), this, true)
}
