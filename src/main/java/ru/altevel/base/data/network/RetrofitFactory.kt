/*
 * Builds Retrofit instances whose OkHttp client, interceptors and JSON converter depend on a
 * RetrofitType. create first picks a per-type OkHttpClient.Builder, each starting from
 * getBaseRetrofitBuilder with shared timeouts, the app-info interceptor and Stetho. In debug
 * builds it then adds the debug network interceptor, and finally wraps the built client in a
 * Retrofit that uses Gson for CCS_SEND and Jackson otherwise. Interceptor and converter instances
 * are fields, so every client made by one factory shares them. The Fau and Utm builders bypass
 * this path and configure their own clients.
 */
package ru.altevel.base.data.network

import com.facebook.stetho.okhttp3.StethoInterceptor

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

import ru.altevel.base.data.network.interceptor.AppInfoInterceptor
import ru.altevel.base.data.network.interceptor.HeaderInterceptor
import ru.altevel.base.data.network.interceptor.SigmaDebugInterceptor
import ru.altevel.base.data.network.interceptor.UnauthorisedInterceptor
import ru.altevel.base.data.network.interceptor.UnsafeOkhttpClient
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.SerializerUtils

import timber.log.Timber

@PerApp
class RetrofitFactory @Inject constructor(
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val unauthorizedAlertUseCase: UnauthorizedAlertUseCase,
    private val androidHardwareProvider: IAndroidHardwareProvider,
    private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * The Jackson converter reuses the app-wide mapper from SerializerUtils, so that mapper's
     * configuration applies to every API except CCS_SEND.
     */
    private val jacksonConverterFactory = JacksonConverterFactory.create(SerializerUtils.jacksonSerializer.MAPPER)
    private val gsonConverterFactory = GsonConverterFactory.create()
    private val stethoInterceptor = StethoInterceptor()
    private val headerInterceptor =
        HeaderInterceptor(accountInfoPrefs)
    private val appInfoInterceptor = AppInfoInterceptor(
        buildInfoProvider,
        androidHardwareProvider
    )
    private val unauthorisedInterceptor = UnauthorisedInterceptor(
        unauthorizedAlertUseCase
    )
    /**
     * Logs each request and response with headers and bodies at debug level through Timber; it is
     * added only to the AUTH, REST, ROOT and CCS_SEND clients.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.tag(javaClass.simpleName).d("REQUEST: $message")
        }

    }).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    /**
     * Public and reassigned on every create call in a debug config; it stays null when the build
     * is not a debug config.
     */
    var sigmaDebugInterceptor: SigmaDebugInterceptor? = null

    fun create(type: RetrofitType, baseUrl: String): Retrofit {
        // The when is exhaustive over RetrofitType, so a new enum value fails to compile until it
        // gets a branch here.
        var okhttpBuilder: OkHttpClient.Builder = when (type) {
            RetrofitType.AUTH                       -> createAuthRetrofit(baseUrl)
            RetrofitType.REST                       -> createRestRetrofit(baseUrl)
            RetrofitType.ROOT                       -> createRootRetrofit(baseUrl)
            RetrofitType.CCS_SEND                   -> createCCSSendRetrofit(baseUrl)

            RetrofitType.RESISTANT_TO_TIMBER_OUT_OF_MEMORY_EXCEPTION -> createNotLoggingRetrofit(baseUrl)
        }
        // Added after the type-specific interceptors, so as the last network interceptor it sees
        // the request with all headers already applied.
        if (buildInfoProvider.isDebugConfig) {
            sigmaDebugInterceptor = SigmaDebugInterceptor
            okhttpBuilder.addNetworkInterceptor(sigmaDebugInterceptor!!)
        }
        // Only CCS_SEND uses Gson; every other type uses Jackson, including a REST client built
        // for the CCS url.
        return if (type == RetrofitType.CCS_SEND) {
            createGsonRetrofit(baseUrl, okhttpBuilder)
        } else {
            createJacksonRetrofit(baseUrl, okhttpBuilder)
        }
    }

    /**
     * Creates a fresh Retrofit and client on every call, with a new Gson converter instead of the
     * shared one and none of this factory's interceptors.
     */
    fun createFauRetrofit(url: String): Retrofit =
            Retrofit.Builder()
                    .baseUrl(url)
                    .client(UnsafeOkhttpClient.getUnsafeOkHttpClient(true))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

    fun createUtmRetrofit(url: String): Retrofit =
            Retrofit.Builder()
                    .baseUrl(url)
                    .client(UnsafeOkhttpClient.getUnsafeOkHttpClient())
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

    /**
     * Application interceptors run before network ones, so appInfoInterceptor and
     * unauthorisedInterceptor see each call once. headerInterceptor is added before the logger, so
     * the logged request already carries its headers.
     */
    private fun createRestRetrofit(url: String): OkHttpClient.Builder =
        getBaseRetrofitBuilder()
            .addNetworkInterceptor(headerInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(unauthorisedInterceptor)

    /**
     * The logger is added before the header-rewriting interceptor, so logged requests show headers
     * as they were before Accept, Content-Type and Connection are replaced.
     */
    private fun createAuthRetrofit(url: String): OkHttpClient.Builder =
        getBaseRetrofitBuilder()
            .addNetworkInterceptor(loggingInterceptor)
            .addNetworkInterceptor(
                object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept( chain: Interceptor.Chain ): Response {
                        return chain.proceed(
                            chain
                            .request().newBuilder()
                            .header("Accept", "*/*")
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .removeHeader("Connection")
                            .addHeader("Connection", "close")
                            .method(chain.request().method, chain.request().body)
                            .build()
                        )
                    }
                }
            )

    private fun createCCSSendRetrofit(url: String): OkHttpClient.Builder =
        getBaseRetrofitBuilder()
            .addNetworkInterceptor(loggingInterceptor)

    private fun createRootRetrofit(url: String): OkHttpClient.Builder =
        getBaseRetrofitBuilder()
            .addNetworkInterceptor(loggingInterceptor)

    /**
     * No logging interceptor, so request and response bodies never reach Timber; only the base
     * interceptors apply.
     */
    private fun createNotLoggingRetrofit(url: String): OkHttpClient.Builder =
        getBaseRetrofitBuilder()

    private fun createGsonRetrofit(
        url: String,
        builder: OkHttpClient.Builder
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun createJacksonRetrofit(
        url: String,
        builder: OkHttpClient.Builder
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(jacksonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Shared base of every create path; each call returns a new builder, so per-type interceptors
     * never leak between clients.
     */
    private fun getBaseRetrofitBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .readTimeout(READ_CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(appInfoInterceptor)
            .addNetworkInterceptor(stethoInterceptor)

    enum class RetrofitType {
        REST,
        AUTH,
        ROOT,
        CCS_SEND,


        RESISTANT_TO_TIMBER_OUT_OF_MEMORY_EXCEPTION
    }

    companion object {
        /**
         * Example: a request may wait up to 30 s to connect, 60 s on a write and 130 s between
         * reads before failing with a timeout.
         */
        const val READ_CONNECTION_TIMEOUT_IN_SECONDS: Long = 130
        const val WRITE_TIMEOUT_IN_SECONDS: Long = 60
        const val CONNECTION_TIMEOUT_IN_SECONDS: Long = 30
    }
}
