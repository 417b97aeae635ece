/*
 * Decides from the presenter's state and its pending operations whether the hint presenter may
 * start or continue running operations.
 */
package com.belritra.datacapture.core.internal.module.ui.hint

interface HintOperationsPolicy {

    fun canStart(state: HintPresenter.State, queue: List<HintPresenter.Operation>): Boolean

    fun canContinue(state: HintPresenter.State, queue: List<HintPresenter.Operation>): Boolean
}
