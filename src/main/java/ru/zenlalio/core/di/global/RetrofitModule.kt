/*
 * Builds the app's two HTTP stacks for Dagger. The first is a Picasso image loader whose OkHttp
 * client redirects every image request to the host of the configured base URL and keeps successful
 * images in a disk cache. The second is a Retrofit service on a fixed base URL. Both clients share
 * the module's one Stetho interceptor, while body-level logging is added only to the Picasso
 * client.
 */
package ru.zenlalio.core.di.global

import android.content.Context

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.altevel.base.data.network.interceptor.AppInfoInterceptor
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.network.api.RateGoodsService

/**
 * 100 * 1024 * 1024 = 104,857,600 bytes; it is computed as an Int, which it fits, and then widened
 * to the Long that Cache takes.
 */
private const val PICASSO_CACHE_SIZE = (100 * 1024 * 1024).toLong()
private const val CONNECTION_TIMEOUT_IN_SECONDS = 10
/**
 * Both timeouts are used only by the Picasso client; provideRateGoodsService leaves OkHttp's
 * default timeouts.
 */
private const val READ_CONNECTION_TIMEOUT_IN_SECONDS = 30

@Module
class RetrofitModule {

    private val stethoInterceptor = StethoInterceptor()

    /**
     * Sends every logged line to timber at info level; BODY level makes it log request and
     * response headers and full bodies.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(object: HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            timber().i("REQUEST: %s ", message)
        }
    }).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    @Provides
    @PerApp
    fun providePicasso(
        context: Context,
        netConfigRepository: INetConfigRepository,
        appInfoInterceptor: AppInfoInterceptor
    ): Picasso {
        val cache = Cache(
            File(context.cacheDir, "picasso-cache"),
            PICASSO_CACHE_SIZE
        )
        // Order matters here. OkHttp runs the application interceptors (host rewrite, then
        // appInfoInterceptor) before its cache and then the network interceptors in the order
        // added, so the cache keys entries by the rewritten URL.
        val builder = OkHttpClient.Builder().run {
            addNetworkInterceptor(loggingInterceptor)
                .readTimeout(READ_CONNECTION_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .connectTimeout(CONNECTION_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                // Sends image requests to the host of the configured base URL
                .addInterceptor(object: Interceptor{
                    override fun intercept(chain: Interceptor.Chain): Response {
                        var request = chain.request()
                        // The base URL is read on every request, so a changed config takes effect
                        // without rebuilding the client. Only the host is replaced, while scheme,
                        // port and path stay. A base URL that java.net.URL cannot parse throws
                        // MalformedURLException here.
                        val url = request.url.newBuilder().host(URL(netConfigRepository.getBaseUrl()).host).build()
                        request = request.newBuilder().url(url).build()
                        this@run.timber().i("Request image $request")
                        return chain.proceed(request)
                    }
                })
                .addNetworkInterceptor(object : Interceptor{
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val response = chain.proceed(chain.request())
                        // Because this is a network interceptor, the replaced header is what the
                        // cache stores. 60*60*24*30 = 2,592,000 seconds, so a successful image is
                        // served from disk for 30 days whatever the server sent. Failed responses
                        // pass through unchanged and are not given that lifetime.
                        return if (response.isSuccessful) {
                            response.newBuilder()
                                .header("Cache-Control", "public, max-age=" + 60 * 60 * 24 * 30)
                                .build()
                        } else {
                            response
                        }
                    }
                })
                .addNetworkInterceptor(loggingInterceptor)
                .addNetworkInterceptor(stethoInterceptor)
                .addInterceptor(appInfoInterceptor)
                .cache(cache)
        }
        // OkHttp3Downloader hands Picasso's downloads to this client, so every interceptor above
        // and the disk cache apply to image loads.
        return Picasso.Builder(context)
                .downloader(OkHttp3Downloader(builder.build()))
                .build()
    }

    @PerApp
    @Provides
    fun provideRateGoodsService(): RateGoodsService {
        // Only the shared Stetho interceptor is added, with no logging, no cache and OkHttp's
        // default timeouts.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(stethoInterceptor)

        // Gson converts bodies, and the RxJava2 adapter lets the service's methods return RxJava 2
        // types.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://rate-goods.example/")
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(RateGoodsService::class.java)
    }
}
