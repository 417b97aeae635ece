/*
 * Shows app-wide alerts (global settings, printer errors, shift time-up and unauthorised events)
 * as dialogs while an activity is in the foreground. onCreate injects dependencies once, redirects
 * to registration if a crash flag is set, and stores the decor view. onResume opens every
 * subscription, and the Rx ones go into a single CompositeDisposable. onPause removes them all
 * again, so subscriptions exist only between a resume and the next pause.
 */
package ru.altevel.account.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.zenlalio.print.lib.domain.helper.ErrorHintHelper
import ru.altevel.account.R
import ru.altevel.account.di.AccountDependencyProvider
import ru.altevel.account.domain.UnauthorisedEventHandler
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.events.AppDialogHandler
import ru.altevel.base.domain.events.AppNotificationEvents
import ru.altevel.base.domain.model.PrinterResponse
import ru.altevel.base.domain.model.QaslGlobalEvent
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.dialogs.QaslAlertDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber

abstract class BaseActivity : CoreActivity() {

    @Inject
    lateinit var globalAlertSubscriptions: IGlobalAlertSubscriptions
    @Inject
    lateinit var globalAlertUseCase: IGlobalAlertUseCase
    @Inject
    lateinit var appDialogHandler: AppDialogHandler
    @Inject
    lateinit var notificationEvents: AppNotificationEvents
    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider
    /**
     * Holds every Rx subscription made in onResume. clear() in onPause drops them but leaves the
     * container usable for the next resume, which dispose() would not.
     */
    private val subscriptions = CompositeDisposable()
    @Inject
    lateinit var accountInfoPrefs: AccountInfoPreferencesHelper
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var unauthorisedEventHandler: UnauthorisedEventHandler
    protected var decorView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs only while the first injected field is unset, so an activity that was
        // already injected is not injected again. The cast throws if the application's provider is
        // not an AccountDependencyProvider.
        if (!::globalAlertSubscriptions.isInitialized) {
            AccountDependencyProvider::class.java.cast((applicationContext as IDependencyProvider).dependencyProvider).getAccountComponent().inject(this)
        }

        // If the flag is set, this starts registration and finishes the whole task affinity, but
        // onCreate still continues to its end.
        checkAppWasNotCrashedAndThenRestored()

