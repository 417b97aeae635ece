/*
 * Adapts an SDK-backed card terminal to the generic Terminal contract. Each operation builds a
 * request object, such as Login, Purchase or GetReport, runs it through subscribeIO and turns what
 * it emits into progress items. Login results go to connectionSubject. Payment, refund, reversal
 * and shift-report results go to transactionSubject. Non-success actions are forwarded to
 * actionSubject. The only mutable state is the atomic terminal state: it starts NOT_READY and
 * changes on each connect result, so connect has to succeed before getTerminalState reports READY.
 */
package ru.zenlalio.terminal.domain.sigmapay

import android.content.Context

import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.model.Report
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalActionSuccess
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber

class SigmaPayTerminal(
    val appContext: Context,

    val transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
    val connectionSubject: PublishSubject<TerminalTransactionProgressItem>,
    val actionSubject: PublishSubject<TerminalAction>, // для кастомной обработки команд
) : Terminal() {

    // в этом состоянии мы еще только настраиваем терминал и он не готов к использованию из кассы
    private val currentTerminalState = AtomicReference(TerminalState.NOT_READY)

    /**
     * Runs once per instance, at construction, so the SDK is bound before any connect or
     * transaction call can reach it.
     */
    init {
        // биндим сдк
        SdkEngine.bind(appContext)

        timber().d("SIGMA5PAY init")
    }


    override fun connect(login: String, password: String) {
        // отправляем логин
        timber().d("SIGMA5PAY connect $login")
        // Login emits the device serial number on success. The success path sets READY, and the
        // error path emits a CONNECTION error and sets NOT_READY.
        Login(login, password).subscribeIO().subscribe(
            { sn -> notifyOnConnectionSuccess(sn) },
            { e -> notifyOnConnectionFail(e) }
        )
    }

    override fun disconnect() {
        timber().d("SIGMA5PAY disconnect")
    }

    override fun interruptTransaction() {
        timber().d("SIGMA5PAY interruptTransaction")
    }

    override fun getType(): ReaderType {
        timber().d("SIGMA5PAY getType")
        return ReaderType.SigmaPay
    }

    override fun isConnected(): Boolean {
        timber().d("SIGMA5PAY isConnected")
        return true
    }

    override fun getTerminalState(): TerminalState {
        timber().d("SIGMA5PAY getTerminalState")
        // возвращаем READY когда считаем что готовы к основной работе
        return currentTerminalState.get()
    }

    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> {
        timber().d("SIGMA5PAY getSupportedMenuCommands")
        // список комманд доступных в меню
        return emptyList()
    }

    override fun executeMenuCommand(command: TerminalMenuCommand) {
        timber().d("SIGMA5PAY executeMenuCommand")
    }

    override fun needToProcessLibraryPermission(): Boolean {
        timber().d("SIGMA5PAY needToProcessLibraryPermission")
        return false
    }

    override fun startPaymentTransaction(amount: BigDecimal) {
        timber().d("SIGMA5PAY startPaymentTransaction")
        // Every action Purchase emits goes through handleAction. A failure becomes a TRANSACTION
        // error item on transactionSubject.
        Purchase(amount).subscribeIO().subscribe(
            { next -> handleAction(next) },
            { e ->
                timber().e(e)
                notifyOnTransactionFail(e)
            }
        )
    }

    override fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        timber().d("SIGMA5PAY startRefundTransaction")
        // When rrnCode is null, no request is started and nothing is emitted on any subject, so
        // callers get no success or error item.
        rrnCode?.let {
            Refund(rrnCode, amount).subscribeIO().subscribe(
                { next -> handleAction(next) },
                { error -> notifyOnTransactionFail(error) }
            )
        }
    }

    override fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        timber().d("SIGMA5PAY startCancelTransaction")
        rrnCode?.let {
            // Reversal is built from the reference alone; the amount argument is not passed to it.
            Reversal(rrnCode).subscribeIO().subscribe(
                { next -> handleAction(next) },
                { error -> notifyOnTransactionFail(error) }
            )
        }
    }

    private fun handleAction(action: TerminalAction) {
        timber().i("SIGMA5PAY handleState $action")
        // Only a TerminalActionSuccess finishes the transaction, as a success item carrying its
        // rrn. Any other action goes unchanged to actionSubject for custom handling.
        if (action is TerminalActionSuccess) {
            notifyOnTransactionSuccess(rrn = action.rrn)
        } else {
            actionSubject.onNext(action)
        }
    }

    override fun startCloseShiftTransaction(openTime: Long, closeTime: Long) {
        timber().d("SIGMA5PAY startCloseShiftTransaction")
        // openTime and closeTime are taken as epoch milliseconds by Date(long). The resulting
        // Report fills the success item's report field, and its transaction reference stays null.
        GetReport(Date(openTime), Date(closeTime)).subscribeIO().subscribe(
            { next -> notifyOnTransactionSuccess(report = next) },
            { error -> notifyOnTransactionFail(error) }
        )
    }

    private fun notifyOnTransactionProgress(message: String) {
        transactionSubject.onNext(TerminalTransactionProgressItem.createProgressItem(message))
    }

    private fun notifyOnTransactionFail(throwable: Throwable) {
        val message = throwable.message
        // code is null for anything that is not a TerminalError. A null message becomes an empty
        // string, so PosTerminalError always gets a non-null text.
        val code = (throwable as? TerminalError)?.code
        timber().i("SIGMA5PAY notifyOnTransactionFail $message $code")
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createErrorItem(
                PosTerminalError(PosTerminalErrorType.TRANSACTION, message.orEmpty(), code)
            )
        )
    }

    /**
     * Each caller fills one field: payments pass rrn, the shift close passes report.
     */
    private fun notifyOnTransactionSuccess(
        rrn: String? = null,
        report: Report? = null,
    ) {
        timber().i("SIGMA5PAY notifyOnTransactionSuccess rnn=$rrn report=$report")
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createSuccessItem(
                PosTerminalResponse(
                    transactionReference = rrn,
                    report = report,
                )
            )
        )
    }

    private fun notifyOnConnectionSuccess(serialNumberOfDevice: String) {
        timber().i("SIGMA5PAY notifyOnConnectionSuccess")
        connectionSubject.onNext(
            TerminalTransactionProgressItem.createSuccessItem(
                PosTerminalResponse(
                    sn = serialNumberOfDevice,
                )
            )
        )
        // The state is set after onNext. A PublishSubject subscriber that reads getTerminalState
        // synchronously inside its callback still sees the previous state.
        currentTerminalState.set(TerminalState.READY)
    }

    private fun notifyOnConnectionFail(throwable: Throwable) {
        val message = throwable.message
        val code = (throwable as? TerminalError)?.code
        timber().i("SIGMA5PAY notifyOnConnectionFail, message - $message, code - $code")
        connectionSubject.onNext(
            TerminalTransactionProgressItem.createErrorItem(
                PosTerminalError(PosTerminalErrorType.CONNECTION, message.orEmpty(), code)
            )
        )
        // This resets the state even after an earlier successful connect. For example, READY from
        // a first login becomes NOT_READY when a second login fails.
        currentTerminalState.set(TerminalState.NOT_READY)
    }
}
