/*
 * Edits three integer settings of a printer's DeviceBean. The fields are filled from the bean, and
 * on save each field must parse as an Int. The parsed values are written into the same bean passed
 * to the constructor, which then goes to configListener before the dialog closes. Because
 * automatic dismissal on OK is turned off, invalid input leaves the dialog open with the bad
 * fields marked.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogSettingsConfigPrinterBinding
import ru.altevel.settings.presentation.contract.PrinterConfigListener

class ConfigPrinterDialog(
    context: Context,
    private val printerBean: DeviceBean,
    private val configListener: PrinterConfigListener,
) : BaseQaslDialog(context) {

    @LayoutRes
    override val contentLayout = R.layout.fragment_dialog_settings_config_printer

    private lateinit var binding: FragmentDialogSettingsConfigPrinterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentDialogSettingsConfigPrinterBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.fragment_dialog_settings_config_printer_label)
        initInputFields()
        // Needed so that invalid input keeps the dialog open, since dismiss is called only after a
        // successful save.
        setDismissOnOkButton(false)
        setOkButton(R.string.settings_button_save) {
            // Validation must come first because getChangedBean uses toInt, which throws
            // NumberFormatException on text such as "12a" or "".
            if (isValid()) {
                configListener.onConfigSave(getChangedBean())
                dismiss()
            }
        }
        setCancelButton(R.string.settings_button_cancel)
    }

    private fun highlightEditText(editText: QaslFloatingEditText) {
        editText.requestFocus()
        // A field that is not empty holds no whole number that fits an Int.
        val errorRes = if (editText.text.isEmpty()) R.string.field_cannot_be_empty else R.string.illegal_value
        val errorString = context.resources.getString(errorRes)
        editText.setError(errorString)
    }

    private fun initInputFields() {
        binding.encodeEditText.text = printerBean.codePage.toString()
        binding.beltWidthEditText.text = printerBean.beltWidth.toString()
        binding.bottomFeedEditText.text = printerBean.bottomFeedInLines.toString()
    }

    /**
     * Mutates and returns the constructor's bean rather than a copy, so any holder of that object
     * sees the new values even before the listener runs.
     */
    private fun getChangedBean(): DeviceBean {
        printerBean.run {
            codePage = binding.encodeEditText.text.toInt()
            beltWidth = binding.beltWidthEditText.text.toInt()
            bottomFeedInLines = binding.bottomFeedEditText.text.toInt()
        }
        return printerBean
    }

    /**
     * All three checks run without an early return, so every invalid field is marked. Each highlight
     * requests focus, so focus ends on the last invalid field checked.
     */
    private fun isValid(): Boolean {
        var isCorrect = true
        // Old errors are cleared first so that a field fixed since the last attempt loses its
        // marker.
        binding.encodeEditText.setError("")
        binding.beltWidthEditText.setError("")
        binding.bottomFeedEditText.setError("")
        // An entry of "" is marked as empty, while "abc" or "99999999999" is marked as an illegal
        // value.
        if (binding.encodeEditText.text.toIntOrNull() == null) {
            highlightEditText(binding.encodeEditText)
            isCorrect = false
        }
        if (binding.beltWidthEditText.text.toIntOrNull() == null) {
            highlightEditText(binding.beltWidthEditText)
            isCorrect = false
        }
        if (binding.bottomFeedEditText.text.toIntOrNull() == null) {
            highlightEditText(binding.bottomFeedEditText)
            isCorrect = false
        }
        return isCorrect
    }
}
