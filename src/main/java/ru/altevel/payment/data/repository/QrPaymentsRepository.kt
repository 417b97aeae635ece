/*
 * Sends QR payment requests: registering a payment, checking its status and refunding it. Each
 * request is a Single that first obtains a token from QrcDataRepository and sends it as a "Bearer
 * <token>" string. The token field is state shared between calls: registerPayment and getStatus
 * write it, and getStatus reads it so it can skip the lookup. makeRefund and getToken always fetch
 * a fresh token. Responses are reduced to plain strings, with missing values becoming empty
 * strings or null pair parts.
 */
package ru.altevel.payment.data.repository

import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.item
import ru.altevel.payment.data.network.api.QrPaymentsApi
import ru.altevel.payment.data.network.model.GetStatusRequest
import ru.altevel.payment.data.network.model.MakeRefundRequest
import ru.altevel.payment.data.network.model.RegisterPaymentRequest
import ru.altevel.payment.domain.model.CheckItem
import ru.altevel.settings.data.IQrTokenRepository

@PerApp
class QrPaymentsRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    private val qrcDataRepository: QrcDataRepository
) : IBaseApiRepository<QrPaymentsApi>, IQrTokenRepository {

    override fun getApi(): QrPaymentsApi
        = sigmaRetrofit.createQrPaymentsApi(QrPaymentsApi::class.java)

    /**
     * Written inside the flatMap steps of registerPayment and getStatus, and read only by
     * getStatus.
     */
    private var token: String? = null

    fun registerPayment(
        sum: BigDecimal,
        inn: String,
        checkItems: List<CheckItem>,
        rmkId: String
    ): Single<Pair<String?, String?>> {
        return qrcDataRepository
            .getCurrentToken()
            .flatMap {
                // Stores the looked-up value, which can be null, so a later getStatus can reuse
                // it. A null or empty value makes getStatus look the token up again.
                token = it.item
                getApi().registerPayment(
                    "Bearer ${it.item.orEmpty()}", RegisterPaymentRequest(
                        sum,
                        inn,
                        checkItems,
                        rmkId
                    )
                )
            }
            .map { it.data?.payload to it.data?.transactionId }
    }

    fun getStatus(
        transactionId: String
    ): Single<String> {
        // Copied into a local so that the null/empty check and Single.just see the same value.
        val currentToken = token
        // Reuses the token cached by a previous call when there is one
        return (if (currentToken.isNullOrEmpty()) qrcDataRepository
            .getCurrentToken()
        else Single.just<Optional<String>>(Optional.Some(currentToken)))
            .flatMap {
                // When the repository has no token, this stores "" and sends "Bearer ". Because ""
                // counts as empty, the next getStatus call fetches the token again.
                token = it.item.orEmpty()

                getApi().getStatus("Bearer ${token.orEmpty()}", GetStatusRequest(transactionId))
            }.map { it.data?.status.orEmpty() }
    }

    fun makeRefund(
        sum: BigDecimal,
        transactionId: String
    ): Single<String> {
        // Fetches a fresh token each time and neither reads nor updates the cached field.
        return qrcDataRepository
            .getCurrentToken()
            .flatMap {
                getApi().makeRefund(
                    "Bearer ${it.item.orEmpty()}", MakeRefundRequest(
                        sum,
                        transactionId
                    )
                )
            }
            .map { it.data?.status.orEmpty() }
    }

    /**
     * Yields an empty string when no token is stored.
     */
    override fun getToken(): Single<String> {
        return qrcDataRepository
            .getCurrentToken()
            .map { it.item.orEmpty() }
    }
}
