/*
 * Fills the settings info screen. Sell point and device data are sent once, when the view is first
 * attached. The FN expiry status is recalculated from the stored expiration date on every attach,
 * and isKirgizia builds also get the catalog address. The remaining methods store a catalog URL or
 * ask the view to open dialogs.
 */
package ru.altevel.settings.presentation.presenter

import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.ISODateTimeFormat
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.ServerPrefs
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.settings.R
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsInfoView

@InjectViewState
@SettingsScope
class SettingsInfoPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
	    private val printerPreferencesHelper: PrinterPreferencesHelper,
	private val buildInfoProvider: IBuildInfoProvider,
	private val serverPrefs: ServerPrefs
) : BasePresenter<ISettingsInfoView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setDeviceData(
                sellPointPrefs.sellPointName,
                sellPointPrefs.sellPointInn,
                deviceInfoPrefs.deviceName
        )
    }

	/**
	 * Runs on every attach, so the remaining days are recounted against today's date each time the
	 * screen is shown.
	 */
	override fun attachView(view: ISettingsInfoView?) {
		super.attachView(view)
		initFnVersion()
		if(buildInfoProvider.isKirgizia) {
			viewState.showKgCatalogAddress(serverPrefs.ofdUrl)
		}
	}

	/**
	 * An empty expiration date means no FN was found. A non-empty value must match ISO date-time
	 * without millis, otherwise parsing throws. The second setFnData argument marks a warning
	 * state.
	 */
	private fun initFnVersion() {
		viewState.hideLoadingIndicator()

		val formatter = ISODateTimeFormat.dateTimeNoMillis()
		val expirationDate = printerPreferencesHelper.expirationDate
		if (expirationDate.isEmpty()) {
			viewState.setFnData(resourceProvider.getString(R.string.fn_not_found), true)
		} else {
			val time: LocalDateTime = formatter.parseLocalDateTime(expirationDate)

			// Counts whole days from today to the expiry date, e.g. an expiry 10 days ahead gives
			// 10 and a flag of true, 45 days gives false, and today or a past date falls into the
			// zero message.
			val days = Days.daysBetween(
					LocalDate(),
					time.toLocalDate()
			).days

			if (days <= 0)
				viewState.setFnData(resourceProvider.getString(R.string.fn_version_zero), true)
			else
				viewState.setFnData(
						resourceProvider.getQuantityString(R.plurals.fn_version, days, days),
						days <= 30
				)
		}
	}

	fun setCatalogUrl(url: String) {
		serverPrefs.setOfdUrl(url)
	}

    fun onStartResetRegistration() {
        viewState.showResetRegistrationDialog()
    }

	fun onLicenseInfo() {
		viewState.showLicenseInfoDialog()
	}
}
