/*
 * Wraps AlcoFauApi calls for fetching a token, a single-stamp pre-check, and the begin, cancel and
 * commit steps of a sale or refund. The caller supplies each call's url and auth header. The
 * request body is built with AlcoFauRequest, and each method returns an Rx type that runs only
 * when subscribed. Pre-check and begin map transport failures and non-zero response codes to
 * AlcoError values, while cancel and commit only discard the response.
 */
package ru.altevel.egais.data

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

import java.math.BigDecimal

import javax.inject.Inject

import retrofit2.HttpException

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.egais.data.network.api.AlcoFauApi
import ru.altevel.egais.data.network.model.AlcoFauMarkedPosition
import ru.altevel.egais.data.network.model.AlcoFauRequest
import ru.altevel.egais.data.network.model.AlcoFauResponse
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.egais.domain.model.AlcoOrder

@PerApp
class AlcoFauApiRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit
) : IBaseApiRepository<AlcoFauApi> {

    override fun getApi(): AlcoFauApi {
        return sigmaRetrofit.createFauApi(AlcoFauApi::class.java)
    }

    fun getAuthToken(url: String, authHeader: String): Single<String> {
        return getApi().auth(url, authHeader).map { it.toTokenString() }
    }

    fun doPreCheck(url: String,
                   authHeader: String,
                   userId: String,
                   inn: String,
                   kpp: String,
                   stamp: String,
                   price: BigDecimal
    ): Completable {
        // Sends one marked position built from a single stamp, with the price converted to Double.
        // onErrorResumeNext comes before flatMap so that only failures of the call itself go
        // through transformFauErrors, and errors raised by transformFauResponse pass on unchanged.
        return getApi().request(url, authHeader,
            AlcoFauRequest.buildCheck(userId, listOf(
                AlcoFauMarkedPosition.build(inn, kpp, listOf(stamp), price.toDouble(), 1)
            ))
        ).onErrorResumeNext(this::transformFauErrors)
            .flatMap(this::transformFauResponse)
            .ignoreElement()
    }

    fun beginSell(url: String,
                  authHeader: String,
                  order: AlcoOrder,
                  isRefund: Boolean = false
    ): Completable {
        return getApi().request(url, authHeader,
            AlcoFauRequest.buildBegin(order, isRefund))
            .onErrorResumeNext(this::transformFauErrors)
            .flatMap(this::transformFauResponse)
            .ignoreElement()

    }

    fun cancelSell(url: String,
                   authHeader: String,
                   order: AlcoOrder,
                   isRefund: Boolean = false
    ): Completable {
        // The response content is not inspected, so any returned code completes normally, and call
        // failures propagate unmapped.
        return getApi().request(url, authHeader,
            AlcoFauRequest.buildCancel(order, isRefund))
            .ignoreElement()

    }

    fun commitSell(url: String,
                   authHeader: String,
                   order: AlcoOrder,
                   isRefund: Boolean = false
    ): Completable {
        return getApi().request(url, authHeader,
            AlcoFauRequest.buildCommit(order, isRefund))
            .ignoreElement()

    }

    /**
     * Code 0 passes the response on, codes 1 to 4 map to specific AlcoError values (4 carries the
     * service's error text), and any other code, for example 7, becomes UnknownError.
     */
    private fun transformFauResponse(response: AlcoFauResponse): SingleSource<AlcoFauResponse> = when (response.code) {
        0 -> Single.fromCallable { response }
        1 -> Single.error<AlcoFauResponse>(AlcoError.NotAllowedMarks)
        2 -> Single.error<AlcoFauResponse>(AlcoError.Fau.NotValidCompany)
        3 -> Single.error<AlcoFauResponse>(AlcoError.Fau.PriceLessMinimum)
        4 -> Single.error<AlcoFauResponse>(AlcoError.Message(response.error))
        else -> Single.error<AlcoFauResponse>(AlcoError.UnknownError)
    }

    /**
     * Only HTTP 400, 401 and 402 get dedicated errors. Any other status, such as 500, or any
     * non-HTTP failure like a timeout, becomes NotConnected.
     */
    private fun transformFauErrors(t: Throwable): SingleSource<AlcoFauResponse> {
        return Single.error(when {
            t is HttpException && t.code() == 400 -> AlcoError.Fau.NotValidRequest
            t is HttpException && t.code() == 401 -> AlcoError.Fau.NotValidAuth
            t is HttpException && t.code() == 402 -> AlcoError.Fau.NotValidLicense
            else -> AlcoError.NotConnected
        })
    }
}
