/*
 * FrameLayout wrapping a switch with a title and description, set up from sv* XML attributes. It
 * exposes the switch's checked state, listener and enabled flag as its own.
 * setSubscriptionBlockedState turns it into a locked row: the switch becomes invisible, a lock
 * drawable is drawn on the overlay at the right edge, and a click anywhere on the view opens
 * SubscriptionLockInfoDialog.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.altevel.base.databinding.ViewSwitchBinding
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewInvisible

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = run {
        inflate(context, ru.altevel.base.R.layout.view_switch, this)
        ViewSwitchBinding.bind(this)
    }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                ru.altevel.base.R.styleable.SwitchView,
                0,
                0
            )
            binding.titleTextView.text = typedArray.getString(
                ru.altevel.base.R.styleable.SwitchView_svTitleText
            )
            binding.descriptionTextView.text = typedArray.getString(
                ru.altevel.base.R.styleable.SwitchView_svDescriptionText
            )
            // If svShowDescription is absent, the description shows only when svDescriptionText is
            // non-empty.
            binding.descriptionTextView.setVisible(
                typedArray.getBoolean(
                    ru.altevel.base.R.styleable.SwitchView_svShowDescription,
                    typedArray.getString(ru.altevel.base.R.styleable.SwitchView_svDescriptionText)
                        .isNullOrEmpty().not()
                )
            )
            binding.switchView.isChecked = typedArray.getBoolean(
                ru.altevel.base.R.styleable.SwitchView_svChecked,
                false
            )

            typedArray.recycle()
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.switchView.setOnCheckedChangeListener(listener)
    }

    /**
     * padding is the gap between the icon's right edge and the view's right edge.
     */
    fun setSubscriptionBlockedState(
        result: SubscriptionStateModel.Disabled,
        padding: Int = resources.getDimensionPixelSize(ru.altevel.base.R.dimen.common_gap_4),
    ) {
        val icon =
            ContextCompat.getDrawable(context, ru.altevel.base.R.drawable.ic_locker)
        val iconSize = resources.getDimensionPixelSize(
            ru.altevel.base.R.dimen.iconSize
        )
        // Bounds are computed in post so that width and height are the laid-out size. For example,
        // width 300, height 60, iconSize 24 and padding 8 give bounds (268, 18, 292, 42), centred
        // vertically.
        post {
            icon?.apply {
                setBounds(
                    (width - iconSize) - padding,
                    height / 2 - iconSize / 2,
                    width - padding,
                    height / 2 + iconSize / 2
                )
                overlay.add(icon)
            }
        }
        binding.switchView.viewInvisible()
        // The listener goes on this FrameLayout rather than the hidden switch, so the whole row
        // opens the dialog.
        setOnClickListener {
            SubscriptionLockInfoDialog(context, result).show()
        }
    }

    /**
     * Setting the value fires any listener from setOnCheckedChangeListener when the state changes.
     */
    var isChecked: Boolean
        get() = binding.switchView.isChecked
        set(value) {
            binding.switchView.isChecked = value
        }

    /**
     * Enabled state is forwarded to the children, not to super, and isEnabled reads it back from
     * the switch; a disabled row is drawn at half alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.switchView.isEnabled = enabled
        binding.titleTextView.isEnabled = enabled
        binding.descriptionTextView.isEnabled = enabled
        binding.root.alpha = if (enabled) {
            1f
        } else {
            0.5f
        }
    }

    override fun isEnabled(): Boolean {
        return binding.switchView.isEnabled
    }
}
