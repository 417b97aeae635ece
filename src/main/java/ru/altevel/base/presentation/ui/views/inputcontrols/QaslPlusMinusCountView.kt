/*
 * A counter control made of an edit text between plus and minus buttons, holding a BigDecimal
 * bounded by minCount and maxCount. The init block reads the mode, bounds, initial value and
 * editability from XML attributes, then initWithParams applies colors, wires the listeners and
 * shows the initial count. Button presses, typing and outside calls all go through setCount, which
 * raises values below the minimum and enables or disables each button. Each text change reaches
 * countChangeCallback through the text watcher. Colors and background switch between the focused
 * and normal sets as the edit text gains or loses focus.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewPlusMinusBinding
import ru.altevel.base.presentation.ui.extensions.setVisible

class QaslPlusMinusCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    QaslInputControl(context, attrs, defStyleAttr) {

    /**
     * Upper bound checked by the plus button. Assigning it does not refresh the button states
     * until the next setCount.
     */
    var maxCount: BigDecimal = BigDecimal(MAX_COUNT)
        set(value) {
            field = value
        }

    /**
     * Lower bound used by setCount for clamping, as the fallback for empty or unparsable text, and
     * as the edit text hint.
     */
    var minCount: BigDecimal = BigDecimal.ONE
        set(value) {
            field = value
        }

    /**
     * Shown once by initWithParams. It passes through setCount, so a value below minCount is
     * displayed as minCount.
     */
    var initCount: BigDecimal = BigDecimal.ONE
        set(value) {
            field = value
        }

    /**
     * Read from XML before initWithParams, which applies it in initCounterEditText. Later changes
     * have no effect.
     */
    private var isEditable = true

    private val binding = ViewPlusMinusBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Receives each new count. The Boolean it returns is not used here.
     */
    var countChangeCallback: ((BigDecimal) -> Boolean)? = null

    init {
        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(attrs, R.styleable.QaslPlusMinusCountView, 0, 0)
            mode =
                Mode.fromInt(
                    ta.getInt(
                        R.styleable.QaslPlusMinusCountView_qicMode,
                        0
                    )
                )
            // The bounds are read before initCount, so the later setCount call in initWithParams
            // clamps against the XML minimum.
            setMaxCount(
                ta.getInt(R.styleable.QaslPlusMinusCountView_pmcvMaxCount, MAX_COUNT)
            )
            setMinCount(
                ta.getInt(R.styleable.QaslPlusMinusCountView_pmcvMinCount, 1)
            )
            initCount = BigDecimal.valueOf(
                ta.getInt(R.styleable.QaslPlusMinusCountView_pmcvInitCount, 1).toLong()
            )
            isEditable =
                ta.getBoolean(R.styleable.QaslPlusMinusCountView_qpmcvIsEditable, true)
            // Releases the TypedArray. It must not be read after this call.
            ta.recycle()
        }
        // Runs whether or not attributes were given, so a view built in code still gets its
        // colors, listeners and initial text.
        initWithParams()
    }

    override fun initWithParams() {
        super.initWithParams()
        binding.run {
            counterEditText.setTextColor(
                ContextCompat.getColor(
                    context,
                    mainTextColor
                )
            )
            hintTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    hintTextColor
                )
            )
            plusButton.setColor(ContextCompat.getColor(context, mainTextColor))
            minusButton.setColor(ContextCompat.getColor(context, mainTextColor))
            initCounterEditText()
            setCount(
                initCount.toString()
            )
            plusButton.setOnClickListener {

            }
            minusButton.setOnClickListener {

            }
            // Acts on ACTION_DOWN, so the step happens on press rather than on release. Returning
            // false leaves the event unconsumed, so normal click handling still runs.
            plusButton.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // Empty text jumps straight to minCount, not minCount + 1. For example, "5"
                    // with maxCount 6 becomes 6, and the plus button is then disabled because 6 <
                    // 6 is false.
                    var count = if (counterEditText.text.isEmpty()) {
                        minCount
                    } else {
                        BigDecimal(counterEditText.text.toString()) + BigDecimal.ONE
                    }

                    if (count <= maxCount) {
                        // setText here also fires the text watcher, which runs setCount again
                        // without rewriting the text and invokes countChangeCallback.
                        setCount(
                            count.toString()
                        )
                        countChangeCallback?.invoke(count)
                    }
                }
                return@setOnTouchListener false
            }
            minusButton.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // For example, "2" with minCount 1 becomes 1 and is applied, and the minus
                    // button is then disabled because 1 > 1 is false.
                    var count = if (counterEditText.text.isEmpty()) {
                        minCount
                    } else {
                        BigDecimal(counterEditText.text.toString()) - BigDecimal.ONE
                    }

                    if (count >= minCount) {
                        setCount(
                            count.toString()
                        )
                        countChangeCallback?.invoke(count)
                    }
                }
                return@setOnTouchListener false
            }
            // Tapping the surrounding area focuses the edit text after 300 ms, puts the cursor at
            // the end and asks for the soft keyboard. If no InputMethodManager is available, the
            // keyboard request is skipped.
            clickableView.setOnClickListener {
                val inputMethodManager: InputMethodManager? =
                    counterEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

                counterEditText.postDelayed({
                    counterEditText.requestFocus()
                    counterEditText.setSelection(counterEditText.text.length)
                    inputMethodManager?.showSoftInput(counterEditText, InputMethodManager.SHOW_IMPLICIT)
                }, 300)
            }
        }
    }

    override fun setHintText(text: String?) {
        binding.hintTextView.text = text
    }

    override fun setBackground(backgroundRes: Int) {
        setBackgroundResource(backgroundRes)
    }

    /**
     * Disabling hides both buttons through setVisible, rather than only greying them out, and
     * blocks the edit text and the tap area.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.run {
            plusButton.setVisible(enabled)
            minusButton.setVisible(enabled)
            counterEditText.isEnabled = enabled
            clickableView.isEnabled = enabled
        }
    }

    /**
     * Values below minCount are raised to it. Values above maxCount are shown as they are, with
     * the plus button disabled. Pass needToUpdateText = false when the text already holds the
     * value, as the text watcher does. Rewriting the text there would fire the watcher again from
     * inside itself.
     */
    fun setCount(count: String, needToUpdateText: Boolean = true) {
        val countBig = parseCount(count).let {
            if (it < minCount) {
                minCount
            } else {
                it
            }
        }
        binding.run {
            if (needToUpdateText) {
                counterEditText.setText(countBig.toString())
            }
            plusButton.isEnabled =
                countBig < maxCount
            minusButton.isEnabled =
                countBig > minCount
            // Keeps the cursor after the last digit both after programmatic updates and while the
            // user types.
            counterEditText.setSelection(counterEditText.text.length)
        }
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = BigDecimal.valueOf(maxCount.toLong())
    }

    fun setMinCount(minCount: Int) {
        this.minCount = BigDecimal.valueOf(minCount.toLong())
    }

    fun getHintTextView(): TextView {
        return binding.hintTextView
    }

    fun getCounterEditText(): EditText {
        return binding.counterEditText
    }

    /**
     * Empty text reads as minCount. Unlike parseCount, this passes the raw text to BigDecimal
     * without turning commas into dots or removing spaces.
     */
    fun getCount(): BigDecimal {
        return if (binding.counterEditText.text.isEmpty()) {
            minCount
        } else {
            BigDecimal(binding.counterEditText.text.toString())
        }
    }

    /**
     * Normalises the text before parsing, so "1 234,5" becomes 1234.5. Empty input and any parse
     * exception both give minCount.
     */
    private fun parseCount(count: String): BigDecimal {
        return try {
            if (count.isEmpty()) {
                minCount
            } else {
                BigDecimal(count.replace(",", ".").replace(" ", ""))
            }
        } catch (ex: Exception) {
            minCount
        }
    }

    private fun initCounterEditText() {
        binding.run {
            // The hint shows the minimum because empty text is treated as minCount everywhere.
            counterEditText.hint = minCount.toString()

            counterEditText.isFocusable = isEditable
            counterEditText.isEnabled = isEditable
            counterEditText.isCursorVisible = isEditable

            // Focus swaps the background, button colors, hint color and text color to the focused
            // set. Losing focus restores the normal set with background_2.
            counterEditText.onFocusChangeListener =
                OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (hasFocus) {
                        setBackground(focusedBackground)
                        plusButton.setColor(
                            ContextCompat.getColor(context, focusedTextColor))
                        minusButton.setColor(
                            ContextCompat.getColor(context, focusedTextColor))
                        hintTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                focusedHintTextColor
                            )
                        )
                        counterEditText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                focusedTextColor
                            )
                        )
                    } else {
                        setBackground(background_2)
                        plusButton.setColor(
                            ContextCompat.getColor(context, mainTextColor))
                        minusButton.setColor(
                            ContextCompat.getColor(context, mainTextColor))
                        hintTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                hintTextColor
                            )
                        )
                        counterEditText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                mainTextColor
                            )
                        )
                    }
                }
            counterEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Reads the raw text the same way as getCount, updates the button states through
                // setCount without touching the text, and then reports the value.
                override fun afterTextChanged(s: Editable?) {
                    val countBig =
                        if (counterEditText.text.isEmpty()) {
                            minCount
                        } else {
                            BigDecimal(counterEditText.text.toString())
                        }
                    setCount(
                        countBig.toString(),
                        false
                    )
                    countChangeCallback?.invoke(countBig)
                }
            })
        }
    }
}
