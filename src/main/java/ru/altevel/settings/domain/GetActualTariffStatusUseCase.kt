/*
 * Builds the device's current subscription state by chaining repository calls after a token
 * refresh. The refreshed authorization and the extended tariff info give a base model. Device
 * tariff info then sets expiry, activity, modules and tariff id. The available-tariff list adds
 * purchasable tariffs and the current tariff's modules, and a last step fills each module's price
 * and discount. Each stage passes the previous model on through copy, so the order of the flatMaps
 * matters: availableModules relies on the tariffId set in the second stage.
 */
package ru.altevel.settings.domain

import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.altevel.account.data.repository.TariffsRepository
import ru.altevel.account.domain.model.TariffModule
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.settings.domain.model.SubscriptionInfoModel
import ru.altevel.settings.domain.model.TariffModel

class GetActualTariffStatusUseCase @Inject constructor(
        private val tariffsRepository: TariffsRepository,
        private val prefs: DeviceInfoPreferencesHelper,
        private val refreshTokenUseCase: RefreshTokenUseCase) {

    /**
     * singleOrError makes the whole chain fail if the token refresh emits no value or more than
     * one.
     */
    operator fun invoke(): Single<SubscriptionInfoModel> {
        return refreshTokenUseCase
                .refreshToken()
                .singleOrError()
                .flatMap {authorization ->
                    tariffsRepository
                            .getTariffExtendedInfo()
                            .map {
                                // Provisional model; the copy in the next stage replaces several
                                // of these values.
                                SubscriptionInfoModel(
                                        it.tariff.systemName,
                                        it.isActive,
                                        it.tariff.systemName,
                                        it.isActive,
                                        it.devicesCount,
                                        it.expired,
                                        false)
                            }
                            .flatMap { status ->

                                tariffsRepository
                                        .getTariffInfo(UUID.fromString(prefs.getDeviceId()))
                                        .map {

                                            // The subscription date from the refreshed
                                            // authorization wins. Without it, the device tariff's
                                            // date-only expiry is taken at midnight, so that
                                            // tariff counts as expired from the start of its
                                            // expiry day.
                                            val expired = authorization.auth
                                                    ?.subscription?.validUntil
                                                    ?: it.expiredAt.toLocalDateTime(LocalTime.MIDNIGHT)

                                            val expiredModules = it.modules
                                                    .orEmpty()

                                            // isActive comes from the chosen expiry, not from the
                                            // extended info's flag, and a missing autoWithdraw
                                            // becomes false.
                                            status.copy(
                                                    isActive = !isExpired(expired),
                                                    autoWithdraw = it.autoWithdraw ?: false,
                                                    modules = expiredModules,
                                                    expiredAt = expired,
                                                    tariffId = authorization.auth
                                                            ?.subscription?.tariffId
                                                            ?: it.tariff)
                                        }
                            }
                }
                .flatMap { status ->

                    tariffsRepository
                            .getAvailableTariffs()
                            .map {

                                // Every tariff is mapped first, then kept only if one of the three
                                // flags is set, and ordered with the highest rate first.
                                status.copy(availableTariffs = it.tariffs.map {

                                    // A tariff with no "Device" limit entry gets Integer.MAX_VALUE
                                    // devices, and one with no "full_price" entry costs zero.
                                    TariffModel(
                                            it.tariffId,
                                            it.name,
                                            it
                                                    .limits
                                                    .find { it.entityType == "Device" }
                                                    ?.limit
                                                    ?: Integer.MAX_VALUE,
                                            it.price
                                                    .find { it.priceType == "full_price" }
                                                    ?.sum
                                                    ?: BigDecimal.ZERO
                                    )
                                }
                                        .filter { it.isStart || it.isGrowth || it.isBusiness }
                                        .sortedByDescending { it.rate },
                                        availableModules = it
                                                .tariffs
                                                .firstOrNull { it.tariffId == status.tariffId }
                                                ?.modulesAllowed
                                                ?.map {

                                                    // These are the modules of the tariff whose id
                                                    // equals the current tariffId, and if no tariff
                                                    // matches, availableModules is empty. The price from
                                                    // the first price entry is provisional because the
                                                    // last stage overwrites it. Both dates are set to
                                                    // one day before now.
                                                    TariffModule(
                                                            id = it.moduleId,
                                                            activatedAt = LocalDateTime.now().minusDays(1),
                                                            expiredAt = LocalDateTime.now().minusDays(1),
                                                            price = it.price.firstOrNull()?.sum ?: BigDecimal.ZERO,
                                                            discount = BigDecimal.ZERO,
                                                            name = it.name
                                                    )
                                                }
                                                .orEmpty()

                                )
                            }
                }
                .flatMap { status ->

                    Single.fromCallable {

                        // Runs on the thread that subscribes and blocks on one getModulePrices
                        // call per module, one after another. Module objects are changed in place,
                        // so the returned status carries the new prices and discounts.
                        status.modules.forEach {

                            val prices = tariffsRepository.getModulePrices(it.id).blockingGet()

                            it.price = prices.value.orZero()
                            it.discount = prices.discount.orZero()
                        }

                        status.availableModules.forEach {

                            val prices = tariffsRepository.getModulePrices(it.id).blockingGet()

                            it.price = prices.value.orZero()
                            it.discount = prices.discount.orZero()
                        }

                        status
                    }
                }
    }

    /**
     * compareTo below 1 means zero or less, so an expiry exactly equal to now already counts as
     * expired.
     */
    private fun isExpired(localDate: LocalDateTime): Boolean {

        return localDate.compareTo(LocalDateTime.now()) < 1
    }
}
