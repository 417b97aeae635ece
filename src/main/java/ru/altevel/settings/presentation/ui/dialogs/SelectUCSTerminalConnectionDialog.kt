/*
 * Chooses how a UCS terminal connects, either over PPP, over RS or through a network address and
 * port, and passes that choice to selectConnection as a string. onCreate binds the view and
 * registers a checked-change listener that enables OK and shows the address and port fields only
 * for the network option. render sets up the texts, starts with OK disabled, and wires OK to send
 * "PPP", "RS" or "address:port" before closing.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogSelectUcsTerminalConnectionBinding

private const val NO_BUTTON_SELECTED = -1

class SelectUCSTerminalConnectionDialog(
    context: Context,
    private val selectConnection: (String) -> Unit,
) : BaseQaslDialog(context) {

    override val contentLayout: Int = R.layout.dialog_select_ucs_terminal_connection
    private lateinit var binding: DialogSelectUcsTerminalConnectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectUcsTerminalConnectionBinding.bind((requireNotNull(view)))

        // Registered here so the field visibility follows every change of selection.
        binding.terminalTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onConnectionChanged(checkedId)
        }
    }

    // Address and port fields are only needed for a network connection
    private fun onConnectionChanged(checkedId: Int) {
        setOkButtonEnabled()
        // Any id other than the PPP and RS buttons counts as a network connection and shows both
        // fields.
        when (checkedId) {
            binding.pppConnection.id,
            binding.rsConnection.id,
            -> {
                binding.ipAddress.viewGone()
                binding.port.viewGone()
            }

            else -> {
                binding.ipAddress.viewVisible()
                binding.port.viewVisible()
            }
        }
    }

    override fun render() {
        setTitle(R.string.terminal_connection_title)
        setText(R.string.terminal_connection_text)
        setOkButton(R.string.apply) {
            if (binding.terminalTypeGroup.checkedRadioButtonId != NO_BUTTON_SELECTED) {
                // For the network option the two fields are joined with a colon, so host "host"
                // and port "9000" give "host:9000". The text is passed as typed, without any
                // check.
                when (binding.terminalTypeGroup.checkedRadioButtonId) {
                    binding.pppConnection.id -> selectConnection.invoke("PPP")
                    binding.rsConnection.id -> selectConnection.invoke("RS")
                    else -> selectConnection.invoke("${binding.ipAddress.text}:${binding.port.text}")
                }
                dismiss()
            }
        }
        // OK stays disabled until onConnectionChanged runs for the first checked button.
        setOkButtonDisabled()
        setCancelButton(R.string.settings_button_cancel)
    }
}
