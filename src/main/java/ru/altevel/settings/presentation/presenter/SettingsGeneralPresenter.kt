/*
 * Mirrors the stored general settings into the settings screen and writes the user's changes back.
 * Each attachView reads SettingsRepository, the printer preferences, the feature helper and the
 * build info, and pushes the current values to the view state. It also asks the shift use case
 * whether the current shift is fiscal, which decides whether expenses can be used. Switches whose
 * subscription is not enabled receive a disabled state built by SubscriptionHandler. Each onChange
 * handler stores its value in the repository and, for some settings, echoes it to the view,
 * recalculates the current order or reports it to SigmaAnalytics.
 */
package ru.altevel.settings.presentation.presenter

import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.settings.contract.ISettingsOrderManager
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsGeneralView

@InjectViewState
@SettingsScope
class SettingsGeneralPresenter @Inject constructor(
        private val printerPreferencesHelper: PrinterPreferencesHelper,
		private val settingsRepository: SettingsRepository,
        private val shiftUseCase: IModuleShiftUseCase,
        private val orderManager: ISettingsOrderManager,
        private val subscriptionHelper: SubscriptionHelper,
	    private val featureHelper: IFeatureHelper,
        private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ISettingsGeneralView>() {

	/**
	 * Runs on every attach, not just the first, so the view is rebuilt from the repository each
	 * time and sees changes made while it was detached.
	 */
	override fun attachView(view: ISettingsGeneralView) {
		super.attachView(view)

		// Sent before the fiscal check below, which refines the expenses switches once its result
		// arrives, possibly after all the synchronous setters in this method.
		updateViewExpenses()

		// Expenses are offered only on a fiscal shift, and the second flag also needs useExpenses,
		// e.g. isFiscal=true with useExpenses=false gives (true, false), while isFiscal=false
		// always gives (false, false).
		shiftUseCase.isCurrentShiftFiscal()
			.subscribeIOAndObserveMain()
			.subscribe({ isFiscal ->
				viewState.setExpensesEnabled(isFiscal, isFiscal && settingsRepository.useExpenses)
			}, {
				// If the fiscal check fails, the error is logged and expenses are shown as
				// unavailable, the same as on a non-fiscal shift.
				timber().e(it)
				viewState.setExpensesEnabled(false, false)
			}).untilDetach()

		viewState.setIsLinearMenu(settingsRepository.isLinearMenu)
		viewState.setUseWeightBarcodes(settingsRepository.useWeightBarcodes)
		viewState.setEncashmentOnCloseShiftToggle(settingsRepository.encashmentOnCloseShift)
		viewState.setRoundPriceState(settingsRepository.roundPriceToZeroCent)
		viewState.setCreateProductByBarcodeScanState(
				settingsRepository.showCreateProductByBarcodeScan
		)
        viewState.setOrderAddDirection(settingsRepository.orderDirectionAddOnTop)

        viewState.setFreePriceSellingState(
                featureHelper.isFeatureEnable(FeatureToggle.SELL_FREE_PRICE)
        )

        // With SHOW_PRODUCT_REMAINDERS enabled, the real switch values are shown, and the
        // check-remainders switch is visible only while showRemainders is on. Without it, both
        // remainder switches get the disabled state, whether or not OVERSALE_ALERT is enabled.
        if (doesTariffIncludeGoodRemainders()) {
            viewState.setRemaindersSwitchToggle(settingsRepository.showRemainders)
            viewState.setCheckRemaindersSwitchVisibility(settingsRepository.showRemainders)
            viewState.setCheckRemaindersSwitchToggle(settingsRepository.checkRemainders)

            // Inside the remainders branch, the check switch is marked disabled only when the
            // oversale-alert subscription is off.
            if (!subscriptionHelper.isEnabled(Subscription.OVERSALE_ALERT)) {
                val disabled = SubscriptionHandler.handle(
                    Subscription.OVERSALE_ALERT,
                    subscriptionHelper.getSubscriptionState(Subscription.OVERSALE_ALERT)
                )

                viewState.setCheckRemaindersDisabledState(disabled)
            }
        } else {
            viewState.setRemaindersDisabledState(
                    SubscriptionHandler.handle(
                            Subscription.SHOW_PRODUCT_REMAINDERS,
                            subscriptionHelper.getSubscriptionState(Subscription.SHOW_PRODUCT_REMAINDERS)
                    )
            )
            viewState.setCheckRemaindersDisabledState(
                SubscriptionHandler.handle(
                    Subscription.OVERSALE_ALERT,
                    subscriptionHelper.getSubscriptionState(Subscription.OVERSALE_ALERT)
                )

            )
        }

        // The same pattern repeats for each gated switch: the disabled state is sent only when the
        // subscription is off, and nothing is sent when it is on.
        if (!subscriptionHelper.isEnabled(Subscription.CHECK_ROUNDING)) {
            viewState.setCheckRoundingDisabled(
                SubscriptionHandler.handle(
                    Subscription.CHECK_ROUNDING,
                    subscriptionHelper.getSubscriptionState(Subscription.CHECK_ROUNDING)
                )
            )
        }

        if (!subscriptionHelper.isEnabled(Subscription.PRODUCTS_CREATION_ON_DEVICE)) {
            viewState.setCreateProductDisabled(
                SubscriptionHandler.handle(
                    Subscription.PRODUCTS_CREATION_ON_DEVICE,
                    subscriptionHelper.getSubscriptionState(Subscription.PRODUCTS_CREATION_ON_DEVICE)
                )
            )
        }

        if (!subscriptionHelper.isEnabled(Subscription.LINEAR_MENU)) {
            viewState.setLinearSwitchDisabled(
                    SubscriptionHandler.handle(
                            Subscription.LINEAR_MENU,
                            subscriptionHelper.getSubscriptionState(Subscription.LINEAR_MENU)
                    )
            )
        }

        if (!subscriptionHelper.isEnabled(Subscription.WEIGHT_BARCODE)) {
            viewState.setUseWeightBarcodesDisabled(
                SubscriptionHandler.handle(
                    Subscription.WEIGHT_BARCODE,
                    subscriptionHelper.getSubscriptionState(Subscription.WEIGHT_BARCODE)
                )
            )
        }
        viewState.setPaymentObjectListState(settingsRepository.useFullPaymentObjectList)

		// Visibility depends on isKirgizia, but the switch state is sent in every build.
		viewState.showWithoutStSwitch(buildInfoProvider.isKirgizia)
		viewState.setWithoutStState(settingsRepository.kgCardPaymentWithoutSt)

		viewState.setFFd12State(printerPreferencesHelper.isFFD12())
		viewState.setSendDMWithoutResponseSwitch(settingsRepository.ffd12SendDMWithoutResponse)
		viewState.setSellDMWithoutRequestSwitch(settingsRepository.ffd12SellDMWithoutRequest)
		viewState.setSellDMWithErrorSwitch(settingsRepository.ffd12SellDMWithError)
	}

	/**
	 * Mirrors what attachView sets up: the check-remainders switch is refreshed from
	 * checkRemaindersValue and shown only while remainders are on.
	 */
	fun onChangeRemaindersState(enabled: Boolean) {
		settingsRepository.showRemainders = enabled
		viewState.setRemaindersSwitchToggle(enabled)
		viewState.setCheckRemaindersSwitchToggle(settingsRepository.checkRemaindersValue)
		viewState.setCheckRemaindersSwitchVisibility(enabled)
	}

	fun onChangeLinearMenuState(enabled: Boolean) {
		settingsRepository.isLinearMenu = enabled
	}

	fun onChangeUseWeightBarcodesState(enabled: Boolean) {
		settingsRepository.useWeightBarcodes = enabled
	}

	/**
	 * Stores the useBelritraLibrary flag and reports the change to analytics as a camera-scanner
	 * change.
	 */
	fun onChangeBelritraState(enabled: Boolean) {
		settingsRepository.useBelritraLibrary = enabled
        SigmaAnalytics.onChangeCameraScanner(enabled)
	}

	fun onChangeCreateProductByBarcodeScanState(enabled: Boolean) {
		settingsRepository.showCreateProductByBarcodeScan = enabled
		viewState.setCreateProductByBarcodeScanState(enabled)
	}

	/**
	 * The setting is stored before the current order's prices are recalculated, so the
	 * recalculation uses the new rounding. The switch is echoed only on success; on error the
	 * failure is just logged and the stored value stays changed.
	 */
	fun onChangeRoundPriceState(enabled: Boolean) {
		settingsRepository.roundPriceToZeroCent = enabled

		orderManager.updatePriceForCurrentOrder()
			.subscribeIOAndObserveMain()
			.subscribe({
				viewState.setRoundPriceState(enabled)
			}, {
				timber().e(it)
			}).untilDetach()
	}

	/**
	 * Any change to useExpenses resets the default to false, e.g. enabling gives (true, false),
	 * and the view is then refreshed from the repository.
	 */
	fun onChangeUseExpensesState(enabled: Boolean) {
		settingsRepository.useExpenses = enabled
		settingsRepository.useExpensesByDefault = false
		updateViewExpenses()
	}

	fun onChangeUseExpensesByDefaultState(enabled: Boolean) {
		settingsRepository.useExpensesByDefault = enabled
		updateViewExpenses()
	}

    fun onChangeOrderScrollDirection(addOnTop: Boolean) {
        settingsRepository.orderDirectionAddOnTop = addOnTop
    }

	fun onChangeEncashmentOnCloseShift(use: Boolean) {
		settingsRepository.encashmentOnCloseShift = use
	}

	/**
	 * Reads both flags back from the repository rather than taking arguments, so the view always
	 * shows what was stored.
	 */
	private fun updateViewExpenses() {
		viewState.setExpensesState(
				settingsRepository.useExpenses,
				settingsRepository.useExpensesByDefault
		)
	}

    private fun doesTariffIncludeGoodRemainders() =
            subscriptionHelper.isEnabled(Subscription.SHOW_PRODUCT_REMAINDERS)

    fun onChangePaymentObjectListState(enabled: Boolean) {
        settingsRepository.useFullPaymentObjectList = enabled
    }

    /**
     * The toggle is written through the feature helper, keyed by the web name of SELL_FREE_PRICE;
     * the !! throws if that name is null.
     */
    fun onChangeFreePriceSellingState(enabled: Boolean) {
        featureHelper.updateFeatureToggleValues(
                mapOf(FeatureToggle.SELL_FREE_PRICE.webName!! to enabled)
        )
    }

	fun onChangeCheckRemaindersState(checked: Boolean) {
		settingsRepository.checkRemainders = checked
        viewState.setCheckRemaindersSwitchToggle(checked)
	}

	/**
	 * This and the next two handlers only store the flag and report it to analytics; the view is
	 * not echoed.
	 */
	fun ffd12SendDMWithoutResponse(enabled: Boolean) {
		settingsRepository.ffd12SendDMWithoutResponse = enabled
        SigmaAnalytics.ffd12SendDMWithoutResponse(enabled)
	}

	fun ffd12SellDMWithoutRequest(enabled: Boolean) {
		settingsRepository.ffd12SellDMWithoutRequest = enabled
        SigmaAnalytics.ffd12SellDMWithoutRequest(enabled)
	}

	fun ffd12SellDMWithError(enabled: Boolean) {
		settingsRepository.ffd12SellDMWithError = enabled
        SigmaAnalytics.ffd12SellDMWithError(enabled)
	}

	fun onChangeWithoutStState(enabled: Boolean) {
		settingsRepository.kgCardPaymentWithoutSt = enabled
	}
}
