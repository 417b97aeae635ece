/*
 * Turns unauthorised-request events into token refresh attempts, and shows a non-cancellable alert
 * when a refresh fails with an HTTP not-authorised error. subscribeEvent starts the chain and
 * unsubscribeEvent tears it down. Between those calls, the handler keeps one lazily built dialog
 * tied to the context given on subscribe.
 */
package ru.altevel.account.domain

import android.app.Dialog
import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.altevel.account.R
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.isHttpNotAuth
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import timber.log.Timber

/**
 * Used for both the throttle window and the retry delay.
 */
private const val EVENT_DELAY_SEC = 5L

@PerApp
class UnauthorisedEventHandler @Inject constructor(
    private val globalAlertSubscriptions: UnauthorizedAlertUseCase,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val refreshTokenUseCase: RefreshTokenUseCase
) {

    private val compositeDisposable = CompositeDisposable()

    private var dialog: Dialog? = null

    fun subscribeEvent(context: Context) {
        // throttleFirst lets the first event through and drops the rest for five seconds, so a
        // burst of failing requests triggers one refresh. retryWhen resubscribes five seconds
        // after any error, so the chain runs until unsubscribeEvent.
        globalAlertSubscriptions.unauthorisedObservable()
            .throttleFirst(EVENT_DELAY_SEC, TimeUnit.SECONDS, Schedulers.io())
            .flatMap { refreshTokenUseCase.refreshToken() }
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .doOnError { t ->
                if (t.isHttpNotAuth()) {
                    showDialog(context)
                }
                Timber.tag(this::class.java.simpleName).e(t)
            }
            .retryWhen { errors: Observable<Throwable> -> errors.delay(EVENT_DELAY_SEC, TimeUnit.SECONDS) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun unsubscribeEvent() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        // Unlike dispose, clear leaves the container usable, so subscribeEvent can run again. The
        // dialog is nulled so the next one uses the new context.
        compositeDisposable.clear()
    }

    private fun showDialog(context: Context) {
        // Built once and reused, so repeated errors reshow the same dialog instead of stacking new
        // ones.
        if (dialog == null) {
            dialog = QaslErrorDialog.Builder(context)
                .title(R.string.attention)
                .text(R.string.activation_offline_cash_register_title)
                .cancellable(false)
                .cancelButtonText(R.string.close)
                .cancelButtonClick {
                    accountInfoPrefs.saveShownActivationExpiredDialog(true)
                }
                .analyticsEvent {
                    SigmaAnalytics.userErrorEvent("KASSA_DOES_NOT_SYNC")
                }
                .build()
        }
        dialog?.show()
    }
}
