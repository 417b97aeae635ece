/*
 * Reuses the input dialog with a multiline layout whose field is a plain EditText under a
 * different id. Its Builder repeats the parent builder's steps but constructs this class, so the
 * ok callback reads the multiline field through the overridden getInput.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.widget.EditText
import ru.altevel.base.R

class QaslMultilineInputDialog(context: Context, dialogTitle: String, messageText: String) : QaslInputDialog(context, dialogTitle, messageText) {
    override val contentLayout: Int? = R.layout.dialog_qasl_input_multiline

    override fun getInput(): EditText = findViewById<EditText>(R.id.qasl_input_edit_text_multiline)

    class Builder : QaslInputDialog.Builder {

        constructor(context: Context) : super(context)

        // The declared return type stays QaslInputDialog, so callers needing this subclass must
        // cast.
        override fun build(): QaslInputDialog {
            val dialog = QaslMultilineInputDialog(context, title, text ?: "")

            dialog.setOkText(okButtonText)
            dialog.setCancelText(cancelButtonText)
            dialog.setOkListener(okButtonClick)
            dialog.setCancelListener(cancelButtonClick)
            dialog.setCancellable(isCancellable)
            dialog.setImageSourceId(imgSource)
            dialog.setDismissOnOkButton(dismissOnOkButton)

            dialog.initialText = initialText

            if (okButtonClickForInput != null) {
                dialog.setOkListener {
                    // Because dialog is a QaslMultilineInputDialog, getInput resolves to the
                    // multiline override here.
                    okButtonClickForInput?.invoke(dialog.getInput().text.toString())
                }
            }

            return dialog
        }
    }
}
