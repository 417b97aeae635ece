/*
 * Asks for an RRN string and hands it to the action callback. Callers may set title, hint,
 * minLength and maxLength before render reads them. OK starts disabled, and a text watcher enables
 * it once the length reaches minLength. OK then passes the text to action and dismisses.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import androidx.annotation.StringRes
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.utils.EmptyTextWatcher
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogPrintSlipByRrnBinding

class PrintSlipByRrnDialog(context: Context, private val action: (rrn: String) -> Unit) :
    BaseQaslDialog(context) {
    override val contentLayout: Int = R.layout.dialog_print_slip_by_rrn
    private lateinit var binding: DialogPrintSlipByRrnBinding

    @StringRes
    var dialogTitle: Int = R.string.print_slip_enter_rrn

    @StringRes
    var rrnHint: Int = R.string.print_slip_skypos_enter_rrn_hint
    /**
     * This is an inclusive lower bound for enabling OK. With the default of 0, any edit enables
     * it, even clearing the field.
     */
    var minLength: Int = 0
    var maxLength: Int = 12

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPrintSlipByRrnBinding.bind(view!!)
    }

    override fun render() {
        setTitle(dialogTitle)

        binding.rrnLastDigits.apply {
            setMaxLength(maxLength)
            setHintText(rrnHint)
        }

        setOkButton(R.string.ok) {
            action(binding.rrnLastDigits.text)
            dismiss()
        }
        // OK stays disabled until the first text change, even when minLength is 0.
        setOkButtonDisabled()

        setCancelButton(R.string.cancel) {
            dismiss()
        }

        binding.rrnLastDigits.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than <, so a null Editable counts as length 0. With
                // minLength 4, three characters disable OK and four enable it.
                if (s?.length ?: 0 < minLength) {
                    setOkButtonDisabled()
                } else {
                    setOkButtonEnabled()
                }
            }
        })
    }
}
