/*
 * Floating-hint text field built from an inflated layout that holds a TextInputLayout, an
 * ExtendedEditText, start and end icons, a state icon, a bottom message and an error border.
 * Construction reads the XML attributes, then initWithParams wires the focus and click listeners,
 * filters and icons. The mode set in the base class decides which background and color resources
 * every later redraw uses. State changes go through changeState to populateSuccess, populateError
 * or populateDefault, and updateEditTextOnScreen reapplies the vertical offset and focus colors.
 * Optional static text becomes a prefix held in place by ExtendedEditText's start position and a
 * restoring watcher.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewQaslFloatingEditTextBinding
import ru.altevel.base.presentation.ui.extensions.hideSoftKeyBoard
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.PriceInputFilter
import ru.altevel.base.utils.extensions.onTextChanged

/**
 * Empty filter array, used when maxLength is negative so that no length limit applies.
 */
private val NO_FILTERS = arrayOf<InputFilter>()

open class QaslFloatingEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : QaslInputControl(context, attrs, defStyleAttr) {
	// -1 means no icon; setupStartIcon and setupEndIcon skip that value.
	private var startIconId: Int = -1
	private var endIconId: Int = -1
	// Int.MAX_VALUE when the attribute is absent, so the LengthFilter built in setupInputFilter
	// never trims.
	private var maxLength: Int = Int.MAX_VALUE
	// Color resource for the end icon tint, or -1 for no tint.
	private var endIconTintColor: Int = -1

	// Read by updateSuccessIcon and changeBottomTextVisibility. Assigning it directly does not
	// redraw; only changeState does.
	var state: State = State.DefaultState
		set(value) {
			field = value
		}
	private val binding: ViewQaslFloatingEditTextBinding
	private var mainHint: String? = null
	// Prefix text; the watcher added in setStaticText restores it whenever the text gets shorter
	// than it.
	private var staticText: String? = null
	// Shown under the field by populateSuccess and populateDefault.
	private var helpText: String? = null

	var text: String
		get() = binding.textInputEditText.text.toString()
		set(value) {
			// Hint animation is off during this programmatic change so the hint moves straight to
			// its final place; it is turned back on afterwards.
			binding.textInputLayout.isHintAnimationEnabled = false
			binding.textInputEditText.setText(value)
			updateEditTextOnScreen()
			// The caret goes to the end of the new text, which also keeps it past any static
			// prefix.
			binding.textInputEditText.setSelection(binding.textInputEditText.text!!.length)
			binding.textInputLayout.isHintAnimationEnabled = true
		}

