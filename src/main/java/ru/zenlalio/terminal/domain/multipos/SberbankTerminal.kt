/*
 * Binds the shared MultiPosTerminal flow to one driver mode and reader type, with only the
 * connection check and service menu as menu commands. All connection, transaction and state
 * handling is inherited from the base class.
 */
package ru.zenlalio.terminal.domain.multipos

import android.content.Context

import com.dorrania.multipos.Mode

import io.reactivex.subjects.PublishSubject

import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand

/**
 * Sberbank terminal based on MultiPos.
 */
class SberbankTerminal(
        appContext: Context,
        deviceId: String,
        transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        connectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        usbHelper: UsbHelper

) : MultiPosTerminal(appContext, deviceId, transactionSubject, connectionSubject, usbHelper){

    /**
     * Handed to the driver by startInitTerminal on every connect, before the driver starts.
     */
    override val mode: Mode
        get() = Mode.SBERBANK
    override fun getType(): ReaderType =
        ReaderType.SberbankTerminal
    /**
     * DEVICE_ACTIVATION is absent, so executeMenuCommand logs it as unsupported and does nothing
     * for this terminal.
     */
    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> =
        listOf(TerminalMenuCommand.CHECK_CONNECTION, TerminalMenuCommand.SHOW_SERVICE_MENU)
}
