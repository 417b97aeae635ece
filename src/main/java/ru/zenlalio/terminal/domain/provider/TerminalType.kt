/*
 * Describes which kind of terminal to build, together with the data and event channels that
 * terminal will use. The sealed base stores all four values as read-only properties. The seven
 * nested subclasses add nothing and only forward their constructor arguments. The subclass itself
 * is therefore the selector that TerminalProvider.createTerminal matches on.
 */
package ru.zenlalio.terminal.domain.provider

import io.reactivex.subjects.PublishSubject

import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalBean

/**
 * Every subclass must supply all four values, even when the matching factory reads only some of
 * them. The transaction and connection subjects have the same type, so swapping those two
 * arguments still compiles and silently routes events to the wrong channel.
 */
sealed class TerminalType(
    val terminalBean: TerminalBean,
    val terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
    val terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
    val terminalActionSubject: PublishSubject<TerminalAction>
) {

    class Ucs(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)

    class Ingenico(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)

    class Sberbank(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)

    /**
     * For this kind, the bean's iface must be Bluetooth, LAN/Wi-Fi or USB; any other value makes
     * the provider return null instead of a terminal.
     */
    class DualConnector(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)

    class Castles(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)

    /**
     * A TerminalBean is still required here and for SkyPos, but the provider never reads it for
     * these two kinds. It uses their action subject instead.
     */
    class SigmaPay(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)

    class SkyPos(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ) : TerminalType(terminalBean, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject)
}