	init {
		// Inflates into this view and binds to it, so binding exists before any attribute handling
		// below touches the child views.
		inflate(context, R.layout.view_qasl_floating_edit_text, this)
		binding = ViewQaslFloatingEditTextBinding.bind(this)
		if (attrs != null) {
			val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.QaslFloatingEditText, 0, 0)

			// Setting mode here, before initWithParams, picks the resource set for the first
			// redraw; a missing attribute reads as 0, which is LIGHT.
			mode = Mode.fromInt(attrsArray.getInt(R.styleable.QaslFloatingEditText_qicMode, 0))
			mainHint = attrsArray.getString(R.styleable.QaslFloatingEditText_qfetMainHint)
			// Goes through the text setter, which moves the caret and redraws. mainHint is stored
			// but only applied in initWithParams.
			text = attrsArray.getString(R.styleable.QaslFloatingEditText_qfetText) ?: ""
			staticText = attrsArray.getString(R.styleable.QaslFloatingEditText_qfetStaticText)
			helpText = attrsArray.getString(R.styleable.QaslFloatingEditText_qfetHelpText)
			// Stored only; the LengthFilter is built later in setupInputFilter.
			maxLength = attrsArray.getInt(R.styleable.QaslFloatingEditText_android_maxLength, Int.MAX_VALUE)
			startIconId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_drawableStart, -1)
			endIconId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_drawableEnd, -1)
			// Read as a resource id and resolved as a color later, in setupEndIconTintColor.
			endIconTintColor = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_drawableEndTintColor, -1)
			// Only the start icon is applied here; the end icon and its tint are applied in
			// initWithParams.
			setupStartIcon(startIconId)
			val inputType = attrsArray.getInt(R.styleable.QaslFloatingEditText_android_inputType,
				InputType.TYPE_CLASS_TEXT)
			binding.textInputEditText.inputType = inputType
			// Falls back to EditorInfo.IME_NULL (0) when the attribute is absent.
			binding.textInputEditText.imeOptions = attrsArray.getInt(R.styleable.QaslFloatingEditText_android_imeOptions,
				EditorInfo.IME_NULL)
			// -1 equals View.NO_ID, meaning no explicit focus target in this direction.
			binding.textInputEditText.nextFocusUpId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_android_nextFocusUp, -1)
			binding.textInputEditText.nextFocusDownId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_android_nextFocusDown, -1)
			binding.textInputEditText.nextFocusLeftId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_android_nextFocusLeft, -1)
			binding.textInputEditText.nextFocusRightId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_android_nextFocusRight, -1)
			binding.textInputEditText.nextFocusForwardId = attrsArray.getResourceId(R.styleable.QaslFloatingEditText_android_nextFocusForward, -1)
			binding.textInputEditText.showSoftInputOnFocus = true

			// The TypedArray goes back to the pool here and must not be read after this call.
			attrsArray.recycle()
		}
		// Runs whether or not attrs were given, so an instance created in code still gets
		// listeners, filters and LIGHT colors.
		initWithParams()
	}


	// With resId -1 the icon keeps the visibility it has in the layout.
	private fun setupStartIcon(resId: Int) {
		if (resId != -1) {
			binding.startIconIV.setImageDrawable(context.getDrawable(resId))
			binding.startIconIV.viewVisible()
		}
	}

	private fun setupEndIcon(resId: Int) {
		if (resId != -1) {
			binding.endIconIV.setImageDrawable(context.getDrawable(resId))
			binding.endIconIV.viewVisible()
		}
	}

	// Public variant that also tints; colorId must be a color resource. endIconId is left
	// unchanged, so updateSuccessIcon re-shows the end icon only when one came from XML.
	fun setupEndIcon(resId: Int, colorId: Int) {
		if (resId != -1) {
			binding.endIconIV.apply{
				setColorFilter(ContextCompat.getColor(context, colorId))
				setImageDrawable(context.getDrawable(resId))
				viewVisible()
			}
		}
	}

	private fun setupEndIconTintColor(resId: Int) {
		if (resId != -1) {
			binding.endIconIV.setColorFilter(ContextCompat.getColor(context, resId))
		}
	}

	override fun initWithParams() {
		// The base call applies background_2 through setBackground.
		super.initWithParams()
		setHintText(mainHint)
		// Draws the help text, the hidden state icon and the default colors before any listener
		// exists.
		populateDefault()
		updateEditTextOnScreen()
		// Runs after the init-time text assignment, so a static prefix replaces any qfetText
		// value.
		setStaticText(staticText)

		// Each focus change recomputes bottom-text visibility, vertical offset and colors before
		// the callback from setOnFocusChangeAction is notified.
		binding.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
			changeBottomTextVisibility()
			updateEditTextOnScreen()
			onFocusChangeCallback?.invoke(hasFocus)
		}

		// A tap forces focus and the keyboard, then redraws the default look (state icon hidden,
		// help text shown) without changing state.
		binding.textInputEditText.setOnClickListener(OnClickListener {
			binding.textInputEditText.requestFocus()
			val imm: InputMethodManager? =
				binding.textInputEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
			imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
			changeBottomTextVisibility()
			updateEditTextOnScreen()
			populateDefault()
		})
		// Replaces the whole filter array, so filters must be added with addFilter after
		// construction.
		setupInputFilter()
		setupEndIcon(endIconId)
		// Applied after the drawable is set; with -1 the icon keeps its own colors.
		setupEndIconTintColor(endIconTintColor)

	}

	fun setMaxLength(value: Int) {
		// Replaces the whole filter array, dropping filters added by addFilter or by the price and
		// quantity setters.
		binding.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(value))
	}

	fun setStaticText(text: String?) {
		// Stored before the watcher is added because the watcher reads the field, not the
		// argument. Passing null makes every earlier watcher return early.
		staticText = text
		text?.let { staticText ->
			this.text = staticText
			binding.textInputEditText.setSelection(staticText.length)
			binding.textInputEditText.selectionStart
			// From here on ExtendedEditText keeps the caret out of the prefix.
			binding.textInputEditText.setStartSelectionPosition(staticText.length)
			updateEditTextOnScreen()
			// Each non-null call adds another watcher, and watchers from earlier calls stay
			// attached. The length check and the restored text both use the current field.
			binding.textInputEditText.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				}

				override fun afterTextChanged(s: Editable?) {
					val length = s?.length ?: 0
					val currentStaticText = this@QaslFloatingEditText.staticText ?: return
					// Example: with prefix "abc" (length 3), deleting down to "ab" (length 2)
					// restores "abc" and puts the caret at 2 + 1 = 3.
					if (length < currentStaticText.length) {
						// Restoring re-enters this watcher, but the restored length equals the
						// prefix length, so the check fails and the recursion stops.
						binding.textInputEditText.setText(currentStaticText)
						binding.textInputEditText.setSelection(length + 1)
					}
				}
			}
			)
		}
	}

	fun setPriceInputType() {
		// Only digits and a comma are accepted from the keyboard; PriceInputFilter(8, 2) is then
		// appended to the existing filters.
		binding.textInputEditText.keyListener = DigitsKeyListener.getInstance("0123456789,")
		addFilter(PriceInputFilter(8, 2))
		// When the reported text is exactly a comma, it becomes "0," through the text setter,
		// which also moves the caret to the end.
		onTextChanged {
			if (it == ",") {
				text = "0,"
			}
		}
	}

	fun setQuantityInputType() {
		binding.textInputEditText.keyListener = DigitsKeyListener.getInstance("0123456789,")
		// Same flow as setPriceInputType, but with PriceInputFilter(4, 3).
		addFilter(PriceInputFilter(4, 3))
		onTextChanged {
			if (it == ",") {
				text = "0,"
			}
		}
	}

	fun setSelection(index: Int) {
		binding.textInputEditText.setSelection(index)
	}

	fun addFilter(addingFilter: InputFilter) {
		// Appends to the current filters, keeping the length filter from setupInputFilter; the
		// else branch only handles an empty array.
		val filters = binding.textInputEditText.filters
		if (filters.isNotEmpty()) {
			val filtersMutable = filters.toMutableList()
			filtersMutable.add(addingFilter)
			binding.textInputEditText.filters = filtersMutable.toTypedArray()
		}
		else binding.textInputEditText.filters = arrayOf(addingFilter)
	}

	override fun setHintText(text: String?) {
		binding.textInputLayout.hint = text
	}

	fun setHintText(textId: Int) {
		// textId is a string resource; getText keeps any styling in it.
		binding.textInputLayout.hint = context.getText(textId)
	}

	fun setHelpText(text: String?) {
		// Redraws through populateDefault, so an error look on screen is replaced by the default
		// look while state stays unchanged.
		helpText = text
		populateDefault()
	}

	override fun setBackground(resId: Int) {
		// Changes only the inner backgroundView; the container's own background is untouched.
		binding.backgroundView.setBackgroundResource(resId)
	}

	// Reports the inner EditText's focus, which updateEditTextOnScreen, updateColorsWithFocus and
	// changeBottomTextVisibility all read.
	override fun isFocused(): Boolean = binding.textInputEditText.isFocused

	fun changeState(newState: State) {
		// Shows the state icon and no error border.
		changeState(newState, true, false)
	}

	fun changeState(
		newState: State,
		needToShowIcon: Boolean
	) {
		changeState(newState, needToShowIcon, false)
	}

	fun changeState(
		newState: State,
		needToShowIcon: Boolean,
		showBorders: Boolean
	) {
		// State is set before the dispatch because updateSuccessIcon picks its drawable from it.
		state = newState
		when (state) {
			is State.SuccessState -> populateSuccess()
			is State.ErrorState -> populateError((state as State.ErrorState).message, needToShowIcon, showBorders)
			is State.DefaultState -> populateDefault()
		}
	}

	fun setError(message: String) = setError(message, true)

	fun setError(
		message: String,
		needToShowIcon: Boolean
	) {
		// An empty message clears the error, so setError("") is the way back to DefaultState.
		if (message.isEmpty()) {
			changeState(State.DefaultState)
		}
		else {
			changeState(State.ErrorState(message), needToShowIcon)
		}
	}

	fun getTextInputEditText(): ExtendedEditText = binding.textInputEditText

	fun getEditText(): EditText = binding.textInputEditText

	fun getTextInputLayout(): TextInputLayout = binding.textInputLayout

	/**
	 * Метод обновляет значения в соответсвии с тем в фокусе текстовое поле или нет
	 * */
	@SuppressLint("WrongConstant")
	private fun updateEditTextOnScreen() {
		val editText = binding.textInputEditText
		val text = editText.text
		// Unfocused and empty: the layout moves up by common_gap_8. If that resolves to 16 px,
		// translationY becomes -16f. A focused or non-empty field sits at 0.
		if (!isFocused) {
			if (text == null || text.isEmpty()) {
				binding.textInputLayout.translationY =
					(resources.getDimensionPixelSize(R.dimen.common_gap_8) * (-1)).toFloat()
			}
			else {
				binding.textInputLayout.translationY = 0f
			}
		}
		else {
			binding.textInputLayout.translationY = 0f
		}
		// Runs on every call, so any redraw that passes through here also resets the background
		// from focus.
		updateColorsWithFocus()
	}

	private fun updateColorsWithFocus() {
		if (isFocused) {
			setBackground(focusedBackground)
			setHintColor(focusedHintTextColor)
			setMainColor(focusedTextColor)
			// The error border is hidden while focused, even in ErrorState; it returns only on a
			// later populateError with showBorders.
			binding.errorBorder.viewGone()
		}
		else {
			// Unfocused always uses background_2, including in ErrorState, so losing focus
			// replaces errorBackground.
			setBackground(background_2)
			setHintColor(hintTextColor)
			setMainColor(mainTextColor)
		}
	}

	@SuppressLint("WrongConstant")
	private fun populateSuccess() {
		// Same steps as populateDefault, except that the state icon is shown.
		updateSuccessIcon(true)
		updateBottomText(bottomHintTextColor, helpText)
		changeBottomTextVisibility()
		updateColorsWithFocus()
		binding.errorBorder.viewGone()
	}

	private fun populateError(text: String?,
		needToShowIcon: Boolean,
		showBorders: Boolean = false) {
		updateSuccessIcon(needToShowIcon)
		updateBottomText(errorTextColor, text)
		// Visibility follows the actual message, so a null or empty message hides both the text
		// and the spacer; focus plays no part here, unlike in changeBottomTextVisibility.
		val messageTextLength = binding.bottomMessageTextView.text.length
		binding.backgroundAndHintSpace.setVisible(messageTextLength > 0)
		binding.bottomMessageTextView.setVisible(messageTextLength > 0)
		// Must come after updateBottomText, whose redraw resets the background from focus; in the
		// other order the error background would be lost.
		setBackground(errorBackground)
		if (showBorders) {
			binding.errorBorder.viewVisible()
		}
	}

	private fun populateDefault() {
		updateSuccessIcon(false)
		updateBottomText(bottomHintTextColor, helpText)
		changeBottomTextVisibility()
		updateColorsWithFocus()
		binding.errorBorder.viewGone()
	}

	@SuppressLint("WrongConstant")
	private fun updateSuccessIcon(show: Boolean) {
		if (show) {
			binding.stateIconImageView.visibility = View.VISIBLE
			binding.stateIconImageView.setImageDrawable(
				ContextCompat.getDrawable(context,
					if (state is State.ErrorState) {
						R.drawable.ic_error_triangle_36dp
					}
					else R.drawable.ic_circle_checkmark_36dp
				))
			// While shown, the state icon takes the end icon's place.
			binding.endIconIV.viewGone()
		}
		else {
			if (endIconId != -1) {
				binding.endIconIV.viewVisible()
			}
			binding.stateIconImageView.visibility = View.GONE
		}
	}

	private fun updateBottomText(color: Int, text: String?) {
		binding.bottomMessageTextView.setTextColor(ContextCompat.getColor(context, color))
		binding.bottomMessageTextView.text = text
		// Each bottom-text change also reapplies the offset and focus colors.
		updateEditTextOnScreen()
	}

	private fun changeBottomTextVisibility() {
		val isTextExist = binding.bottomMessageTextView.text.isNotEmpty()
		// Example: help text in DefaultState, unfocused, is hidden; the same text while focused is
		// shown; error text shows regardless of focus.
		val shouldShow = (state is State.ErrorState || isFocused) && isTextExist
		binding.bottomMessageTextView.setVisible(shouldShow)
	}

	private fun setHintColor(color: Int) {
		// A single empty state set matches every state, so the hint uses this one color in all
		// states.
		binding.textInputLayout.defaultHintTextColor = ColorStateList(
			arrayOf(intArrayOf()),
			intArrayOf(ContextCompat.getColor(context, color))
		)
	}

	private fun setMainColor(color: Int) {
		// Takes a color state list, so color may be a selector such as selector_main_text_color
		// and not only a plain color.
		binding.textInputEditText.setTextColor(ContextCompat.getColorStateList(context, color))
	}

	fun addTextChangedListener(watcher: TextWatcher) {
		binding.textInputEditText.addTextChangedListener(watcher)
	}

	fun removeTextChangedListener(watcher: TextWatcher) {
		binding.textInputEditText.removeTextChangedListener(watcher)
	}

	fun addOnEditorActionListener(listener: TextView.OnEditorActionListener) {
		// Sets the only editor action listener; a second call replaces the first.
		binding.textInputEditText.setOnEditorActionListener(listener)
	}

	fun removeOnEditorActionListener() {
		binding.textInputEditText.setOnEditorActionListener(null)
	}

	fun setupImeOption(imeOption: Int) {
		binding.textInputEditText.imeOptions = imeOption
	}

	fun setupFocusDirection(state: FocusDirection) {
		// Each branch sets only the direction its variant carries; the other directions keep their
		// values.
		when (state) {
			is FocusDirection.FocusUp -> binding.textInputEditText.nextFocusUpId = state.nextFocusId
			is FocusDirection.FocusDown -> binding.textInputEditText.nextFocusDownId = state.nextFocusId
			is FocusDirection.FocusLeft -> binding.textInputEditText.nextFocusLeftId = state.nextFocusId
			is FocusDirection.FocusRight -> binding.textInputEditText.nextFocusRightId = state.nextFocusId
			is FocusDirection.FocusForward -> binding.textInputEditText.nextFocusForwardId = state.nextFocusId
		}
	}

	override fun setEnabled(enabled: Boolean) {
		// Focusability follows enabled, so a disabled field cannot take focus or raise the
		// keyboard; the base class also resets the background.
		super.setEnabled(enabled)

		binding.textInputEditText.isFocusable = enabled
		binding.textInputEditText.isFocusableInTouchMode = enabled
		binding.textInputEditText.isEnabled = enabled
	}

	fun requestFocusWithKeyboard() {
		val imm: InputMethodManager? =
			binding.textInputEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
		// Focus and showSoftInput run 500 ms later; the InputMethodManager is looked up now and
		// used after the delay.
		binding.textInputEditText.postDelayed({
			binding.textInputEditText.requestFocus()
			imm?.showSoftInput(binding.textInputEditText, 0)
		}, 500)
	}

	fun hideKeyboardAndRemoveFocus() {
		// After 200 ms, switching focusability off and back on drops focus from the EditText but
		// leaves it focusable, and then the keyboard is hidden.
		binding.textInputEditText.postDelayed({
			binding.textInputEditText.isFocusableInTouchMode = false
			binding.textInputEditText.isFocusable = false
			binding.textInputEditText.isFocusableInTouchMode = true
			binding.textInputEditText.isFocusable = true
			binding.textInputEditText.hideSoftKeyBoard()
		}, 200)
	}

	private fun setupInputFilter() {
		// maxLength defaults to Int.MAX_VALUE, so only a negative attribute value removes all
		// filters.
		if (maxLength >= 0) {
			binding.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
		}
		else binding.textInputEditText.filters = NO_FILTERS
	}

	// Drives the icon, the bottom text and the border; ErrorState's message is drawn in
	// errorTextColor under the field.
	sealed class State {
		object SuccessState : State()
		data class ErrorState(val message: String?) : State()
		object DefaultState : State()
	}

	// Each variant names one next-focus direction and the view id to use for it.
	sealed class FocusDirection {
		data class FocusUp(val nextFocusId: Int) : FocusDirection()
		data class FocusDown(val nextFocusId: Int) : FocusDirection()
		data class FocusLeft(val nextFocusId: Int) : FocusDirection()
		data class FocusRight(val nextFocusId: Int) : FocusDirection()
		data class FocusForward(val nextFocusId: Int) : FocusDirection()
	}

    // The same values in the other call form (property or getter) that callers use.
    @get:JvmName("editTextProperty")
    val editText: EditText
        get() = getEditText()

    @get:JvmName("textInputEditTextProperty")
    val textInputEditText: ExtendedEditText
        get() = getTextInputEditText()

    @get:JvmName("textInputLayoutProperty")
    val textInputLayout: TextInputLayout
        get() = getTextInputLayout()

	// Function form of the text setter, as callers use it. Null clears the field.
	@JvmName("applyText")
	fun setText(text: String?) {
		this.text = text ?: ""
	}
}
