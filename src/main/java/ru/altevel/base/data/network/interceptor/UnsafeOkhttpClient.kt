/*
 * Builds a new OkHttpClient on each call, with its own TLS context and 30-second connect, read and
 * write timeouts. It can also log every request and response in full through Timber.
 */
package ru.altevel.base.data.network.interceptor

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Client for local devices on the shop's network (the alcohol transport module and its
 * services), which answer over HTTPS with self-signed certificates: every certificate and host
 * name is accepted.
 */
object UnsafeOkhttpClient {

    /**
     * Applied separately to connecting, reading and writing, so one whole call can take longer
     * than 30 seconds.
     */
    private const val TIMEOUT_SECONDS = 30L

    @JvmStatic
    @JvmOverloads
    fun getUnsafeOkHttpClient(withLogging: Boolean = false): OkHttpClient {
        val trustAll = object : X509TrustManager {
            @SuppressLint("TrustAllX509TrustManager")
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())

        val builder = OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustAll)
            .hostnameVerifier { _, _ -> true }
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // Level.BODY logs the headers and bodies of each request and response, so a large body
        // ends up in the log in full.
        if (withLogging) {
            builder.addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Timber.tag(UnsafeOkhttpClient::class.java.simpleName).d(message)
                }
            }).apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        // Nothing is cached here, so each call returns a client with its own connection pool.
        return builder.build()
    }
}
