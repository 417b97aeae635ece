/*
 * Base presenter for a payment-result screen: subclasses route progress, success and error events
 * into the three handlers, which push the matching state to the view. Success records the status,
 * shows the operation and starts a timer that closes the flow. Errors become a message pair from
 * the first mapper that recognises them, or from a generic string.
 */
package ru.altevel.payment.presentation.presenter

import androidx.annotation.CallSuper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.exception.TerminalErrorMapper
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.mapper.FauErrorMapper
import ru.altevel.maindata.payment.PayFlowStatus
import ru.altevel.payment.R
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IBaseDoneView

/**
 * Delay before the success screen closes itself.
 */
const val AUTO_EXIT_FRAGMENT_TIME_MS = 5000L

abstract class BaseDonePresenter<T : IBaseDoneView>(
        private val manager: PayFlowManager,
        private val resourceProvider: ResourceProvider
) : BasePresenter<T>() {

    /**
     * Starts as CLOSE, and in this class only handleSuccess changes it.
     */
    protected var currentPaymentStatus: PayFlowStatus = PayFlowStatus.CLOSE

    protected open fun handleProgress() {
        viewState.setProgressState()
    }

    /**
     * Overrides must call super so that the status, the success view and the auto-close still
     * happen.
     */
    @CallSuper
    protected open fun handleSuccess(result: PaymentDataResult.Success<*>) {
        currentPaymentStatus = PayFlowStatus.SUCCESSFUL_PAYMENT

        // When the result carries no TerminalOperation, the screen shows PAYMENT.
        val operation = result.dataResult as? TerminalOperation ?: TerminalOperation.PAYMENT
        viewState.setSuccessState(operation)

        autoCloseFragment()

        // In testing mode, this counts the payment and stamps the time it finished.
        if (IBuildInfoProvider.isInTesting()) {
            IBuildInfoProvider.testingParams!!.currentPaymentNumber += 1
            IBuildInfoProvider.testingParams?.lastPaymentTs = System.currentTimeMillis()
        }
    }

    @CallSuper
    protected open fun handleError(throwable: Throwable) {
        // The exception is logged at info level first. Because the sequence is lazy,
        // TerminalErrorMapper is not called once FauErrorMapper returns a non-null pair.
        val pair = timber().i(throwable.toString()).let {
            // first mapper that recognizes the error wins
            listOf(
                    FauErrorMapper(resourceProvider),
                    TerminalErrorMapper(resourceProvider)
            ).asSequence()
                    .map { mapper -> mapper.map(throwable) }
                    .mapNotNull { item -> item }
                    .firstOrNull()
        }

        //если пришел REFUND то ONLY_BACK
        val onlyBack: Boolean = throwable is TerminalError && throwable.operation == TerminalOperation.REFUND

        // If no mapper matches, the message is common_error with a null second value.
        viewState.showErrorState(pair
                ?: resourceProvider.getString(R.string.common_error)
                        .let {
                            Pair(it, null)
                        }, onlyBack)
    }

    fun closePaymentFlow() {
        viewState.close()
    }

    protected fun autoCloseFragment() {
        // The timer waits on the io scheduler and delivers on the main thread. It is registered
        // with untilDetach.
        Observable.timer(AUTO_EXIT_FRAGMENT_TIME_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeMain()
                .subscribe { closePaymentFlow() }
                .untilDetach()
    }

}
