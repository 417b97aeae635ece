/*
 * Implements the alcohol interactor over a UTM connection taken from stored settings.
 * checkAvailable, checkUtmConnection and sell each start with getSettingsAndCheckValid, which
 * fails with NotValidSettings unless the UTM host is non-blank and the port is positive. A sale
 * builds an order from the company, sell point and user data in the settings plus the caller's
 * fiscal numbers. It posts that order to the UTM xml endpoint and turns the cheque response into a
 * slip.
 */
package ru.altevel.egais.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.egais.data.AlcoUtmApiRepository
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.egais.domain.model.AlcoOrder
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.model.AlcoSettings
import ru.altevel.egais.domain.model.AlcoSlip

private const val UTM_URL_XML = "/xml"

@PerApp
class AlcoHubInteractor @Inject constructor(
        private val settingsSource: AlcoSettingsPreferencesHelper,
        private val utm: AlcoUtmApiRepository
) : IAlcoInteractor {

    /**
     * Succeeds when the settings load and the UTM address is valid; the settings value itself is
     * thrown away.
     */
    override fun checkAvailable(): Completable {
        return getSettingsAndCheckValid().ignoreElement()
    }

    fun checkUtmConnection(): Completable {
        return getSettingsAndCheckValid()
                .flatMapCompletable { settings -> utm.connect("${settings.utm.url}$UTM_URL_XML") }
    }

    /**
     * This service makes no pre-check, so every item passes.
     */
    override fun doPreCheck(item: AlcoOrderWineItem): Completable {
        return Completable.complete()
    }

    override fun sell(fnFactoryNumber: String,
                      shiftNumber: Int,
                      documentNumber: Int,
                      uid: UUID,
                      alcoItems: List<AlcoOrderWineItem>,
                      isRefund: Boolean): Single<AlcoSlip> {

        return getSettingsAndCheckValid()
                .flatMap { settings ->
                    val order = AlcoOrder(settings.company.inn,
                            settings.company.kpp,
                            settings.sellPoint.name,
                            settings.sellPoint.address,
                            fnFactoryNumber,
                            settings.userId,
                            shiftNumber,
                            documentNumber,
                            alcoItems,
                            uid = uid)
                    utm.postCheque("${settings.utm.url}$UTM_URL_XML", order, isRefund).map { chequeResponse -> chequeResponse.toAlcoSlip() }
                }
    }

    private fun getSettingsAndCheckValid(): Single<AlcoSettings> {
        // Valid settings are wrapped so the stream goes on. Invalid ones end it with
        // AlcoError.NotValidSettings before any network call is made.
        return settingsSource.getSettings().flatMap { s ->
            if (s.utm.isValid) Single.fromCallable { s }
            else Single.error(AlcoError.NotValidSettings)
        }
    }
}
