/*
 * A BaseQaslDialog with no custom content layout that shows a QaslGlobalEvent's title and message.
 * The init block always wires the OK button, and wires Cancel only when the event asks for it.
 * render fills in the title and message.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.jakewharton.processphoenix.ProcessPhoenix
import ru.altevel.base.R
import ru.altevel.base.domain.model.QaslGlobalEvent
import ru.altevel.base.providers.IBaseUIProvider

/**
 * Shows a global alert. The event's listener gets BUTTON_POSITIVE or BUTTON_NEGATIVE; the event is
 * marked done on either. An event that needs a rebirth restarts the app from its start screen
 * after OK.
 */
class QaslAlertDialog(
    private val event: QaslGlobalEvent,
    context: Context,
    private val fragmentsProvider: IBaseUIProvider
) : BaseQaslDialog(context) {

    override val contentLayout: Int? = null

    init {
        setOkText(context.getString(android.R.string.ok))
        setOkListener {
            // done is set before the listener runs, so the listener already sees the event as
            // handled.
            event.done = true
            event.dialogListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            if (event.needToRebirth) {
                // ProcessPhoenix starts the given start activity in a new process and ends the
                // current one.
                ProcessPhoenix.triggerRebirth(
                    context,
                    Intent(context, fragmentsProvider.getStartActivityClass())
                )
            }
        }
        if (event.thereIsNegativeButton) {
            setCancelText(context.getString(R.string.cancel))
            setCancelListener {
                event.done = true
                event.dialogListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            }
        }
    }

    override fun render() {
        // An empty title falls back to the warning string.
        setTitle(event.title.ifEmpty { context.getString(R.string.warning) })
        setText(event.message)
    }
}
