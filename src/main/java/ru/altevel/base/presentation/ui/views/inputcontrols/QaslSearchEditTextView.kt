/*
 * Turns an inflated text field, a hint label and a filtered suggestion list into a searchable
 * picker. The constructor reads the XML attributes (mode, hint, entries, colors), builds the
 * adapter through setValues and then finishes setup in initWithParams. Mode must be set before
 * setValues so the adapter receives it. The text currently in the field is the selection:
 * getSelectedIndex matches it against the adapter's full item list, and both the listener setter
 * and the adapter's row drawing rely on that lookup.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ru.altevel.base.R
import ru.altevel.base.databinding.ViewQaslSearchEdittextViewBinding
import ru.altevel.base.presentation.ui.extensions.isTablet

class QaslSearchEditTextView : QaslInputControl {

    /**
     * Assigned only through setValues; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter
        private set

    private var mainBackgroundColor: Int = Color.WHITE

    private val binding =
        ViewQaslSearchEdittextViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null
        set(value) {
            field = value
            // Clicks are routed through the stored listener value; assigning null still installs a
            // click handler, which then does nothing. The listener gets the chosen item's index in
            // the full list (the click has put its text in the field), not its row in the filtered one.
            binding.dropdownSpinner.setOnItemClickListener { parent, view, _, id ->
                value?.onItemSelected(parent, view, getSelectedIndex(), id)
            }
            // If the field already holds an item's text, the new listener is told at once, with
            // null parent and view and id 0, so it does not wait for the first click.
            val selectedItemPosition = getSelectedIndex()
            if (selectedItemPosition >= 0) {
                value?.onItemSelected(null, null, selectedItemPosition, 0)
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        attrs?.let {
            val attributes =
                context.obtainStyledAttributes(it, R.styleable.QaslSearchEditTextView, 0, 0)
            // Parsed first because the tint color below and the adapter built by setValues both
            // read mode.
            mode = Mode.fromInt(
                attributes.getInt(
                    R.styleable.QaslSearchEditTextView_qsetMode,
                    0
                )
            )
            mainBackgroundColor = attributes.getColor(
                R.styleable.QaslSearchEditTextView_qsetMainBackgroundColor,
                Color.WHITE
            )
            setHintText(attributes.getString(R.styleable.QaslSearchEditTextView_qsettHintText))

            val color = if(mode != Mode.DARK) ContextCompat.getColor(context, R.color.TextDark)
            else ContextCompat.getColor(context, R.color.TextLight)

            val colorStateList = ColorStateList.valueOf(color)
            binding.dropdownSpinner.backgroundTintList = colorStateList

            // Entries become the adapter via setValues, which copies the text colors that are
            // current at this point into it.
            attributes.getTextArray(R.styleable.QaslSearchEditTextView_android_entries)?.let { entries ->
                setValues(entries.map { entry -> entry.toString() })
            }

            binding.dropdownSpinner.setTextColor(
                ContextCompat.getColor(
                    context, mainTextColor
                )
            )
            binding.dropdownSpinner.setHintTextColor(
                ContextCompat.getColor(
                    context, hintTextColor
                )
            )

            // All reads from the typed array happen above, and it must not be used after
            // recycling.
            attributes.recycle()
        }
        // Runs whether or not attrs were given, so the hint color, popup background and offset are
        // always applied.
        initWithParams()
    }

    override fun initWithParams() {
        super.initWithParams()

        binding.spinnerHintTextView.setTextColor(ContextCompat.getColor(context, hintTextColor))

        val drawable =
            ContextCompat.getDrawable(context, R.drawable.bg_rect_white_radius_8_no_borders)

        // Gap between the field and its popup is common_gap_8 plus common_gap_4 on tablets, or
        // plus common_gap_2 otherwise.
        binding.dropdownSpinner.dropDownVerticalOffset = resources.getDimensionPixelSize(R.dimen.common_gap_8) +
                if (context.isTablet()) resources.getDimensionPixelSize(R.dimen.common_gap_4)
                else resources.getDimensionPixelSize(R.dimen.common_gap_2)

        binding.dropdownSpinner.apply {
            setDropDownBackgroundDrawable(drawable)

            // Suggestions open after a single typed character.
            setThreshold(1)
            clearFocus()
        }
    }

    override fun setHintText(text: String?) {
        binding.spinnerHintTextView.setText(text)
    }

    override fun setBackground(@DrawableRes backgroundRes: Int) {
        // The argument is a drawable resource id, not a color, and is passed straight to the
        // platform resource setter.
        setBackgroundResource(backgroundRes)
    }

    fun setValues(values: List<String>) {
        // The adapter is abstract but has nothing left to implement, so an empty anonymous
        // subclass is enough.
        setAdapter(
            object : QaslSearchEditTextAdapter<String>(context, this@QaslSearchEditTextView, values, mode){

            }
        )
    }

    private fun <T> setAdapter(adapter: QaslSearchEditTextAdapter<T>) {
        // The stored adapter, the row layout and the colors are all set before the field gets the
        // adapter, so its first rows already use them.
        this.adapter = adapter
        adapter.setDropDownViewResource(R.layout.view_spinner_item)
        adapter.mainTextColor = mainTextColor
        adapter.notSelectedTextColor = hintTextColor
        adapter.focusedTextColor = focusedTextColor
        binding.dropdownSpinner.setAdapter(adapter)
    }

    // Position of the item whose text matches the current input, or INVALID_POSITION
    private fun getSelectedIndex(): Int {
        (binding.dropdownSpinner.adapter as? QaslSearchEditTextAdapter<*>)?.apply {
            // Compares each item's toString with the field text, and the first match wins when
            // texts repeat. Items ["Red","Blue","Red"] with the text "Red" give 0. Text matching
            // no item, or a missing adapter, gives INVALID_POSITION.
            this.items?.forEachIndexed { index, item ->
                if (item.toString() == binding.dropdownSpinner.text?.toString()) {
                    // Returns from getSelectedIndex itself, because forEachIndexed is inline.
                    return index
                }
            }
        }
        return AdapterView.INVALID_POSITION
    }

    fun setText(text: String?) {
        binding.dropdownSpinner.setText(text)
    }

    abstract class QaslSearchEditTextAdapter<T>(
        context: Context,
        private val parentView: QaslSearchEditTextView,
        val items: List<T>,
        val mode: Mode? = null
    ) :
        ArrayAdapter<T>(context, R.layout.view_spinner_item, R.id.dropDownTextView, items) {

        /**
         * setAdapter copies these from the view when it installs the adapter, so later color
         * changes on the view do not reach an adapter already in place.
         */
        var mainTextColor: Int = 0
            internal set
        var notSelectedTextColor: Int = 0
            internal set
        var focusedTextColor: Int = 0
            internal set

        /**
         * Builds the row from the drop-down layout with dark text. selectedIndex is an index in
         * the full list, so getPosition converts it to the row in the current, possibly filtered,
         * list. For example, items ["Apple","Banana"] filtered by "an" show only Banana. With the
         * text "Banana", selectedIndex is 1, getPosition gives 0, and row 0 turns grey.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            val item = view.findViewById<TextView>(R.id.dropDownTextView)
            item.setTextColor(ContextCompat.getColor(context, R.color.TextDark))
            val selectedIndex = parentView.getSelectedIndex()
            item.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (selectedIndex >= 0 && position == getPosition(items[selectedIndex])) R.color.BackgroundGrey else R.color.transparent
                )
            )
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Passes null instead of convertView, so every drop-down row is inflated anew and none
            // is reused.
            val view = super.getDropDownView(position, null, parent)
            val item = view.findViewById<TextView>(R.id.dropDownTextView)
            item?.setTextColor(ContextCompat.getColor(context, R.color.TextDark))

            return view
        }
    }
}
