/*
 * Shows a title-and-message dialog on top of BaseQaslDialog with no content layout of its own, and
 * restyles the ok button with a white label and an accent background. The primary constructor
 * takes the strings directly, while the secondary one resolves string resource ids first. The
 * nested Builder copies the base builder's settings onto a new dialog through its setters. When no
 * message or cancel label was given, it uses an empty message and the close string.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.altevel.base.R

open class QaslInfoDialog(context: Context,
                                 private val dialogTitle: String,
                                 private val messageTextError: String = "") : BaseQaslDialog(context) {
    constructor(context: Context, @StringRes dialogTitleId : Int, @StringRes messageTextId : Int)
            : this(context, context.getString(dialogTitleId), context.getString(messageTextId))


    /**
     * Null here, unlike the input and progress dialogs, which name their own layouts.
     */
    override val contentLayout : Int? = null

    override fun render() {
        setTitle(dialogTitle)
        setText(messageTextError)
        // Reads the cancel text and listener already stored on the dialog, so setCancelText and
        // setCancelListener must be called before render runs to take effect here.
        setCancelButton(cancelText, cancelListener)

        with(dialogQaslBaseBinding) {
            okButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            okButton.background = ContextCompat.getDrawable(context, R.drawable.selector_button_accent2)
        }


    }

    class Builder : BaseQaslDialog.BaseBuilder {

        constructor(context: Context) : super(context)

        override fun build(): QaslInfoDialog {
            // A null builder text becomes an empty message, so the dialog never receives null.
            val dialog = QaslInfoDialog(context, title, text ?: "")

            dialog.setOkText(okButtonText)
            dialog.setCancelText(cancelButtonText ?: dialog.context.getString(R.string.close))
            dialog.setOkListener(okButtonClick)
            dialog.setCancelListener(cancelButtonClick)
            dialog.setCancellable(isCancellable)
            dialog.setImageSourceId(imgSource)
            dialog.setDismissOnOkButton(dismissOnOkButton)
            dialog.setHintText(hint)
            dialog.setImgSize(imgSize)
            dialog.setHtml(isHtml ?: false)

            return dialog
        }
    }

}
