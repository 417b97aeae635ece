/*
 * Serializes show and hide requests for a hint so that only one run of operations is active at a
 * time. Each call appends to a copy-on-write queue and then tries to start, and the policy decides
 * whether a run may start or continue. A show posts to the handler and then to the hint's view. A
 * hide posts to the handler, and when its animation ends processNext takes the next queued
 * operation or returns to IDLE. Only the end of a hide advances the queue; a show leaves the state
 * EXECUTING.
 */
package com.belritra.datacapture.core.internal.module.ui.hint

import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenter
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

public class HintPresenter(
    hintHolder: HintHolder,
    private val operationsHandler: HintOperationsPolicy,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : NativeHintPresenter() {

    enum class State {
        IDLE,
        EXECUTING
    }

    sealed class Operation {
        data class Show(val hint: String) : Operation()
        object Hide : Operation()
    }

    /**
     * The holder is held weakly, so the presenter does not keep it alive. Once it is collected,
     * posted shows and hides do nothing, and processNext is never reached.
     */
    private val holder = WeakReference(hintHolder)
    /**
     * showHint and hideHint append outside the synchronized methods, so the list must tolerate
     * concurrent writes.
     */
    private val queue: MutableList<Operation> = CopyOnWriteArrayList()
    private var state = State.IDLE

    override fun showHint(hint: String) {
        queue += Operation.Show(hint)
        tryExecute()
    }

    override fun hideHint() {
        queue += Operation.Hide
        tryExecute()
    }

    // Starts the next queued operation only when nothing is running.
    @Synchronized
    private fun tryExecute() {
        if (operationsHandler.canStart(state, queue)) {
            // The state switches to EXECUTING before posting, so later calls only enqueue instead
            // of starting a second run.
            val operation = queue.removeFirst()
            state = State.EXECUTING
            execute(operation)
        }
    }

    @Synchronized
    private fun processNext() {
        // For example, with the queue [Show, Hide] when a hide ends, the Show runs and the state
        // stays EXECUTING; with an empty queue the state drops to IDLE.
        if (operationsHandler.canContinue(state, queue)) {
            execute(queue.removeFirst())
        } else {
            state = State.IDLE
        }
    }

    private fun execute(operation: Operation) {
        when (operation) {
            is Operation.Show -> postShow(operation)
            is Operation.Hide -> postHide()
        }
    }

    private fun postShow(operation: Operation.Show) {
        // Two hops happen here: first the handler's thread (the main looper by default), then the
        // view's own queue, so the text change runs after work already queued on the view.
        handler.post {
            val hint = holder.get()
            if (hint != null) {
                hint.view.post(ShowPostRunnable(hint, operation))
            }
        }
    }

    private fun postHide() {
        handler.post(HideRunnable(this))
    }

    private class ShowPostRunnable(
        val hint: HintHolder,
        val operation: Operation.Show
    ) : Runnable {
        override fun run() {
            hint.setText(operation.hint)
            hint.animateShow()
        }
    }

    private class HideRunnable(
        val presenter: HintPresenter
    ) : Runnable {
        override fun run() {
            // processNext is passed as the completion callback, so the next operation starts only
            // when the hide animation finishes.
            presenter.holder.get()?.animateHide(presenter::processNext)
        }
    }
}
