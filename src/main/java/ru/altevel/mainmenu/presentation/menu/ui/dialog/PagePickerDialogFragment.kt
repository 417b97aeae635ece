/*
 * Shows a NumberPicker dialog for choosing a page from 1 to maxValue, starting at currentValue.
 * When the done button is pressed, it hands the chosen page back as a string through
 * PickerSelectedValueCallBack.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import android.content.Context
import android.widget.NumberPicker
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.mainmenu.R

class PagePickerDialogFragment(
    context: Context,
    val currentValue: String,
    private val maxValue: String,
    private val pickerSelectedValueCallBack: PickerSelectedValueCallBack
) : BaseQaslDialog(context) {

    override val contentLayout: Int?
        get() = R.layout.fragment_number_picker

    override fun render() {
        setTitle(R.string.select_page)

        view?.apply {
            val picker = findViewById<NumberPicker>(R.id.numberPicker)
            // Focus is blocked for the picker and its children, so its inner text field cannot
            // take focus and values change only by scrolling.
            picker.isFocusable = false
            picker.isFocusableInTouchMode = false
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

            picker.minValue = 1
            // Both strings must parse as integers; otherwise toInt throws NumberFormatException
            // during render.
            picker.maxValue = maxValue.toInt()
            picker.value = currentValue.toInt()

            setOkButton(R.string.action_btn_done) {
                // The analytics event fires only when the page changed, but the callback runs
                // either way.
                if (currentValue.toInt() != picker.value)
                    SigmaAnalytics.usePagePicker()
                pickerSelectedValueCallBack.value(picker.value.toString())
            }
            setCancelButton(R.string.action_btn_cancel)
        }
    }
}
