/*
 * Sends sale cheques to a UTM endpoint and checks that the endpoint answers. postCheque flips
 * prices for refunds, builds an AlcoUtmCheque and turns it into XML. It then posts the XML as a
 * multipart form part through AlcoUtmApi. Any error on that path goes to transformUtmErrors, which
 * maps HTTP errors to a parsed error response when it can. No API instance is held here: every
 * call goes through getApi.
 */
package ru.altevel.egais.data

import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.simpleframework.xml.core.Persister
import retrofit2.HttpException
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.data.network.api.AlcoUtmApi
import ru.altevel.egais.data.network.model.AlcoUtmCheque
import ru.altevel.egais.data.network.model.AlcoUtmChequeErrorResponse
import ru.altevel.egais.data.network.model.AlcoUtmChequeResponse
import ru.altevel.egais.data.network.model.toAlcoUtmXml
import ru.altevel.egais.domain.model.AlcoOrder
import ru.altevel.egais.domain.model.AlcoOrderBearItem

@PerApp
class AlcoUtmApiRepository @Inject constructor(
        private val sigmaRetrofit: SigmaRetrofit
) : IBaseApiRepository<AlcoUtmApi> {
    /**
     * createUtmApi is called on every request that needs the API.
     */
    override fun getApi(): AlcoUtmApi = sigmaRetrofit.createUtmApi(AlcoUtmApi::class.java)

    /**
     * The full URL comes from the caller. The Completable completes when the GET succeeds.
     */
    fun connect(url: String) = getApi().connect(url)

    // при возврате цены позиций передаются отрицательными
    fun negateOrderItemPrice(order: AlcoOrder): AlcoOrder {
        // Builds a new order and leaves the given one unchanged. Header fields are passed by
        // position, so their order must match the AlcoOrder constructor.
        return AlcoOrder(
                order.companyInn,
                order.companyKpp,
                order.sellPointName,
                order.sellPointAddress,
                order.fnFactoryNumber,
                order.userId,
                order.shiftNumber,
                order.documentNumber,
                order.wineItems.map {
                    // Only the price changes. For example, 150.00 becomes -150.00.
                    it.copy(
                            price = it.price.negate()
                    )
                },
                order.bearItems.map {
                    // Beer items are rebuilt by position with the price negated. This must follow
                    // any change to the AlcoOrderBearItem constructor.
                    AlcoOrderBearItem(
                            it.productType,
                            it.price.negate(),
                            it.name,
                            it.alcDegrees,
                            it.volume,
                            it.ean,
                            it.count
                    )
                }
        )
    }

    /**
     * fromCallable delays the refund negation until subscription, and it runs again for each
     * subscriber.
     */
    fun postCheque(url: String, order: AlcoOrder, isRefund: Boolean = false) = Single.fromCallable {
        if (isRefund) negateOrderItemPrice(order) else order
    }.flatMap {
        // defer creates the Retrofit call only when flatMap runs. Errors from building or
        // serializing the cheque therefore end this Single instead of being thrown.
        Single.defer {
            getApi().postCheque(url,
                    AlcoUtmCheque.build(it).toAlcoUtmXml().toRequestBody(MultipartBody.FORM)
            )
        }
    }.onErrorResumeNext {
        transformUtmErrors(it)
    }

    /**
     * Always returns an error source. It logs the throwable first.
     */
    private fun transformUtmErrors(throwable: Throwable) : SingleSource<AlcoUtmChequeResponse> {
        timber().e(throwable)
        if (throwable is HttpException) {
            try {
                // string() reads the error body once. A missing body gives null, and then the
                // parse fails.
                val errorResponse = throwable.response()?.errorBody()?.string()
                timber().i(errorResponse)

                // The error body is parsed as AlcoUtmChequeErrorResponse XML, and its converted
                // error replaces the HttpException.
                return Single.error<AlcoUtmChequeResponse>(Persister().read(
                        AlcoUtmChequeErrorResponse::class.java,
                        errorResponse).toAlcoError())
            } catch (exception: Exception) {

            }
        }
        // Reached for non-HTTP errors and for bodies that could not be read or parsed.
        return Single.error(throwable)
    }
}
