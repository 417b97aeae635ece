/*
 * A run of hint operations may start only from IDLE and may continue only while EXECUTING. In both
 * cases an empty queue blocks it.
 */
package com.belritra.datacapture.core.internal.module.ui.hint

class DefaultHintOperationsPolicy : HintOperationsPolicy {

    override fun canStart(
        state: HintPresenter.State,
        queue: List<HintPresenter.Operation>
    ): Boolean = state == HintPresenter.State.IDLE && queue.isNotEmpty()

    override fun canContinue(
        state: HintPresenter.State,
        queue: List<HintPresenter.Operation>
    ): Boolean = state == HintPresenter.State.EXECUTING && queue.isNotEmpty()
}
