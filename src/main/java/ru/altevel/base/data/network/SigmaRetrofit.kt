/*
 * Holds one Retrofit per backend endpoint and hands out API proxies from them; each Retrofit is
 * built through RetrofitFactory from URLs read from INetConfigRepository. The init block calls
 * initRequests during construction, so every lateinit field is set before any create*Api method
 * can run. Calling initRequests again rebuilds all of them from the current URLs. Utm and Fau APIs
 * are instead built on each call from the current url.
 */
package ru.altevel.base.data.network

import javax.inject.Inject

import retrofit2.Retrofit

import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.PerApp

@PerApp
class SigmaRetrofit @Inject constructor(
    private val netConfigRepository: INetConfigRepository,
    private val retrofitFactory: RetrofitFactory
) {
    private lateinit var retrofitWithAuth: Retrofit
    private lateinit var restRetrofit: Retrofit
    private lateinit var rootRetrofit: Retrofit
    private lateinit var cssRetrofit: Retrofit
    private lateinit var logUploadRetrofit: Retrofit
    private lateinit var ccsSendRetrofit: Retrofit
    private lateinit var qrCodePaymentsRetrofit: Retrofit

    private lateinit var ofdRetrofit: Retrofit

    fun initRequests() {
        val baseUrl: String = netConfigRepository.getBaseUrl()
        val systemUrl: String = netConfigRepository.url
        val ccsUrl: String = netConfigRepository.getCCSUrl()
        val uploadLogUrl: String = netConfigRepository.getUploadLogUrl()
        val ofdUrl: String = netConfigRepository.getOfdUrl()
        val qrPaymentsUrl = netConfigRepository.getQrPaymentsUrl()


        retrofitWithAuth = retrofitFactory.create(RetrofitFactory.RetrofitType.AUTH, baseUrl)
        restRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.REST, baseUrl)
        // Shares ccsUrl with ccsSendRetrofit but differs in type. This one uses Jackson with
        // header and unauthorised handling; the other uses Gson with logging only.
        cssRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.REST, ccsUrl)
        logUploadRetrofit =
            retrofitFactory.create(RetrofitFactory.RetrofitType.RESISTANT_TO_TIMBER_OUT_OF_MEMORY_EXCEPTION, uploadLogUrl)
        rootRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.ROOT, systemUrl)
        ccsSendRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.CCS_SEND, ccsUrl)
        qrCodePaymentsRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.ROOT, qrPaymentsUrl)

        // An invalid stored OFD url is replaced by the default one
        try {
            // Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse
            // or whose path does not end in a slash. The retry rereads the URL after
            // updateOfdUrlWithDefault, and an exception from it or from any other create call
            // propagates out of initRequests.
            ofdRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.ROOT, ofdUrl)
        } catch (ex: IllegalArgumentException) {
            netConfigRepository.updateOfdUrlWithDefault()
            ofdRetrofit = retrofitFactory.create(RetrofitFactory.RetrofitType.ROOT, netConfigRepository.getOfdUrl())
        }
    }

    fun <T> createAuthApi(clazz: Class<T>): T {
        return retrofitWithAuth.create(clazz)
    }

    fun <T> createRestApi(clazz: Class<T>): T {
        return restRetrofit.create(clazz)
    }

    fun <T> createCCSApi(clazz: Class<T>): T {
        return cssRetrofit.create(clazz)
    }

    fun <T> createCCSSendApi(clazz: Class<T>): T {
        return ccsSendRetrofit.create(clazz)
    }

    fun <T> createLogUploadApi(clazz: Class<T>): T {
        return logUploadRetrofit.create(clazz)
    }

    fun <T> createRootApi(clazz: Class<T>): T =
            rootRetrofit.create(clazz)

    /**
     * Builds a new Retrofit and client from the system url on every call, instead of caching one
     * like the other methods do.
     */
    fun <T> createUtmApi(clazz: Class<T>): T =
            retrofitFactory.createUtmRetrofit(netConfigRepository.url).create(clazz)

    fun <T> createFauApi(clazz: Class<T>): T =
            retrofitFactory.createFauRetrofit(netConfigRepository.url).create(clazz)

    fun <T> createOfdApi(clazz: Class<T>): T =
            ofdRetrofit.create(clazz)

    fun <T> createQrPaymentsApi(clazz: Class<T>): T =
            qrCodePaymentsRetrofit.create(clazz)

    init {
        initRequests()
    }
}
