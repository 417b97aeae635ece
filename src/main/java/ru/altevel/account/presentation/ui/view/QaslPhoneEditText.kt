/*
 * Sets up a floating text field for phone input: setup picks a country prefix and length limit,
 * switches the inner field to the phone keyboard and attaches PhoneTextWatcher. The watcher
 * reformats typed text with formatPhone and puts the prefix back whenever the text gets shorter
 * than it.
 */
package ru.altevel.account.presentation.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

import ru.altevel.base.presentation.ui.views.inputcontrols.ExtendedEditText
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.presentation.utils.EmptyTextWatcher
import ru.altevel.base.utils.formatPhone
import ru.altevel.account.R

class QaslPhoneEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : QaslFloatingEditText(context, attrs, defStyleAttr) {

    /**
     * @param isKirgizia - flag, indicating Kyrgyzstan phone number
     */
    fun setup(isKirgizia: Boolean) {
        val prefix = if (isKirgizia) "+996" else "+7"
        val maxLength = if (isKirgizia) 15 else 16
        val input = findViewById<ExtendedEditText>(R.id.textInputEditText)
        input.inputType = InputType.TYPE_CLASS_PHONE
        setStaticText(prefix)
        setMaxLength(maxLength)

        input.addTextChangedListener(PhoneTextWatcher(input, isKirgizia, prefix))
    }

    /**
     * PhoneTextWatcher - format field
     */
    class PhoneTextWatcher(private val phoneEditText: EditText, private val isKirgizia: Boolean, private val phoneMask: String) : EmptyTextWatcher() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // The setText calls below would fire onTextChanged again, so the watcher detaches
            // itself first to avoid recursion.
            phoneEditText.removeTextChangedListener(this)
            val length = s?.length ?: 0
            // Only pure insertions (count > 0, before == 0) are reformatted; deletions and
            // replacements keep the text as it is, so deleting a formatting character is not
            // immediately undone.
            val phone = if (count > 0 && before == 0)
                formatPhone(phoneEditText.text.toString(), isKirgizia)
            else
                s?.toString() ?: ""

            phoneEditText.setText(phone)

            // For example, with the "+7" prefix, deleting down to "+" gives length 1 < 2, so the
            // field is reset to "+7" and the cursor goes to index 2.
            if (length < phoneMask.length) {
                phoneEditText.setText(phoneMask)
                phoneEditText.setSelection(length + 1)
            } else {
                phoneEditText.setSelection(phone.length)
            }

            // Reattached last so the next user edit is handled again.
            phoneEditText.addTextChangedListener(this)
        }
    }

}
