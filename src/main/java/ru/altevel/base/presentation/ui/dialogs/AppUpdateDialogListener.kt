/*
 * Handles taps on the update prompt: the positive button or a view with id okButton starts a
 * download through the updater unless one is already running, then records an update click. The
 * negative button only dismisses the dialog.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import ru.altevel.base.R
import ru.altevel.base.domain.model.QaslAlertClickListener
import ru.altevel.base.domain.usecase.Updater
import ru.altevel.base.utils.analytics.SigmaAnalytics

class AppUpdateDialogListener(val context: Context, val url: String, private val updater: Updater) :
    QaslAlertClickListener() {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialog?.dismiss()
                // Skipping while a download is in progress stops repeated taps from starting a
                // second one, but the click is still recorded.
                if (!updater.isDownloading())
                    updater.update(context, url)
                SigmaAnalytics.clickUpdate()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog?.dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.okButton) {
            if (!updater.isDownloading())
                updater.update(context, url)
            SigmaAnalytics.clickUpdate()
        }
    }
}
