/*
 * Stores the QR payment details (link, transaction id and sum) on the order held by
 * CurrentOrderProvider, and reads them back. saveQrCodeData does its work only when the returned
 * Completable is subscribed. It changes the in-memory order first, then writes it through a
 * session from the transaction factory. getQrCodeData reads the same three fields into a
 * QrCodeData.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

class QrOrderUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val transactionSessionFactory: ITransactionSessionFactory
) {

    /**
     * Сохраняем данные об оплате заказов по qr
     */

    fun saveQrCodeData(qrCodeLink: String?, transactionId: String?, sum: BigDecimal?): Completable {
        // This log runs at call time, even if the Completable is never subscribed, and it leaves
        // out the sum.
        timber().d("saveQrCodeData: $qrCodeLink, $transactionId")
        return Completable.fromRunnable {
            // With no current order the runnable does nothing and the Completable still completes.
            currentOrderProvider.order?.apply {
                this.qrCodeLink = qrCodeLink
                this.qrCodeTransactionId = transactionId
                this.qrCodePaymentSum = sum
                // An SQLException is logged and swallowed. The order keeps the new values in
                // memory and the Completable completes normally.
                try {
                    transactionSessionFactory.create().use { session ->
                        session.modifyEntity(this)
                    }
                } catch (e: SQLException) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Each field is read separately from the provider, so with no current order all three values
     * are null.
     */
    fun getQrCodeData() =
        QrCodeData(
            currentOrderProvider.order?.qrCodeLink,
            currentOrderProvider.order?.qrCodeTransactionId,
            currentOrderProvider.order?.qrCodePaymentSum
        )
}
