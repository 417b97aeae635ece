/*
 * Shared button and background handling for pay-flow result screens. Subclasses supply the two
 * background setters, and the state methods here choose between them and toggle both buttons. A
 * subclass that overrides a state method should call super first, because super resets the
 * background and button states that the subclass then adjusts. close finishes the hosting activity
 * on the UI thread.
 */
package ru.altevel.payment.presentation.ui.fragment

import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.utils.extensions.timber
import ru.altevel.payment.R
import ru.altevel.payment.presentation.contract.IBaseDoneView

abstract class BasePayFlowDoneFragment : BaseFragmentDialogWithButtons(), IBaseDoneView {

    abstract fun setDefaultBackground()

    abstract fun setErrorBackground()

    override fun setSuccessState(operation: TerminalOperation) {
        setDefaultBackground()
        leftButton.isEnabled = true
        rightButton.apply {
            hideLoadingState()
            isEnabled = true
            text = getString(R.string.done)
        }
    }

    override fun setProgressState(isRefund: Boolean) {
        setDefaultBackground()
        leftButton.isEnabled = false
        rightButton.apply {
            hideLoadingState()
            isEnabled = false
            text = getString(R.string.done)
        }
    }

    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        setErrorBackground()
        rightButton.apply {
            hideLoadingState()
            isEnabled = true
            text = getString(R.string.close)
        }
        leftButton.isEnabled = true
    }

    override fun close() {
        try {
            // Does nothing when the fragment has no activity; any exception is logged and not
            // rethrown.
            activity?.let { it.runOnUiThread { it.finish() } }
        } catch (e: Exception) {
            timber().e(e)
        }
    }
}
