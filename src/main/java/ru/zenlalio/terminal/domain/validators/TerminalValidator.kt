/*
 * Decides whether the current terminal may be used and whether it supports a menu command,
 * returning a status with a string resource id describing any error. A StandalonePos terminal
 * always passes; any other type must exist and must have no unfinished transaction.
 */
package ru.zenlalio.terminal.domain.validators

import javax.inject.Inject
import ru.zenlalio.terminal.R
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.di.PerApp

@PerApp
class TerminalValidator @Inject constructor(private val terminalManager: TerminalManager) {

    fun validateCurrentTerminal(): Result {
        when (terminalManager.getPosTerminalType()) {
            ReaderType.StandalonePos -> return Result(Status.STATUS_OK)
            else -> {
            }
        }
        return when {
            !terminalManager.isCurrentTerminalExists -> {
                Result(Status.ERROR, R.string.settings_terminal_error_connection)
            }
            else -> validateConnectedTerminal()
        }
    }

    /**
     * Only HAS_TRANSACTION fails; NOT_READY and every other state pass.
     */
    fun validateConnectedTerminal(): Result {
        val terminalState = terminalManager.terminalState
        return when (terminalState) {
            TerminalState.HAS_TRANSACTION -> Result(Status.ERROR, R.string.settings_terminal_error_transaction_not_finished)
            else -> Result(Status.STATUS_OK)
        }
    }

    /**
     * Support is checked only after the terminal checks pass, so an unsupported command on a
     * missing terminal reports the connection error instead.
     */
    fun checkMenuCommandSupport(menuCommand: TerminalMenuCommand): Result {
        var result = validateCurrentTerminal()
        if (result.status == Status.STATUS_OK) {
            result = if (terminalManager.supportedMenuCommands.contains(menuCommand)) {
                Result(Status.STATUS_OK)
            } else {
                Result(Status.ERROR, R.string.settings_terminal_menu_command_is_not_supported)
            }
        }
        return result
    }

    enum class Status {
        STATUS_OK, ERROR
    }

    /**
     * errorMessage is a string resource id; every STATUS_OK result here keeps the default of -1.
     */
    data class Result(val status: Status, val errorMessage: Int = -1)

}
