/*
 * Thin domain layer over QrPaymentsRepository for QR payments. It fetches tokens, registers
 * payments and refunds with rubles converted to hundredths, turns status strings into Completable
 * outcomes, and hands QR printing to FiscalPrinterManager.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.Pair
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.payment.data.repository.QrPaymentsRepository
import ru.altevel.payment.domain.exception.QrPaymentErrorException
import ru.altevel.payment.domain.exception.QrPaymentInProgressException
import ru.altevel.payment.domain.model.CheckItem

@PerApp
class QrCodePaymentsUseCase @Inject constructor(
    private val qrPaymentsRepository: QrPaymentsRepository,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper
) {

    fun getToken(): Single<String> {
        return qrPaymentsRepository.getToken()
    }

    /**
     * Multiplies the amount by 100, so 12.50 rubles goes out as 1250.00, and attaches the device
     * UID read from preferences.
     */
    fun registerPayment(
        sumRubbles: BigDecimal,
        inn: String,
        checkItems: List<CheckItem>
    ): Single<Pair<String?, String?>> {
        val deviceUid = deviceInfoPreferencesHelper.getDeviceUid()
        return qrPaymentsRepository.registerPayment(
            sumRubbles.multiply(BigDecimal(100).setScale(0, RoundingMode.HALF_UP)),
            inn,
            checkItems,
            deviceUid
        )
    }

    /**
     * Only "COMPLETED" completes. "IN_PROGRESS" fails with QrPaymentInProgressException, and any
     * other string fails with QrPaymentErrorException.
     */
    fun getPaymentStatus(
        transactionId: String
    ): Completable {
        return qrPaymentsRepository.getStatus(transactionId)
            .flatMapCompletable {
                when (it) {
                    "COMPLETED" -> Completable.complete()
                    "IN_PROGRESS" -> Completable.error(QrPaymentInProgressException())
                    else -> Completable.error(QrPaymentErrorException())
                }
            }
    }

    /**
     * Uses the same ×100 conversion as registerPayment. A null id is sent as an empty string, and
     * the repository's result value is dropped.
     */
    fun makeRefund(sumRubbles: BigDecimal, transactionId: String?): Completable {
        return qrPaymentsRepository.makeRefund(
            sumRubbles.multiply(BigDecimal(100).setScale(0, RoundingMode.HALF_UP)),
            transactionId ?: ""
        ).ignoreElement()
    }

    fun printQrCode(qrCode: String): Completable {
        return fiscalPrinterManager.printQrCode(qrCode)
    }

}
