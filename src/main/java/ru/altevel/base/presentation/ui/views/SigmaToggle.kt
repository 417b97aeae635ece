/*
 * A toggle that acts like a radio button when grouped: setting active to true swaps its drawable
 * and switches every toggle in its group off. A tap always activates the toggle before any user
 * listener runs. The group is an explicit list passed to setGroup, normally the other toggles, and
 * each toggle keeps its own list.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewSigmaToggleBinding

class SigmaToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSigmaToggleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The toggles to switch off when this one becomes active; it stays empty until setGroup is
     * called.
     */
    private var groupToggles: List<SigmaToggle> = emptyList()

    var active: Boolean = false
        set(value) {
            field = value
            binding.toggleImageView.setImageDrawable(
                if (value) ContextCompat.getDrawable(context, R.drawable.bg_toggle_active)
                else ContextCompat.getDrawable(context, R.drawable.bg_toggle_nonactive)
            )

            // Only activation touches the group, and setting the others to false does not cascade
            // further; with A grouped with [B, C], A.active = true turns B and C off.
            if (value) {
                groupToggles.forEach {
                    it.active = false
                }
            }
        }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SigmaToggle, 0, 0
            )
            binding.toggleTextView.text = typedArray.getString(R.styleable.SigmaToggle_stoTitle)
            active = typedArray.getBoolean(R.styleable.SigmaToggle_stoSelected, false)
            typedArray.recycle()
        }

        // Installs the activating tap handler with no user listener, so the toggle responds to
        // taps from creation.
        setOnClickListener(null)
    }

    fun setGroup(toggles: List<SigmaToggle>) {
        groupToggles = toggles
    }

    /**
     * The handler is attached to mainToggleView rather than to this layout; active is set before l
     * runs, so the listener sees the new state, and each call replaces the previous handler.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.mainToggleView.isClickable = true
        binding.mainToggleView.setOnClickListener {
            active = true
            l?.onClick(it)
        }
    }

}
