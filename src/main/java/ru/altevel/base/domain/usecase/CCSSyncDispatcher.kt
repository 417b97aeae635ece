/*
 * Queues sync commands and works through them, turning each one into a Completable that either
 * sends local data or runs a REST sync. handle() is the entry point: write commands go straight to
 * SaveDataUseCase, and all other commands wait until syncronize() polls them. Each subscription
 * joins one CompositeDisposable, so stopSyncronization() cancels whatever is still running.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ru.altevel.base.data.mqtt.exception.MqttNotConnectedException
import ru.altevel.base.data.network.model.CCSCommand
import ru.altevel.base.data.network.model.CCSPriorityQueue
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber
import timber.log.Timber
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException

@PerApp
class CCSSyncDispatcher @Inject constructor(
        private val restSyncUseCase: IRestSyncUseCase,
        private val writeDataUseCase: SaveDataUseCase,
        private val sendDataUseCase: SendDataUseCase
) {
    private val ccsPriorityQueue = CCSPriorityQueue()
    private val disposable = CompositeDisposable()

    /**
     * Single.just and Completable.fromAction run synchronously on subscribe, so any command that
     * handleReceiveCommand puts back into the queue is drained by this same loop.
     */
    fun syncronize() {
        while (!ccsPriorityQueue.isEmpty()) {
            Single.just(ccsPriorityQueue.poll())
                    .flatMapCompletable { command ->
                        Timber.d("take command " + command)
                        when (command) {
                            is CCSCommand.SendCommand -> {
                                sendDataUseCase.sendData()
                            }
                            is CCSCommand.ReceiveCommand -> {
                                handleReceiveCommand(command)
                            }
                            else -> Completable.complete()
                        }
                    }.subscribe({}, { e ->
                        if (e is SSLProtocolException) {
                            // Errors never reach the caller. SSL failures are logged by message
                            // only, MqttNotConnectedException is dropped without a log line, and
                            // every other error is logged with its stack trace.
                            timber().e("SSLProtocolException" + e.message)
                        } else if (e is SSLHandshakeException) {
                            timber().e("SSLHandshakeException" + e.message)
                        } else if (e !is MqttNotConnectedException) {
                            timber().e(e)
                        }

                    })
                    .addTo(disposable)
        }
    }

    /**
     * When local data is pending, an unhandled receive is deferred: a SendCommand is queued, and
     * the same command is queued again with handled=true. When it is polled again, it falls
     * through to restSyncUseCase.sync(). With no pending data, the sync runs at once.
     */
    private fun handleReceiveCommand(command: CCSCommand): Completable {
        return if (!command.handled && sendDataUseCase.hasDataToSend()) {
            Completable.fromAction {
                ccsPriorityQueue.add(CCSCommand.SendCommand)
                command.handled = true
                ccsPriorityQueue.add(command)
            }
        } else {
            restSyncUseCase.sync()
                    .ignoreElement()
        }
    }

    fun stopSyncronization() {
        writeDataUseCase.stopSyncronization()

        disposable.clear()
    }

    fun handle(command: CCSCommand) {
        if (command is CCSCommand.WriteCommand) {
            writeDataUseCase.saveData(command.changes)
        } else {
            ccsPriorityQueue.add(command)
        }
    }
}
