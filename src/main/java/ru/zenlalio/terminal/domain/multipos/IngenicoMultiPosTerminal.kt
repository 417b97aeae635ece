/*
 * Binds the shared MultiPosTerminal flow to one driver mode and reader type, and allows the
 * connection check, service menu and device activation menu commands. Connection, transactions and
 * state tracking all come from the base class.
 */
package ru.zenlalio.terminal.domain.multipos

import android.content.Context

import com.dorrania.multipos.Mode

import io.reactivex.subjects.PublishSubject

import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.utils.extensions.timber

class IngenicoMultiPosTerminal(
        appContext: Context,
        transactionSubject : PublishSubject<TerminalTransactionProgressItem>,
        connectionSubject : PublishSubject<TerminalTransactionProgressItem>,
        usbHelper: UsbHelper,
        deviceId: String
) : MultiPosTerminal(appContext, deviceId, transactionSubject, connectionSubject, usbHelper){

    /**
     * startInitTerminal passes this to the driver on each connect, before the driver is started.
     */
    override val mode: Mode
        get() = Mode.INGENICO

    /**
     * Logs the reader type on every call, as a side effect of returning it.
     */
    override fun getType(): ReaderType =
        ReaderType.InjenicoTermialMulipos
                .also { timber().i("readerType - $it")}

    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> =
        listOf(TerminalMenuCommand.CHECK_CONNECTION, TerminalMenuCommand.SHOW_SERVICE_MENU, TerminalMenuCommand.DEVICE_ACTIVATION)
}
