/*
 * Sends alcohol sale checks and sales through two services, FAU and UTM, but only after loading
 * the stored settings: every public call fails with NotValidSettings unless both the FAU and UTM
 * parts are valid. Pre-checks call the FAU document endpoint with a bearer token. They use the
 * saved token when there is one; otherwise, or after an auth rejection, they fetch and store a new
 * one. A sale starts on FAU, posts the cheque to UTM, turns the reply into a slip, then tells FAU
 * to commit or cancel in the background. Token saves, commits and cancels are not awaited, so
 * their failures are only logged.
 */
package ru.altevel.egais.domain.usecase

import android.util.Base64
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.egais.data.AlcoFauApiRepository
import ru.altevel.egais.data.AlcoUtmApiRepository
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.egais.domain.model.AlcoOrder
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.model.AlcoSettings
import ru.altevel.egais.domain.model.AlcoSlip
import timber.log.Timber

@PerApp
class AlcoFauInteractor @Inject constructor(private val settingsSource: AlcoSettingsPreferencesHelper,
                                            private val utm: AlcoUtmApiRepository,
                                            private val fau: AlcoFauApiRepository) : IAlcoInteractor {

    /**
     * Succeeds only if the settings are valid and the UTM xml endpoint accepts a connection.
     */
    fun checkUtmConnection(): Completable = getSettingsAndCheckValid()
            .flatMapCompletable { settings -> utm.connect("${settings.utm.url}/xml") }

    /**
     * Proves the FAU credentials by fetching a token, and also stores that token in settings as a
     * side effect.
     */
    fun checkFauConnection(): Completable = getSettingsAndCheckValid()
            .flatMapCompletable { settings -> getAuthTokenAndSave(settings).ignoreElement() }

    override fun checkAvailable(): Completable = getSettingsAndCheckValid().ignoreElement()

    // Uses the saved token; if it is rejected, fetches a new one and retries once
    override fun doPreCheck(item: AlcoOrderWineItem): Completable = getSettingsAndCheckValid()
            .flatMapCompletable { settings ->
                when {
                    settings.fau.token.isNotBlank() -> doPreCheck(settings, settings.fau.token, item.barcode, item.price)
                            .onErrorResumeNext { error ->
                                when {
                                    // Only an auth rejection triggers a token refresh; any other
                                    // error, such as a network failure, reaches the caller
                                    // unchanged.
                                    error is AlcoError.Fau.NotValidAuth -> getAuthTokenAndSave(settings)
                                            .flatMapCompletable { newToken -> doPreCheck(settings, newToken, item.barcode, item.price) }
                                    else -> Completable.error(error)
                                }
                            }
                    else -> getAuthTokenAndSave(settings)
                            .flatMapCompletable { token -> doPreCheck(settings, token, item.barcode, item.price) }
                }
            }

    override fun sell(fnFactoryNumber: String,
                      shiftNumber: Int,
                      documentNumber: Int,
                      uid: UUID,
                      alcoItems: List<AlcoOrderWineItem>,
                      isRefund: Boolean): Single<AlcoSlip> = getSettingsAndCheckValid()
            .flatMap { settings ->
                val order = AlcoOrder(
                        settings.company.inn,
                        settings.company.kpp,
                        settings.sellPoint.name,
                        settings.sellPoint.address,
                        fnFactoryNumber,
                        settings.userId,
                        shiftNumber,
                        documentNumber,
                        alcoItems,
                        uid = uid
                )
                // The order carries the company and sell point details from settings plus the
                // fiscal numbers and items from the caller.
                sell(settings, order, isRefund)
            }

    private fun getSettingsAndCheckValid(): Single<AlcoSettings> = settingsSource.getSettings()
            .flatMap { settings ->
                when {
                    // Both halves must be valid because a sale talks to FAU and UTM in turn.
                    settings.fau.isValid && settings.utm.isValid -> Single.fromCallable { settings }
                    else -> Single.error(AlcoError.NotValidSettings)
                }
            }

    // Auth header is Base64 of a JSON with the username and the MD5 of "username:password"
    private fun getAuthTokenAndSave(settings: AlcoSettings) = fau
            .getAuthToken(
                    url = "${settings.fau.url}/token",
                    authHeader = "Direct ${"""{"id": "${settings.fau.username}", "password": "${convertToMd5("${settings.fau.username}:${settings.fau.password}")}"}"""
                            .let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }}")
            .doOnSuccess { token ->
                settingsSource.saveFauToken(token).subscribe({}, { Timber.tag(javaClass.simpleName).e(it) })
            }

    /**
     * Deferring means the FAU request is built anew on each subscription, so the retry after a
     * token refresh sends a fresh call.
     */
    private fun doPreCheck(settings: AlcoSettings, token: String, stamp: String, price: BigDecimal) = Completable
            .defer {
                fau.doPreCheck(
                        url = "${settings.fau.url}/document",
                        authHeader = "Bearer $token",
                        userId = settings.userId,
                        inn = settings.company.inn,
                        kpp = settings.company.kpp,
                        stamp = stamp,
                        price = price
                )
            }

    /**
     * Uses the saved token as is, with no refresh on rejection; a blank or stale token makes
     * beginSell fail and the sale error out.
     */
    private fun sell(settings: AlcoSettings, order: AlcoOrder, isRefund: Boolean) = fau
            .beginSell(url = "${settings.fau.url}/document", authHeader = "Bearer ${settings.fau.token}", order = order, isRefund = isRefund)
            .andThen(utm.postCheque(url = "${settings.utm.url}/xml", order = order, isRefund = isRefund))
            .map { chequeResponse -> chequeResponse.toAlcoSlip() }
            .doOnSuccess {
                // Commit runs on the io scheduler and is not awaited, so the slip reaches the
                // caller even if the commit later fails.
                fau.commitSell(url = "${settings.fau.url}/document", authHeader = "Bearer ${settings.fau.token}", order = order, isRefund = isRefund)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { Timber.tag(javaClass.simpleName).e(it) })
            }
            .doOnError {
                // doOnError sees any failure upstream, whether from beginSell, the UTM post or the
                // slip mapping, so a cancel is sent in each case.
                fau.cancelSell(url = "${settings.fau.url}/document", authHeader = "Bearer ${settings.fau.token}", order = order, isRefund = isRefund)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { Timber.tag(javaClass.simpleName).e(it) })
            }

    /**
     * BigInteger(1, ...) reads the 16 digest bytes as a positive number, and toString(16) drops
     * leading zeros; a digest whose first byte is 0x0a gives 31 hex digits, and padStart restores
     * the fixed 32.
     */
    private fun convertToMd5(message: String): String = MessageDigest.getInstance("MD5")
            .run {
                return@run digest(message.toByteArray(Charsets.US_ASCII))
                        .run { BigInteger(1, this).toString(16) }
                        .padStart(32, '0')
            }

}
