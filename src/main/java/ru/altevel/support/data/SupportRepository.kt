/*
 * Fetches paid-support info by building a SupportApi from SigmaRetrofit and running its single GET
 * call. The response comes back as an RxJava Single, so nothing runs until it is subscribed.
 */
package ru.altevel.support.data

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.support.data.network.api.SupportApi
import ru.altevel.support.data.network.model.PaidSupportInfo

class SupportRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit
) : IBaseApiRepository<SupportApi> {

    override fun getApi(): SupportApi {
        // The repository keeps no API instance: every call asks SigmaRetrofit for one.
        return sigmaRetrofit.createRestApi(SupportApi::class.java)
    }

    fun getPaidSupportInfo(): Single<PaidSupportInfo> = getApi().getPaidSupportRequest()
}
