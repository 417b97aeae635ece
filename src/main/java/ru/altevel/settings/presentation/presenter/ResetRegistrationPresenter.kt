/*
 * Runs the reset-registration flow. On attach it shows a confirmation dialog. When the
 * confirmation result comes back through handleResultCode with RESULT_OK, it starts one of two
 * interactor reset Completables, composed with the project's IO-to-main transformer. Each reset
 * shows a progress dialog for its run, restarts the app process with ProcessPhoenix on success,
 * and on failure reopens the same dialog with error strings and logs the error. The
 * isStartDialogShown flag is shared by attachView and onDestroy, and subscriptions end through
 * untilDestroy.
 */
package ru.altevel.settings.presentation.presenter

import android.app.Activity
import android.content.Context

import com.jakewharton.processphoenix.ProcessPhoenix

import io.reactivex.functions.Action

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.settings.R
import ru.altevel.settings.contract.ISettingsResetRegistration
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ResetRegistrationView
import ru.altevel.settings.presentation.model.Params

import timber.log.Timber

@InjectViewState
@SettingsScope
class ResetRegistrationPresenter @Inject constructor(
        private val context: Context,
        private val registrationInteractor: ISettingsResetRegistration
) : BasePresenter<ResetRegistrationView>() {

    /**
     * This flag is set before the dialog is requested and cleared only in onDestroy.
     */
    private var isStartDialogShown = false

    /**
     * This runs on every attach, including re-attach after rotation, but the confirmation dialog is
     * shown only on the first attach after the presenter is created or destroyed; the settings
     * scope hands this same presenter to each new reset screen.
     */
    override fun attachView(view: ResetRegistrationView) {
        super.attachView(view)
        if (!isStartDialogShown) {
            isStartDialogShown = true
            onStartResetRegistration()
        }
    }

    override fun onDestroy() {
        // The flag is cleared so the same scoped instance shows the confirmation again on its next
        // attach.
        isStartDialogShown = false
        super.onDestroy()
    }

    // 101: reset keeping the data, 102: reset without keeping it
    fun handleResultCode(requestCode: Int, resultCode: Int) {
        // Any result other than RESULT_OK, such as RESULT_CANCELED, does nothing, and request
        // codes other than 101 and 102 are ignored.
        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    101 -> onResetRegistrationWithSaveData()
                    102 -> onResetRegistrationWithoutSaveData()
                }
            }
        }
    }

    private fun onResetRegistrationWithSaveData() {
        // doAfterTerminate hides the progress dialog after completion or error but not when
        // untilDestroy disposes the stream, so cancellation leaves hideProgressDialog uncalled.
        registrationInteractor.resetRegistrationWithSaveData()
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .doOnSubscribe { viewState.showProgressDialog() }
                .doAfterTerminate { viewState.hideProgressDialog() }
                .subscribe(Action { ProcessPhoenix.triggerRebirth(context) }, { error ->
                    viewState.showResetCashRegisterDialog(getErrorParams())
                    // The log tag is the presenter's simple class name.
                    Timber.tag(this.javaClass.simpleName).e(error)
                })
                .untilDestroy()
    }

    private fun onResetRegistrationWithoutSaveData() {
        // doFinally hides the progress dialog on completion, on error and on disposal.
        registrationInteractor.resetRegistrationWithoutSaveData()
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .doOnSubscribe { viewState.showProgressDialog() }
                .doFinally { viewState.hideProgressDialog() }
                .subscribe(Action { ProcessPhoenix.triggerRebirth(context) }, { error ->
                    viewState.showResetCashRegisterDialog(getErrorParams())
                    Timber.tag(this.javaClass.simpleName).e(error)
                })
                .untilDestroy()
    }

    private fun onStartResetRegistration() {
        // The confirmation uses the two-argument Params, while getErrorParams adds true as a third
        // argument.
        viewState.showResetCashRegisterDialog(
                Params(R.string.reset_cash_register_title_dialog,
                        R.string.reset_cash_register_subTitle_dialog))
    }

    /**
     * Both reset paths share this error dialog content, built fresh on each failure.
     */
    private fun getErrorParams() = Params(
            R.string.reset_cash_register_error_save_data,
            R.string.reset_cash_register_error_save_data_subTitle_dialog,
            true
    )

}
