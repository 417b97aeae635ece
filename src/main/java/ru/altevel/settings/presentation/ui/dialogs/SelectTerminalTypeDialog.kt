/*
 * Asks which terminal software is in use and passes the matching SelectedTerminal to the callback
 * when OK is pressed. OK starts disabled, and the checked-change listener set in render enables it
 * as soon as any button is checked. The OK handler maps the checked button's id to an enum value
 * and then closes the dialog.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogSelectTerminalTypeBinding

private const val NO_BUTTON_SELECTED = -1

class SelectTerminalTypeDialog(
    context: Context,
    private val selectedTerminal: (SelectedTerminal) -> Unit
) : BaseQaslDialog(context) {

    override val contentLayout: Int = R.layout.dialog_select_terminal_type

    private lateinit var binding: DialogSelectTerminalTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectTerminalTypeBinding.bind((requireNotNull(view)))
    }

    override fun render() {
        setTitle(R.string.terminal_software_dialog_header)
        setText(R.string.terminal_software_question)
        // Every change of selection enables OK, and nothing in this class disables it again.
        binding.terminalTypeGroup.setOnCheckedChangeListener { _, _ -> setOkButtonEnabled() }
        setOkButton(R.string.apply) {
            if (binding.terminalTypeGroup.checkedRadioButtonId != NO_BUTTON_SELECTED) {
                // Any checked button other than the Sberbank and UCS ones maps to OTHER.
                when (binding.terminalTypeGroup.checkedRadioButtonId) {
                    binding.sberbankTerminal.id -> selectedTerminal.invoke(SelectedTerminal.SBERBANK)
                    binding.ucsTerminal.id -> selectedTerminal.invoke(SelectedTerminal.UCS)
                    else -> selectedTerminal.invoke(SelectedTerminal.OTHER)
                }
                dismiss()
            }
        }
        // Enabled once a terminal type is checked
        setOkButtonDisabled()
        setCancelButton(R.string.settings_button_cancel)
    }

    /**
     * Values passed to the callback.
     */
    enum class SelectedTerminal {
        SBERBANK,
        UCS,
        OTHER
    }
}
