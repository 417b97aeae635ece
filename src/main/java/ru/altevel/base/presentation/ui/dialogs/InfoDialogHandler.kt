/*
 * Listens to the shared AppNotificationEvents stream for InfoDialogEvent values and shows each one
 * as a QaslInfoDialog on the main thread. The subscription and any onConfirm or onCancel
 * Completable started from a dialog all live in one CompositeDisposable. clear() ends them
 * together. Because clear() does not dispose the container, subscribeEvent can be called again
 * afterwards.
 */
package ru.altevel.base.presentation.ui.dialogs

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.altevel.base.domain.events.AppNotificationEvents
import ru.altevel.base.domain.events.IAppDialogHandler
import ru.altevel.base.domain.events.InfoDialogEvent
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

/**
 * Shows each InfoDialogEvent over the subscribed activity. The positive button runs onConfirm and
 * opens the event's page; the negative one runs onCancel.
 */
class InfoDialogHandler @Inject constructor(
    private val appNotificationEvents: AppNotificationEvents
) : IAppDialogHandler {

    private val disposables = CompositeDisposable()

    override fun subscribeEvent(activity: FragmentActivity) {
        // Errors are only logged. By RxJava rules an error still ends this subscription, so no
        // further dialogs appear until subscribeEvent is called again.
        appNotificationEvents.eventSubject
            .ofType(InfoDialogEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showDialog(activity, it) }, { timber().e(it) })
            .addTo(disposables)
    }

    override fun clear() {
        disposables.clear()
    }

    private fun showDialog(activity: FragmentActivity, event: InfoDialogEvent) {
        val config = event.eventData
        QaslInfoDialog.Builder(activity)
            .title(config.title ?: "")
            .text(config.description)
            .okButtonText(config.positiveText)
            .okButtonClick {
                // The page opens right after onConfirm is subscribed, without waiting for it to
                // complete.
                run(config.onConfirm)
                WebViewFragment.newInstance(event.webViewTitle, event.url)
                    .show(activity.supportFragmentManager, WebViewFragment::class.java.name)
            }
            .cancelButtonText(config.negativeText)
            .cancelButtonClick { run(config.onCancel) }
            .build()
            .show()
    }

    private fun run(action: Completable?) {
        // A null action does nothing. The error consumer logs failures, so they never become
        // RxJava's unhandled-error case.
        action?.subscribe({}, { timber().e(it) })?.addTo(disposables)
    }
}
