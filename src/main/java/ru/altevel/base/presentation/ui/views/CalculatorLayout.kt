/*
 * A numeric keypad view: it inflates a layout of digit, comma and back buttons into itself and
 * sizes its rows and columns by moving guidelines to fractions read from XML attributes.
 * Construction reads the attributes, places the guidelines, moves two rows of digits when not in
 * calculator mode, collects the digit buttons and sets their backgrounds. On each layout pass with
 * changed bounds, the display and side panels named by id attributes are pinned to the edges and
 * guidelines. Hardware key presses call the same callbacks as button taps, but only after the
 * setters have stored them, and setKeysEnabled(true) blocks digits, back and comma on both paths.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewCalculatorLayoutBinding
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisibleOrInvisible

class CalculatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the children directly to this layout, so bind(this)
     * finds them; the property runs before init, which uses binding throughout.
     */
    private val binding: ViewCalculatorLayoutBinding = run {
        View.inflate(context, R.layout.view_calculator_layout, this)
        ViewCalculatorLayoutBinding.bind(this)
    }

    /**
     * -1 means the id attribute was absent; onLayout then leaves that view's constraints alone.
     */
    private var displayId = -1
    private var rightPanelId = -1
    private var leftPanelId = -1

    /**
     * These defaults are also what the view uses when it is built without XML attributes.
     */
    private var isCalculatorMode = false
    private var needToShowComma = true
    private var needToShowLines = false
    private var hardwareKeyboard = true
    private var keysDisabled = false

    /**
     * Filled by initButtons during init, so it is set before any public setter can run.
     */
    private lateinit var digitButtons: List<Button>

    /**
     * These copies are set only when hardwareKeyboard is true and are read only by
     * dispatchKeyEvent; taps on the buttons use their own click listeners.
     */
    private var onDigitClickListener: ((Int) -> Unit)? = null
    private var onBackClickListener: (() -> Unit)? = null
    private var onEnterClickListener: (() -> Unit)? = null
    private var onCommaClickListener: (() -> Unit)? = null


    /**
     * initMode only changes anything when the flag is false, so passing true leaves constraints
     * already applied in place.
     */
    fun setCalculatorMode(isCalc: Boolean) {
        isCalculatorMode = isCalc
        initMode()
        invalidate()
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CalculatorLayout, 0, 0)

            // Weights are fractions of the whole layout (FULL_SIZE = 1) and default to 0.
            val displayWeight = a.getFloat(R.styleable.CalculatorLayout_clDisplayWeight, 0f)
            val leftPanelWeight = a.getFloat(R.styleable.CalculatorLayout_clLeftPanelWeight, 0f)
            val rightPanelWeight = a.getFloat(R.styleable.CalculatorLayout_clRightPanelWeight, 0f)

            displayId = a.getResourceId(R.styleable.CalculatorLayout_clDisplayId, -1)
            leftPanelId = a.getResourceId(R.styleable.CalculatorLayout_clLeftPanelId, -1)
            rightPanelId = a.getResourceId(R.styleable.CalculatorLayout_clRightPanelId, -1)

            isCalculatorMode =
                a.getBoolean(R.styleable.CalculatorLayout_clIsCalculatorMode, false)
            needToShowComma = a.getBoolean(R.styleable.CalculatorLayout_clShowComma, true)
            needToShowLines = a.getBoolean(R.styleable.CalculatorLayout_clShowLines, false)
            hardwareKeyboard = a.getBoolean(R.styleable.CalculatorLayout_clHardwareKeyboard, true)

            a.recycle()

            // Without attrs the guidelines keep the positions given in the inflated layout.
            initSizes(displayWeight, leftPanelWeight, rightPanelWeight)
        }

        // initButtons must run before the background code below, which iterates digitButtons.
        initMode()
        initButtons()


        if (needToShowLines) {
            digitButtons.forEach {
                it.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_calc_button_lines)
            }
            binding.buttonComma.background =
                ContextCompat.getDrawable(context, R.drawable.bg_calc_button_lines)
            binding.buttonBack.background =
                ContextCompat.getDrawable(context, R.drawable.bg_calc_button_lines)
        } else {
            digitButtons.forEach {
                it.background = null
            }

            binding.buttonComma.background = null
            binding.buttonBack.background = null
        }
    }

    /**
     * Only ACTION_DOWN is handled, so holding a key can repeat but releasing does nothing; super
     * is always called, so the event still reaches the normal dispatch and its result is returned.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (hardwareKeyboard && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                // Enter ignores keysDisabled, unlike the other keys.
                KeyEvent.KEYCODE_ENTER -> onEnterClickListener?.invoke()
                // Pound acts as a second delete key.
                KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_POUND ->
                    if (!keysDisabled) onBackClickListener?.invoke()
                KeyEvent.KEYCODE_PERIOD -> if (!keysDisabled) onCommaClickListener?.invoke()
                in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ->
                    if (!keysDisabled) onDigitClickListener?.invoke(event.keyCode - KeyEvent.KEYCODE_0)
            }
        }

        return super.dispatchKeyEvent(event)
    }

    private fun initMode() {
        // Outside calculator mode, buttons one to three are placed in the band between
        // guidelineDisplay and guidelineCalculatorH1, and seven to nine between H2 and H3.
        if (!isCalculatorMode) {
            ConstraintSet().apply {
                // Cloning copies every current constraint, so applyTo keeps those not reconnected
                // here.
                clone(this@CalculatorLayout)
                connect(
                    R.id.buttonOne,
                    ConstraintSet.BOTTOM,
                    R.id.guidelineCalculatorH1,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonOne,
                    ConstraintSet.TOP,
                    R.id.guidelineDisplay,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonTwo,
                    ConstraintSet.BOTTOM,
                    R.id.guidelineCalculatorH1,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonTwo,
                    ConstraintSet.TOP,
                    R.id.guidelineDisplay,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonThree,
                    ConstraintSet.BOTTOM,
                    R.id.guidelineCalculatorH1,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonThree,
                    ConstraintSet.TOP,
                    R.id.guidelineDisplay,
                    ConstraintSet.TOP
                )

                connect(
                    R.id.buttonSeven,
                    ConstraintSet.BOTTOM,
                    R.id.guidelineCalculatorH3,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonSeven,
                    ConstraintSet.TOP,
                    R.id.guidelineCalculatorH2,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonEight,
                    ConstraintSet.BOTTOM,
                    R.id.guidelineCalculatorH3,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonEight,
                    ConstraintSet.TOP,
                    R.id.guidelineCalculatorH2,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonNine,
                    ConstraintSet.BOTTOM,
                    R.id.guidelineCalculatorH3,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.buttonNine,
                    ConstraintSet.TOP,
                    R.id.guidelineCalculatorH2,
                    ConstraintSet.TOP
                )

                applyTo(this@CalculatorLayout)
            }
        }
    }

    private fun initButtons() {
        // The list index equals the digit, which setOnDigitClickListener relies on when it passes
        // i to the callback.
        digitButtons = listOf(
            binding.buttonZero,
            binding.buttonOne,
            binding.buttonTwo,
            binding.buttonThree,
            binding.buttonFour,
            binding.buttonFive,
            binding.buttonSix,
            binding.buttonSeven,
            binding.buttonEight,
            binding.buttonNine
        )

        // Enabled and clickable follow the same flag as visibility.
        binding.buttonComma.setVisibleOrInvisible(needToShowComma)
        binding.buttonComma.isEnabled = needToShowComma
        binding.buttonComma.isClickable = needToShowComma
    }

    private fun initSizes(displayWeight: Float, leftPanelWeight: Float, rightPanelWeight: Float) {
        binding.guidelineDisplay.setGuidelinePercent(displayWeight)

        // Example: displayWeight 0.4 gives horizontalWeight (1 - 0.4) / 4 = 0.15, so H1, H2 and H3
        // sit at 0.55, 0.70 and 0.85, leaving the last band down to 1.0.
        val horizontalWeight = (FULL_SIZE - displayWeight) / HORIZONTAL_BUTTONS_COUNT
        // Example: left and right weights of 0.1 give (1 - 0.2) / 3 ≈ 0.267 per column.
        val verticalWeight = (FULL_SIZE - leftPanelWeight - rightPanelWeight) / VERTICAL_BUTTONS_COUNT

        listOf(
            binding.guidelineCalculatorH1,
            binding.guidelineCalculatorH2,
            binding.guidelineCalculatorH3
        ).forEachIndexed { index, guide ->
            guide.setGuidelinePercent(displayWeight + (index + 1) * horizontalWeight)
        }

        var value = leftPanelWeight
        binding.guidelineV0.setGuidelinePercent(value)
        // Each guideline takes the running value before it grows, so with the example above V0 to
        // V3 land at 0.1, about 0.367, 0.633 and 0.9, bounding three columns.
        listOf(
            binding.guidelineV0,
            binding.guidelineV1,
            binding.guidelineV2,
            binding.guidelineV3
        ).forEach {
            it.setGuidelinePercent(value)
            value += verticalWeight
        }
    }


    /**
     * The display and panel constraints are applied again when the layout's bounds change, after
     * super has placed the children (applying them requests another layout pass).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each init method clones the constraints as they stand, so the three calls build on one
        // another.
        if(changed && displayId != -1) {
            initDisplay()
        }
        if(changed && rightPanelId != -1) {
            initRightPanel()
        }
        if(changed && leftPanelId != -1) {
            initLeftPanel()
        }

        // Focus is taken on every layout pass; blocking descendants keeps the buttons from holding
        // focus so this layout gets the key events.
        if (hardwareKeyboard) {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            requestFocus()
        }
    }

    /**
     * The display fills the width and runs from the layout's top to guidelineDisplay; connections
     * use this layout's own id as the parent.
     */
    private fun initDisplay() {
        ConstraintSet().apply {
            clone(this@CalculatorLayout)
            connect(
                displayId,
                ConstraintSet.TOP,
                id,
                ConstraintSet.TOP
            )
            connect(
                displayId,
                ConstraintSet.LEFT,
                id,
                ConstraintSet.LEFT
            )
            connect(
                displayId,
                ConstraintSet.BOTTOM,
                R.id.guidelineDisplay,
                ConstraintSet.BOTTOM
            )
            connect(
                displayId,
                ConstraintSet.RIGHT,
                id,
                ConstraintSet.RIGHT
            )
            applyTo(this@CalculatorLayout)
        }
    }

    /**
     * The right panel fills the area below guidelineDisplay from guidelineV3 to the right edge.
     */
    private fun initRightPanel() {
        ConstraintSet().apply {
            clone(this@CalculatorLayout)
            connect(
                rightPanelId,
                ConstraintSet.TOP,
                R.id.guidelineDisplay,
                ConstraintSet.BOTTOM
            )
            connect(
                rightPanelId,
                ConstraintSet.LEFT,
                R.id.guidelineV3,
                ConstraintSet.RIGHT
            )
            connect(
                rightPanelId,
                ConstraintSet.BOTTOM,
                id,
                ConstraintSet.BOTTOM
            )
            connect(
                rightPanelId,
                ConstraintSet.RIGHT,
                id,
                ConstraintSet.RIGHT
            )
            applyTo(this@CalculatorLayout)
        }
    }

    /**
     * The left panel fills the area below guidelineDisplay from the left edge to guidelineV0.
     */
    private fun initLeftPanel() {
        ConstraintSet().apply {
            clone(this@CalculatorLayout)
            connect(
                leftPanelId,
                ConstraintSet.TOP,
                R.id.guidelineDisplay,
                ConstraintSet.BOTTOM
            )
            connect(
                leftPanelId,
                ConstraintSet.LEFT,
                id,
                ConstraintSet.LEFT
            )
            connect(
                leftPanelId,
                ConstraintSet.BOTTOM,
                id,
                ConstraintSet.BOTTOM
            )
            connect(
                leftPanelId,
                ConstraintSet.RIGHT,
                R.id.guidelineV0,
                ConstraintSet.LEFT
            )
            applyTo(this@CalculatorLayout)
        }
    }

    /**
     * Buttons always get the callback; calling again replaces both the tap and key listeners.
     */
    fun setOnDigitClickListener(onDigitClick: ((Int) -> Unit)) {
        if (hardwareKeyboard) {
            onDigitClickListener = onDigitClick
        }
        digitButtons.forEachIndexed { i, button ->
            button.setOnClickListener { onDigitClick(i) }
        }
    }

    fun setBackClickListener(onBackClick: (() -> Unit)) {
        if (hardwareKeyboard) {
            onBackClickListener = onBackClick
        }
        binding.buttonBack.setOnClickListener { onBackClick() }
    }

    /**
     * Only the hardware Enter key uses this callback, and only when hardwareKeyboard is true.
     */
    fun setDoneClickListener(onEnterClick: (() -> Unit)) {
        if (hardwareKeyboard) {
            onEnterClickListener = onEnterClick
        }
    }

    fun setCommaClickListener(onCommaClick: (() -> Unit)) {
        if (hardwareKeyboard) {
            onCommaClickListener = onCommaClick
        }
        binding.buttonComma.setOnClickListener { onCommaClick() }
    }

    /**
     * Passing true disables the digit, back and comma buttons and makes dispatchKeyEvent ignore
     * digit, delete and period keys; false turns them back on.
     */
    fun setKeysEnabled(show: Boolean) {
        keysDisabled = show
        digitButtons.forEach { button ->
            button.isEnabled = !show
        }
        val colorRes = if (show) {
            R.attr.base_38
        } else {
            R.attr.base_01
        }
        // SRC_IN paints buttonBack1's image entirely in the colour resolved from the theme
        // attribute, base_38 when disabled and base_01 otherwise.
        binding.buttonBack1.apply {
            val color = ContextCompat.getColor(context, context.getAttrColorRes(colorRes))
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        binding.buttonBack.isEnabled = !show
        binding.buttonComma.isEnabled = !show
    }
}

const val TYPE_DIGIT = 0
const val TYPE_DOT = 1
const val TYPE_DELETE = 2

/**
 * Four horizontal bands below the display and three columns between the side panels.
 */
private const val HORIZONTAL_BUTTONS_COUNT = 4
private const val VERTICAL_BUTTONS_COUNT = 3
/**
 * The whole layout as a guideline percent; Int minus Float yields a Float in initSizes.
 */
private const val FULL_SIZE = 1
