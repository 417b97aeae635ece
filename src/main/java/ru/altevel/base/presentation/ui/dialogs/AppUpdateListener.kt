/*
 * Opens the update confirmation when the view with id warning_update is clicked. It builds a
 * QaslAlertDialog with a title, a message and a negative button, and gives it the shared
 * AppUpdateDialogListener, which performs the update. Dialog-button clicks that reach this
 * listener are ignored.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import ru.altevel.base.R
import ru.altevel.base.domain.model.QaslAlertClickListener
import ru.altevel.base.domain.model.QaslGlobalEvent
import ru.altevel.base.domain.usecase.Updater
import ru.altevel.base.providers.IBaseUIProvider

class AppUpdateListener(val context: Context,
                        val url: String,
                        private val fragmentsProvider: IBaseUIProvider,
                        private val updater: Updater) :
        QaslAlertClickListener() {

    /**
     * Created on first use and then reused, so every confirmation dialog opened by this listener
     * shares one instance with the same context, url and updater.
     */
    private val appUpdateDialogListener: AppUpdateDialogListener by lazy {
        AppUpdateDialogListener(context, url, updater)
    }


    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.warning_update) {
            val dialog = QaslAlertDialog(
                    QaslGlobalEvent(
                            title = context.getString(R.string.update_available),
                            message = context.getString(R.string.update_confirmation),
                            thereIsNegativeButton = true,
                            dialogListener = appUpdateDialogListener
                    ),
                    context, fragmentsProvider
            )
            dialog.show()
        }
    }
}
