/*
 * A drop-down input control: a text field with a popup list, fed by the nested array adapter, with
 * hint, error, locked and disabled looks drawn by overlay views from the binding. The selection is
 * kept only as the text shown in the field, and getSelectedIndex finds it again by comparing each
 * item's string with that text; the adapter's getView calls back into it to shade the selected
 * row. setSelection called before any items exist stores the index in preselectedIndex, and
 * setAdapter applies it once setValues supplies a list. Error, lock and enable changes toggle the
 * icons and borders and retint the field, while isLocked keeps the arrow hidden when a selection
 * or item click happens.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.altevel.base.R
import ru.altevel.base.databinding.ViewQaslSpinnerViewBinding
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.isTablet
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

class QaslSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    QaslInputControl(context, attrs, defStyleAttr) {

    /**
     * Assigned only in setAdapter; selectValue checks isInitialized first, because reading it
     * before any setValues call would throw.
     */
    lateinit var adapter: BaseAdapter
        private set

    private val binding: ViewQaslSpinnerViewBinding = ViewQaslSpinnerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each assignment replaces the field's item click handler. A click hides the error overlays,
     * restores the arrow unless locked, then forwards the click to the new listener.
     */
    var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null
        set(value) {
            field = value
            binding.dropdownSpinner.setOnItemClickListener { adapterView, view, position, id ->
                binding.errorIcon.viewGone()
                binding.errorBorder.viewGone()
                setArrowIconState()
                value?.onItemSelected(adapterView, view, position, id)
            }
            // If the shown text already matches an item, the new listener is told at once, with
            // null views and id 0, so it learns the current selection without a click.
            getSelectedIndex().takeIf { it >= 0 }?.let { value?.onItemSelected(null, null, it, 0) }
        }
    /**
     * Index requested while the adapter had no items; consumed and cleared by the next successful
     * setSelection.
     */
    private var preselectedIndex: Int? = null

    private var isLocked: Boolean = false

    private var mainBackgroundColor = Color.WHITE

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.QaslSpinnerView, 0, 0)
            val mode = Mode.fromInt(ta.getInt(R.styleable.QaslSpinnerView_qicMode, 0))
            // Mode is stored before the arrow colour is chosen, since DARK picks the light text
            // colour for both the arrow and the field's tint.
            this.mode = mode
            mainBackgroundColor = ta.getColor(R.styleable.QaslSpinnerView_qsvMainBackgroundColor, Color.WHITE)
            setHintText(ta.getString(R.styleable.QaslSpinnerView_qsvHintText))
            val arrowColor: Int = if (this.mode != Mode.DARK) {
                ContextCompat.getColor(context, R.color.TextDark)
            } else {
                ContextCompat.getColor(context, R.color.TextLight)
            }
            binding.dropdownSpinner.backgroundTintList = ColorStateList.valueOf(arrowColor)
            binding.arrowIcon.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN)

            // android:entries are converted to strings and go through setValues, so views inflated
            // from XML get an adapter that already carries the mode read above.
            val arraryEntries = ta.getTextArray(R.styleable.QaslSpinnerView_android_entries)
            if (arraryEntries != null) {
                val list: MutableList<String> = ArrayList(arraryEntries.size)
                arraryEntries.forEach { list.add(it.toString()) }
                setValues(list)
            }

            binding.dropdownSpinner.setTextColor(ContextCompat.getColor(context, mainTextColor))
            binding.dropdownSpinner.setHintTextColor(ContextCompat.getColor(context, hintTextColor))
            // Opening the popup shows the accent border and closing it hides it again; both clear
            // any error first.
            binding.dropdownSpinner.setOnDismissListener {
                resetError()
                binding.accentBorder.viewGone()
            }
            binding.dropdownSpinner.setOnShowListener {
                resetError()
                binding.accentBorder.viewVisible()
            }

            // Recycled only after every attribute above has been read.
            ta.recycle()
        }
        initWithParams()
    }

    override fun initWithParams() {
        super.initWithParams()

        binding.spinnerHintTextView.setTextColor(ContextCompat.getColor(context, hintTextColor))

        val background: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_rect_white_radius_8_no_borders)

        // Offset is gap_8 plus gap_4 on tablets or gap_2 otherwise, moving the popup down a little
        // more on tablets.
        binding.dropdownSpinner.dropDownVerticalOffset =
            context.resources.getDimensionPixelSize(R.dimen.common_gap_8) + if (context.isTablet()) context.resources.getDimensionPixelSize(R.dimen.common_gap_4) else context.resources.getDimensionPixelSize(R.dimen.common_gap_2)

        binding.dropdownSpinner.setDropDownBackgroundDrawable(background)
    }

    private fun updatePopupWindow(listSize: Int) {
        try {
            // Lists longer than 7 items get a fixed height of 7 times maxSpinnerDropdownHeight, so
            // about seven rows show and the rest scroll. For example, 10 items are capped, while 7
            // items wrap their content. Any exception here is ignored and leaves the height
            // unchanged.
            if (listSize > 7) {
                binding.dropdownSpinner.dropDownHeight =
                    (context.resources.getDimensionPixelSize(R.dimen.maxSpinnerDropdownHeight)) * 7
            } else {
                binding.dropdownSpinner.dropDownHeight =
                    WindowManager.LayoutParams.WRAP_CONTENT
            }
        } catch (e: Exception) {
        }
    }

    override fun setHintText(text: String?) {
        binding.spinnerHintTextView.text = text
    }

    override fun setBackground(backgroundRes: Int) {
        this.setBackgroundResource(backgroundRes)
    }

    fun setValues(values: List<String>) {
        // The adapter class is abstract, hence the empty anonymous subclass; each call builds a
        // new adapter that replaces the previous one.
        val adapter = object : QaslSpinnerArrayAdapter<String>(context, this, values, this.mode) {}
        setAdapter(adapter)
        updatePopupWindow(values.size)
    }

    /**
     * indexOf yields -1 for an unknown value; setSelection then throws inside its try, so the text
     * stays as it was.
     */
    fun selectValue(value: String) {
        if (!this::adapter.isInitialized) return
        (adapter as? QaslSpinnerArrayAdapter<String>)?.let {
            setSelection(it.items.indexOf(value))
        }
    }

    /**
     * Colours are copied into the adapter before it is attached, then any index stored while the
     * list was empty is applied.
     */
    private fun <T> setAdapter(adapter: QaslSpinnerArrayAdapter<T>) {
        this.adapter = adapter
        adapter.setDropDownViewResource(R.layout.view_spinner_item)
        adapter.mainTextColor = this.mainTextColor
        adapter.notSelectedTextColor = this.hintTextColor
        adapter.focusedTextColor = this.focusedTextColor
        binding.dropdownSpinner.setAdapter(adapter)
        if (preselectedIndex != null) {
            setSelection(preselectedIndex!!)
        }
    }

    fun resetSelection() {
        resetError()
        // Clearing the text also makes getSelectedIndex return -1, unless an item's string is
        // itself empty.
        binding.dropdownSpinner.setText("", false)
    }

    /**
     * Error overlays are cleared before the lookup, so even a failed index removes an error shown
     * earlier.
     */
    fun setSelection(index: Int) {
        binding.errorIcon.viewGone()
        binding.errorBorder.viewGone()
        setArrowIconState()
        val items = (binding.dropdownSpinner.adapter as? QaslSpinnerArrayAdapter<*>)?.items
        if (items != null && items.isNotEmpty()) {
            try {
                // An index outside the list throws here and is swallowed, so neither the text nor
                // the listener changes, but preselectedIndex is still cleared.
                val item = items[index]
                binding.dropdownSpinner.setText(item?.toString().orEmpty(), false)
                onItemSelectedListener?.onItemSelected(null, null, index, 0)
            } catch (_: Exception) {
            }
            // Cleared whenever items exist, whether or not the index was valid.
            preselectedIndex = null
        } else {
            // No items yet: remember the index until an adapter is set
            preselectedIndex = index
        }
    }

    /**
     * Matching is by string, so duplicate items resolve to the first one. For example, with items
     * A, B, A and the text A, the result is 0. The result is -1 when there is no adapter or no
     * match.
     */
    fun getSelectedIndex(): Int {
        val adapter = binding.dropdownSpinner.adapter as? QaslSpinnerArrayAdapter<*> ?: return -1
        val items = adapter.items

        items.forEachIndexed { index, it ->
            if (it.toString() == binding.dropdownSpinner.text?.toString()) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the raw field text, which may be empty or match no item.
     */
    fun getSelectedItemOrNull(): String? = binding.dropdownSpinner.text?.toString()

    private fun setArrowIconState() {
        if (isLocked) {
            binding.arrowIcon.viewGone()
        } else {
            binding.arrowIcon.viewVisible()
        }
    }

    /**
     * Setting isLocked also keeps the arrow hidden on later selections and item clicks, through
     * setArrowIconState.
     */
    fun showLockedState() {
        isLocked = true
        binding.lockerIcon.viewVisible()
        binding.lockerView.viewVisible()
        binding.arrowIcon.viewGone()
        val grey = ContextCompat.getColor(context, R.color.transparent)
        binding.dropdownSpinner.backgroundTintList = ColorStateList.valueOf(grey)
    }

    fun hideLockedState() {
        isLocked = false
        binding.lockerIcon.viewGone()
        binding.lockerView.viewGone()
        binding.arrowIcon.viewVisible()
        // The unlocked tint is the theme colour base_00 in light modes and plain white in DARK
        // mode.
        val white = if (this.mode != Mode.DARK) {
            context.getAttrColorId(R.attr.base_00)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
        binding.dropdownSpinner.backgroundTintList = ColorStateList.valueOf(white)
    }

    /**
     * The error icon always replaces the arrow; the red border appears only when asked for.
     */
    fun setError(showBorder: Boolean = false) {
        binding.errorIcon.viewVisible()
        binding.arrowIcon.viewGone()
        if (showBorder) {
            binding.errorBorder.viewVisible()
        }
    }

    fun resetError() {
        binding.errorIcon.viewGone()
        binding.errorBorder.viewGone()
        binding.arrowIcon.viewVisible()
    }

    /**
     * Disabling shows lockerView without the lock icon and leaves isLocked unchanged, unlike
     * showLockedState.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        resetError()
        binding.dropdownSpinner.isEnabled = enabled
        if (enabled) {
            binding.lockerIcon.viewGone()
            binding.lockerView.viewGone()
            binding.arrowIcon.viewVisible()
            val white = if (this.mode != Mode.DARK) {
                context.getAttrColorId(R.attr.base_00)
            } else {
                ContextCompat.getColor(context, R.color.white)
            }
            binding.dropdownSpinner.backgroundTintList = ColorStateList.valueOf(white)
        } else {
            binding.lockerIcon.viewGone()
            binding.lockerView.viewVisible()
            binding.arrowIcon.viewGone()
            val grey = ContextCompat.getColor(context, R.color.transparent)
            binding.dropdownSpinner.backgroundTintList = ColorStateList.valueOf(grey)
        }
    }

    /**
     * Items are exposed so the parent view can turn indices into text and text back into indices.
     */
    abstract class QaslSpinnerArrayAdapter<T>(
        context: Context,
        private val parentView: QaslSpinnerView,
        val items: List<T>,
        val mode: Mode? = null
    ) :
        ArrayAdapter<T>(context, R.layout.view_spinner_item, R.id.dropDownTextView, items) {

        var focusedTextColor: Int = 0
            internal set

        var mainTextColor: Int = 0
            internal set

        var notSelectedTextColor: Int = 0
            internal set

        /**
         * The closed field's view is built from the drop-down layout. Every call rescans all items
         * through parentView.getSelectedIndex, and only the row whose position equals the current
         * selection gets the grey background.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getDropDownView(position, convertView, parent)
            val textView = v.findViewById<TextView>(R.id.dropDownTextView)
            textView.setTextColor(ContextCompat.getColor(context, R.color.TextDark))
            val selectedIndex = parentView.getSelectedIndex()
            val focusedColor = ContextCompat.getColor(context, R.color.BackgroundGrey)
            val notFocusedColor = ContextCompat.getColor(context, R.color.transparent)
            if (position == selectedIndex) {
                textView.setBackgroundColor(focusedColor)
            } else {
                textView.setBackgroundColor(notFocusedColor)
            }
            return v
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The recycled view is ignored, so each popup row is freshly inflated and always gets
            // dark text.
            val v = super.getDropDownView(position, null, parent)
            val textView = v.findViewById<TextView>(R.id.dropDownTextView)
            textView?.setTextColor(ContextCompat.getColor(context, R.color.TextDark))
            return v
        }
    }

    // Function form of the onItemSelectedListener setter, as callers use it.
    @JvmName("applyOnItemSelectedListener")
    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        // The JVM name keeps this function from clashing with the property setter, which compiles
        // to the same signature.
        onItemSelectedListener = listener
    }
}
