/*
 * Extends the info dialog with an input field from its own layout and lets a caller read the typed
 * text. The initial text is kept on the dialog and written into the field only after show. The
 * Builder copies the base settings. When a string callback is given, it installs an ok listener
 * that reads the field at click time, so the callback gets what the user typed.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.widget.EditText
import ru.altevel.base.R
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText

open class QaslInputDialog(context: Context, dialogTitle: String, messageText: String) : QaslInfoDialog(context, dialogTitle, messageText) {
    override val contentLayout: Int? = R.layout.dialog_qasl_input
    /**
     * Looks the view up on each call, so it only works once the content layout is in place.
     * Subclasses override it to point at another field.
     */
    open fun getInput(): EditText = findViewById<QaslFloatingEditText>(R.id.qasl_input_edit_text).editText
    protected var initialText: String? = null

    override fun show() {
        super.show()
        // Null leaves the field as the layout defines it, while an empty string still overwrites
        // it.
        if (initialText != null) {
            getInput().setText(initialText)
        }
    }

    open class Builder : BaseQaslDialog.BaseBuilder {

        constructor(context: Context) : super(context)
        protected var okButtonClickForInput: ((String) -> Unit)? = null
        protected var initialText: String? = null

        override fun build(): QaslInputDialog {
            val dialog = QaslInputDialog(context, title, text ?: "")

            dialog.setOkText(okButtonText)
            // Unlike the info builder, there is no close-label fallback, so a null cancel text
            // passes straight through.
            dialog.setCancelText(cancelButtonText)
            dialog.setOkListener(okButtonClick)
            dialog.setCancelListener(cancelButtonClick)
            dialog.setCancellable(isCancellable)
            dialog.setImageSourceId(imgSource)
            dialog.setDismissOnOkButton(dismissOnOkButton)

            dialog.initialText = initialText

            // Set after setOkListener(okButtonClick), so this listener is the last one passed to
            // the dialog when both are configured.
            if (okButtonClickForInput != null) {
                dialog.setOkListener {
                    okButtonClickForInput?.invoke(dialog.getInput().text.toString())
                }
            }

            return dialog
        }

        fun okButtonClickForInput(okButtonClickForInput: (String) -> Unit): Builder {
            return apply {
                this.okButtonClickForInput = okButtonClickForInput
            }
        }

        fun initialInputText(initialText: String): Builder {
            return apply {
                this.initialText = initialText
            }
        }
    }
}
