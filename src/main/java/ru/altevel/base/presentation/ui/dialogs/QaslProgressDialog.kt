/*
 * Shows a title, a message and a progress layout with no buttons, and the user cannot cancel it.
 * The Builder turns cancellable off and passes null for both button labels, and render turns
 * cancellable off again, so neither path leaves it cancellable. The binding is created in onCreate
 * and read in render.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import ru.altevel.base.R

class QaslProgressDialog(context: Context,
                                  private val dialogTitle: String,
                                  private val messageTextError: String) : BaseQaslDialog(context) {
    constructor(context: Context, @StringRes dialogTitleId: Int, @StringRes messageTextId: Int)
            : this(context, context.getString(dialogTitleId), context.getString(messageTextId))


    override val contentLayout: Int? = R.layout.dialog_qasl_progress
    private lateinit var binding: ru.altevel.base.databinding.DialogQaslProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before render, because render reads the lateinit binding and throws if it is
        // still unset.
        binding = ru.altevel.base.databinding.DialogQaslProgressBinding.inflate(layoutInflater)
    }

    override fun render() {
        setTitle(dialogTitle)
        setText(messageTextError)
        setCancellable(false)


        with(binding) {
            progressBar.animate()
        }



    }



    class Builder : BaseQaslDialog.BaseBuilder {

        constructor(context: Context) : super(context)

        override fun build(): QaslProgressDialog {
            // A null builder text becomes an empty message, and the builder's other settings are
            // not copied.
            val dialog = QaslProgressDialog(context, title, text ?: "")

            dialog.setCancellable(false)
            dialog.setOkText(null)
            dialog.setCancelText(null)




            return dialog
        }
    }

}
