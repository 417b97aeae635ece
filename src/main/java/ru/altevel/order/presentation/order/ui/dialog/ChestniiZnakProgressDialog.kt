/*
 * Shows a progress dialog that cannot be cancelled, with a title and message from the caller. It
 * builds on the shared dialog base by overriding its content layout and render step.
 */
package ru.altevel.order.presentation.order.ui.dialog

import android.content.Context
import android.widget.ProgressBar
import androidx.annotation.LayoutRes

import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.order.R

class ChestniiZnakProgressDialog(
    context: Context,
    private val dialogTitle: String,
    private val messageTextError: String,
    private val showInterruptButton: Boolean,
    private val interruptAction: () -> Unit
) : BaseQaslDialog(context) {

    @LayoutRes
    override val contentLayout: Int = R.layout.dialog_qasl_progress

    override fun render() {
        setTitle(dialogTitle)
        setText(messageTextError)
        setCancellable(false)

        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.apply {
            animate()
        }

        // The interrupt button uses the base dialog's cancel-button slot, so tapping it runs
        // interruptAction. When the flag is false, this code adds no button for leaving the
        // dialog.
        if (showInterruptButton) {
            setCancelButton(
                cancelText = context.getString(R.string.chestnii_znak_interrupt),
                cancelListener = interruptAction
            )
        }
    }
}
