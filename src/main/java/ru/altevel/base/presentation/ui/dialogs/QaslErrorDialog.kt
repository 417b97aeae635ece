/*
 * Turns BaseBuilder values into an error dialog. build() creates a new dialog on every call,
 * copies title, text, analytics callback and title colour into the dialog's own fields, and hands
 * everything else to the base setters. render() applies those fields and takes the theme's error
 * attribute when no title colour was given. show() runs the base show before the analytics hook.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.getAttrColorId

/**
 * Error dialog: the title is drawn in the error colour unless a title colour is given. With no
 * button label set, an OK button closes it. addAnalyticsEvent runs each time it is shown.
 */
open class QaslErrorDialog(context: Context) : BaseQaslDialog(context) {

    override val contentLayout: Int? = null

    private var dialogTitle: String? = null
    private var dialogText: String? = null
    private var analyticsEvent: () -> Unit = {}

    override fun render() {
        setTitle(dialogTitle)
        setText(dialogText)
        setTitleColor(mTitleColor ?: context.getAttrColorId(R.attr.error))
        // Only when both labels are null or empty; with just a cancel label set, okText is left as
        // it is.
        if (okText.isNullOrEmpty() && cancelText.isNullOrEmpty()) {
            okText = context.getString(android.R.string.ok)
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so the hook runs only once the base call has returned without
        // throwing.
        addAnalyticsEvent()
    }

    /**
     * Open so a subclass can send its own event instead of the builder's callback, which by
     * default does nothing.
     */
    open fun addAnalyticsEvent() {
        analyticsEvent.invoke()
    }

    class Builder(context: Context) : BaseQaslDialog.BaseBuilder(context) {

        override fun build(): QaslErrorDialog {
            val dialog = QaslErrorDialog(context)
            dialog.dialogTitle = title
            dialog.dialogText = text
            dialog.analyticsEvent = analyticsBuilderEvent
            dialog.mTitleColor = titleColor
            dialog.showOkBtnRed = showOkBtnRed
            dialog.setOkText(okButtonText)
            dialog.setCancelText(cancelButtonText)
            dialog.setOkListener(okButtonClick)
            dialog.setCancelListener(cancelButtonClick)
            dialog.setCancellable(isCancellable)
            dialog.setImageSourceId(imgSource)
            dialog.setImgSize(imgSize)
            dialog.setDismissOnOkButton(dismissOnOkButton)
            dialog.setHintText(hint)
            // The builder's isHtml may be null, and null is treated as plain text.
            dialog.setHtml(isHtml ?: false)
            return dialog
        }
    }
}
