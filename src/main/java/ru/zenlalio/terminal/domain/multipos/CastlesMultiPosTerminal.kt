/*
 * Binds the shared MultiPosTerminal connection and transaction flow to one driver mode and reader
 * type. It also offers three menu commands: connection check, service menu and device activation.
 * Everything else is inherited; the base class only reads the three members overridden here.
 */
package ru.zenlalio.terminal.domain.multipos

import android.content.Context

import com.dorrania.multipos.Mode

import io.reactivex.subjects.PublishSubject

import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand

class CastlesMultiPosTerminal(appContext: Context,
                              transactionSubject : PublishSubject<TerminalTransactionProgressItem>,
                              connectionSubject : PublishSubject<TerminalTransactionProgressItem>,
                              usbHelper: UsbHelper,
                              deviceId: String
) : MultiPosTerminal(appContext, deviceId, transactionSubject, connectionSubject, usbHelper){
    /**
     * Read once per connect by startInitTerminal, which hands it to the driver before the driver
     * is started.
     */
    override val mode: Mode
        get() = Mode.SKYPOS
    override fun getType(): ReaderType =
        ReaderType.Castles

    /**
     * executeMenuCommand checks this list first, so any command missing from it is only logged and
     * never reaches the driver.
     */
    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> =
        listOf(TerminalMenuCommand.CHECK_CONNECTION, TerminalMenuCommand.SHOW_SERVICE_MENU, TerminalMenuCommand.DEVICE_ACTIVATION)

}