        decorView = window.decorView
    }

    override fun onResume() {
        super.onResume()
        initGlobalSettingsChangeSubscription()
        initGlobalErrorSubscription()
        initShiftTimeIsUp()
        initUnauthorisedSubscription()

        appDialogHandler.subscribeAppNotificationEvents(this)
    }

    override fun onPause() {
        appDialogHandler.unSubscribeAppNotificationEvents()
        unauthorisedEventHandler.unsubscribeEvent()
        // Without this clear, each resume would add another set of subscriptions, and one event
        // would open several dialogs.
        subscriptions.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Removes any callbacks and messages still pending on hideHandler once the activity is no
        // longer visible.
        hideHandler?.removeCallbacksAndMessages(null)
    }

    private fun checkAppWasNotCrashedAndThenRestored() {
        if (preferencesManager.getQaslAppWasCrashed()) {
            // The flag is reset before navigating, so one recorded crash causes exactly one
            // redirect.
            preferencesManager.setQaslAppWasCrashed(false)

            val intent = uiProvider.getRegistrationActivity()
            startActivity(intent)
            finishAffinity()
        }
    }

    private fun initUnauthorisedSubscription() {
        // The subscription is skipped once the activation-expired dialog has been shown. onPause
        // still calls unsubscribeEvent unconditionally.
        if (!accountInfoPrefs.isShownActivationExpiredDialog()) {
            unauthorisedEventHandler.subscribeEvent(this)
        }
    }

    private fun initGlobalSettingsChangeSubscription() {
        globalAlertSubscriptions?.let { mailbox ->
            subscriptions.add(mailbox.qaslGlobalSettingsEventSubject()
                .subscribeIOAndObserveMain()
                .subscribe({ alert: QaslGlobalEvent ->
                    if (!alert.done) {
                        // Only alerts not yet marked done get a dialog. The stream is observed on
                        // the main thread, so the dialog is created there.
                        QaslAlertDialog(alert, this, uiProvider).show()
                    }
                }, { error: Throwable -> timber().e(error) }))
        }
    }

    private fun initGlobalErrorSubscription() {
        globalAlertSubscriptions?.let { mailbox ->
            subscriptions.add(mailbox.qaslErrorDialogSubject()
                .subscribeIOAndObserveMain()
                .subscribe({ response: PrinterResponse? ->
                    val (errorTitle, message) = ErrorHintHelper(this).getErrorDescription(response!!.errorCode, response!!.errorMessage)

                    // 44: the printer is out of paper
                    if (response.errorCode == 44 && response.isRepeatable) {
                        // Out-of-paper dialog for repeatable responses; its OK button fires
                        // REPEAT. The second button depends on isCancellable: cancel_print fires
                        // CANCEL, otherwise close fires STOP. cancellable(false) leaves the
                        // buttons as the only way out.
                        val dialog = QaslInfoDialog.Builder(this)
                            .title(errorTitle)
                            .text(message)
                            .imgSource(R.drawable.ic_no_paper_error)
                            .okButtonText(R.string.continue_print)
                            .okButtonClick { globalAlertUseCase.fireOnPrintOutClick(PrintOutEvent.REPEAT) }
                            .cancellable(false)
                        (if (response.isCancellable) {
                            dialog.cancelButtonText(R.string.cancel_print)
                                .cancelButtonClick { globalAlertUseCase.fireOnPrintOutClick(PrintOutEvent.CANCEL) }
                                .build()
                        } else {
                            dialog.cancelButtonText(R.string.close)
                                .cancelButtonClick { globalAlertUseCase.fireOnPrintOutClick(PrintOutEvent.STOP) }
                                .build()
                        })
                            .show()
                    } else if (response.errorCode != 83) {
                        // Code 83 shows nothing. Any other code that is not a repeatable 44 lands
                        // here: a cancellable response gets a repeat/cancel dialog, otherwise the
                        // provider's pop-up. For example, code 44 with isRepeatable false and
                        // isCancellable true takes the repeat/cancel branch.
                        if (response.isCancellable) {
                            var title = errorTitle
                            var text = message
                            // 2: no connection
                            if (response.errorCode == 2) {
                                // For code 2 the helper's texts are replaced with the fixed
                                // no-connection strings.
                                title = getString(R.string.no_connection_title)
                                text = getString(R.string.no_connection_text)
                            }
                            QaslInfoDialog.Builder(this).title(title).text(text)
                                .cancelButtonText(R.string.cancel_print)
                                .cancelButtonClick { globalAlertUseCase.fireOnPrintOutClick(PrintOutEvent.CANCEL) }
                                .cancellable(false)
                                .okButtonText(R.string.repeat_print)
                                .okButtonClick { globalAlertUseCase.fireOnPrintOutClick(PrintOutEvent.REPEAT) }
                                .build()
                                .show()
                        }
                        else {
                            // Non-cancellable errors get a pop-up with no repeat or cancel choice.
                            uiProvider
                                .getPopUpErrorDialog(this, response.errorCode, response.errorMessage)
                                .show()
                        }
                    }
                }, { error: Throwable -> timber().e(error) })

            )

        }
    }

    private fun initShiftTimeIsUp() {
        // This stream has no subscribeIOAndObserveMain, so callbacks run on whichever thread
        // emits. The simple-name check keeps the dialog off any activity class named
        // RegistrationActivity.
        subscriptions.add(globalAlertSubscriptions.shiftTimeIsUpUpdates()
            .subscribe({ event: QaslGlobalEvent ->
                if (!event.done && javaClass.simpleName != "RegistrationActivity") {
                    // The listener from the use case is attached before showing, so the dialog's
                    // clicks go through globalAlertUseCase.
                    event.dialogListener = globalAlertUseCase.getQaslAlertClickListener(event)
                    QaslAlertDialog(event, this, uiProvider).show()
                }
            }, { error: Throwable -> timber().e(error) }))

        subscriptions.add(globalAlertSubscriptions.shiftTimeIsUpDialogClickUpdates()
            .subscribe({ event: QaslGlobalEvent ->
                event.done = true
                globalAlertUseCase?.fireShiftTimeIsUp(event)
                preferencesManager.setShiftOverTime(true)

                // Transport builds go to the route screen and others go to the shift screen, both
                // requested with true.
                val intent = if (!buildInfoProvider.isTransport) uiProvider
                        .getShiftActivity(true) else uiProvider
                        .getRouteActivity(true)
                // Together these flags start the target in a new task and clear the existing
                // stack, and finish() then closes this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }, { error: Throwable -> timber().e(error) }))
    }
}
