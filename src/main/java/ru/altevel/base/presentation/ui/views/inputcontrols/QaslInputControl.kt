/*
 * Abstract base for the custom input views. It holds one set of drawable and color resource ids,
 * chosen by mode, which subclasses read whenever they redraw. Setting mode rewrites all nine ids
 * at once but draws nothing, so a subclass must redraw afterwards. Construction selects LIGHT.
 * initWithParams and setEnabled apply background_2 through the subclass's setBackground, and the
 * focus callback is cleared on detach.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes

/**
 * Base class for input controls
 */
abstract class QaslInputControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each of these is -1 until mode is first assigned. The init block assigns LIGHT through the
     * setter during construction.
     */
    var background_2: Int = -1
        private set
    var mainTextColor: Int = -1
        private set
    var hintTextColor: Int = -1
        private set
    var bottomHintTextColor: Int = -1
        private set
    var errorTextColor: Int = -1
        private set
    var focusedBackground: Int = -1
        private set
    var errorBackground: Int = -1
        private set
    var focusedTextColor: Int = -1
        private set
    var focusedHintTextColor: Int = -1
        private set
    /**
     * Some values are plain R ids and others come from theme attributes through getAttrColorRes;
     * subclasses resolve every one of them with ContextCompat, so each is a resource id, not a
     * packed color.
     */
    var mode: Mode = Mode.LIGHT
        set(value) {
            field = value

            when (value) {
                Mode.LIGHT -> {
                    // LIGHT and DARK use the same drawable for the normal and error backgrounds,
                    // so in these modes an error does not change the background.
                    background_2 = R.drawable.selector_floating_edit_text_ligth_mode
                    errorBackground = R.drawable.selector_floating_edit_text_ligth_mode
                    mainTextColor = R.color.selector_main_text_color
                    hintTextColor = context.getAttrColorRes(R.attr.base_38)
                    bottomHintTextColor = context.getAttrColorRes(R.attr.base_54)
                    errorTextColor = context.getAttrColorRes(R.attr.error)
                    focusedBackground = R.drawable.bg_rect_white_borders_radius_12
                    focusedTextColor = context.getAttrColorRes(R.attr.base_00)
                    focusedHintTextColor = context.getAttrColorRes(R.attr.base_54)
                }
                Mode.DARK -> {
                    background_2 = R.drawable.bg_rect_white_20_radius_12
                    errorBackground = R.drawable.bg_rect_white_20_radius_12
                    mainTextColor = R.color.white
                    hintTextColor = R.color.white_50
                    bottomHintTextColor = R.color.white
                    errorTextColor = context.getAttrColorRes(R.attr.error)
                    focusedBackground = R.drawable.bg_rect_white_radius_12
                    focusedTextColor = R.color.base_00_light
                    focusedHintTextColor = R.color.base_54_light
                }
                // The only mode whose error background differs from its normal one.
                Mode.NEW_LIGHT -> {
                    background_2 = R.drawable.bg_rect_white_borders_radius_12
                    errorBackground = R.drawable.bg_rect_input_error
                    mainTextColor = R.color.selector_main_text_color
                    hintTextColor = context.getAttrColorRes(R.attr.base_38)
                    bottomHintTextColor = context.getAttrColorRes(R.attr.base_54)
                    errorTextColor = context.getAttrColorRes(R.attr.error)
                    focusedBackground = R.drawable.bg_rect_input_focused
                    focusedTextColor = context.getAttrColorRes(R.attr.base_00)
                    focusedHintTextColor = context.getAttrColorRes(R.attr.base_54)
                }
            }
        }

    /**
     * Set through setOnFocusChangeAction; the subclass invokes it after its own focus redraw.
     */
    protected var onFocusChangeCallback: ((Boolean) -> Unit)? = null

    init {
        // Assigning in init runs the setter, so every field leaves -1; the property initializer
        // alone does not call it.
        mode = Mode.LIGHT
    }

    override fun setEnabled(enabled: Boolean) {
        // Reapplies background_2 after the change, replacing any focus or error background.
        super.setEnabled(enabled)

        setBackground(background_2)
    }

    abstract fun setBackground(backgroundRes: Int)

    abstract fun setHintText(text: String?)

    /**
     * Subclasses call super first and then layer their own setup on top.
     */
    protected open fun initWithParams() {
        setBackground(background_2)
    }

    fun setOnFocusChangeAction(action: (Boolean) -> Unit) {
        this.onFocusChangeCallback = action
    }

    fun removeOnFocusChangeAction() {
        this.onFocusChangeCallback = null
    }

    enum class Mode(val value: Int) {
        LIGHT(0),
        DARK(1),
        NEW_LIGHT(2);

        companion object {

            /**
             * first throws NoSuchElementException for any value other than 0, 1 or 2, such as a
             * qicMode of 3.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    override fun onDetachedFromWindow() {
        // The callback is dropped on detach, so a reattached view needs a new
        // setOnFocusChangeAction call.
        super.onDetachedFromWindow()

        removeOnFocusChangeAction()
    }
}
