/*
 * Shows a form asking for name, phone, email and city to leave a hardware request. Pressing OK
 * runs isValid, which clears all errors and then marks every failing field. Only when every field
 * passes does it invoke applyAction with the constructor's mode and the four entered texts, in
 * that order, and close. Otherwise the dialog stays open because OK does not dismiss on its own.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.utils.Validator
import ru.altevel.base.utils.isPhoneValid
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogLeaveHardwareRequestBinding

/**
 * Dialog that collects contact data for a hardware request
 */
class LeaveHardwareRequestDialog(
    context: Context,
    private val mode: SettingsEmptyView.Mode,
    private val applyAction: (SettingsEmptyView.Mode, String, String, String, String) -> Unit,
    private val isKirgizia: Boolean
) : BaseQaslDialog(context) {

    override val contentLayout: Int = R.layout.fragment_dialog_leave_hardware_request

    private lateinit var binding: FragmentDialogLeaveHardwareRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created from the dialog's inflated view, and every later field access
        // goes through it.
        binding = FragmentDialogLeaveHardwareRequestBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.leave_hardware_request_title)
        setCancellable(true)
        setDismissOnOkButton(false)
        // Dismissal is done manually inside this handler, and only after applyAction has run on
        // valid input.
        setOkButton(R.string.leave_hardware_request_button) {
            if (isValid()) {
                applyAction.invoke(
                    mode,
                    binding.nameEditText.text,
                    binding.phoneEditText.text,
                    binding.emailEditText.text,
                    binding.cityEditText.text
                )
                dismiss()
            }
        }
    }

    /**
     * Highlight edit text with an error message
     * @param editText which will be highlighted
     */
    private fun highlightEditText(editText: QaslFloatingEditText) {
        // Several fields may fail in one pass, and each requests focus in turn, so the last
        // failing field in check order (name, city, phone, email) ends up focused.
        editText.requestFocus()
        val errorMessage = context.resources.getString(R.string.field_cannot_be_empty)
        editText.setError(errorMessage)
    }

    /**
     * Validates entered values and returns result
     * @return true if entered credentials are valid, else false
     */
    private fun isValid(): Boolean {
        var result = true

        binding.nameEditText.setError("")
        binding.phoneEditText.setError("")
        binding.emailEditText.setError("")
        binding.cityEditText.setError("")

        if (binding.nameEditText.text.isEmpty()) {
            highlightEditText(binding.nameEditText)
            result = false
        }

        if (binding.cityEditText.text.isEmpty()) {
            highlightEditText(binding.cityEditText)
            result = false
        }

        // The country code both prefixes the stored number and is passed on to isPhoneValid
        // through isKirgizia.
        val phoneCode = if (isKirgizia) "+996" else "+7"
        if (!binding.phoneEditText.text.startsWith(phoneCode)) {
            // The prefix is written back into the field, so the user sees it. For example,
            // "9001234567" becomes "+79001234567" when isKirgizia is false.
            binding.phoneEditText.text = phoneCode + binding.phoneEditText.text
        }
        // After the prefix has been added, the text equals phoneCode exactly when the user typed
        // nothing, which is how an empty phone is detected.
        if (binding.phoneEditText.text.isEmpty() || binding.phoneEditText.text == phoneCode) {
            highlightEditText(binding.phoneEditText)
            result = false
        } else if (!isPhoneValid(binding.phoneEditText.text, isKirgizia)) {
            binding.phoneEditText.requestFocus()
            binding.phoneEditText.setError(context.resources.getString(R.string.client_dialog_fragment_invalid_phone))
            result = false
        }

        // Empty and malformed emails share the same invalid-email message rather than the
        // empty-field one.
        if (binding.emailEditText.text.isEmpty() || !Validator.isEmailValid(binding.emailEditText.text)) {
            binding.emailEditText.requestFocus()
            binding.emailEditText.setError(context.resources.getString(R.string.client_dialog_fragment_invalid_email))
            result = false
        }

        return result
    }
}
