/*
 * Shows an empty-state panel for a device settings screen: an icon, a hint, a FAQ link and an
 * optional leave-request button. The constructor inflates the layout and reads the compact_mode
 * attribute once, which decides whether the top view shows; the FAQ bottom view is always hidden.
 * setMode then fills in the content and wires both click callbacks, capturing the given url and
 * mode.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.altevel.base.R
import ru.altevel.base.databinding.SettingsEmptyViewBinding
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone

class SettingsEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pairs each device kind with an integer code; deviceString gives a Russian device name for
     * each constant, and fromInt maps a code back to its constant.
     */
    enum class Mode(val value: Int) {
        SCALES(0),
        WORKSHOP(1),
        SCANNER(2),
        TERMINAL(3);

        val deviceString: String
            get() =
                when (this) {
                    SCALES -> "весы"
                    WORKSHOP -> "кухонный принтер"
                    SCANNER -> "сканер"
                    TERMINAL -> "банковский терминал"
                }

        companion object {

            /**
             * Linear scan over the constants, so fromInt(2) returns SCANNER; a code with no match,
             * such as 4, makes first throw NoSuchElementException.
             */
            fun fromInt(value: Int): Mode {
                return enumValues<Mode>().first { it.value == value }
            }
        }
    }

    private val binding = SettingsEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMode(
        mode: Mode,
        icon: Drawable?,
        hintText: String,
        buttonText: String,
        url: String,
        faqAction: ((url: String) -> Unit),
        showLeaveRequest: Boolean,
        leaveRequestAction: ((mode: Mode) -> Unit)
    ) {
        binding.run {
            // The lambda captures url, so the FAQ callback receives the address passed here, while
            // buttonText only sets the visible label.
            faqTextView.setOnClickListener { faqAction.invoke(url) }
            iconImageView.setImageDrawable(icon)
            hintTextView.text = hintText
            faqTextView.text = buttonText
            leaveRequestButton.setVisible(showLeaveRequest)
            // The listener is attached even when showLeaveRequest is false, and it reports the
            // mode given to this call.
            leaveRequestButton.setOnClickListener { leaveRequestAction.invoke(mode) }
        }
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsEmptyView,
            0,
            0
        )
        val compactMode: Boolean = typedArray.getBoolean(R.styleable.SettingsEmptyView_compact_mode, false)

        // compact_mode defaults to false, so the top view is shown unless the layout sets the
        // attribute.
        binding.topView.setVisible(!compactMode)
        binding.faqBottomView.viewGone()
    }
}
