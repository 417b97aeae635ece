/*
 * Moxy presenter for the trial tariff info screen that loads its data once, when the first view
 * attaches. One chain reads the trial features string array and the other takes the trial duration
 * from the notification manager and turns it into an emoji string. Both run off the main thread
 * and report back through viewState, and errors are only logged. The host supplies a dialog state
 * that shows or hides the reminder button, and the negative button stores a preference flag.
 */
package ru.altevel.account.presentation.presenter

import io.reactivex.Single
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.account.R
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.model.TrialTariffDialogState
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager
import ru.altevel.account.domain.utils.NumberEmojiHelper
import ru.altevel.account.presentation.contract.TrialTariffInfoFeaturesView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber

@InjectViewState
class TrialTariffInfoFeaturesPresenter @Inject constructor(
    private val resourceProvider: IResourceProvider,
    private val tariffsPreferencesHelper: TariffsPreferencesHelper,
    private val trialTariffNotificationManager: TrialTariffNotificationManager,
    private val numberEmojiHelper: NumberEmojiHelper

) : BasePresenter<TrialTariffInfoFeaturesView>() {

    /**
     * Moxy calls this once for the presenter's first attached view, so a reattached view does not
     * trigger the two loads again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initSubscriptions()
    }

    fun onSetupTrialTariffDialogState(trialDialogState: TrialTariffDialogState?) {
        // A null state is ignored, and any state other than REMINDER or INFO leaves the button as
        // it is.
        trialDialogState?.let {
            when (it) {
                TrialTariffDialogState.REMINDER -> viewState.showReminderButton()
                TrialTariffDialogState.INFO -> viewState.hideReminderButton()
                else -> {
                }
            }
        }
    }

    fun onNegativeButtonClick() {
        // Stores true for the not-show-reminder trial tariff flag in tariff preferences.
        tariffsPreferencesHelper.saveNotShowReminderTrialTariff(true)
    }

    private fun initSubscriptions() {

        // The array is read inside fromCallable, so the resource access runs on the IO side of the
        // transformer, and it is converted to a List before it reaches the view.
        Single
            .fromCallable {
                return@fromCallable resourceProvider.getStringArray(R.array.tariff_trial_features)
            }
            .map { it.toList() }
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .subscribe({
                viewState.showTrialTariffFeatures(it)
            }, {
                timber().e(it)
            })
            .untilDestroy()

        // The duration number is mapped to its emoji form before the switch to the main thread, so
        // showRemainingDays receives ready text.
        trialTariffNotificationManager
            .calculateTariffDuration()
            .map { numberEmojiHelper.mapNumberToEmoji(it) }
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .subscribe({ viewState.showRemainingDays(it) },
                { timber().e(it) }
            )
            .untilDestroy()
    }
}
