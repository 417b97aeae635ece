/*
 * Stamps every outgoing OkHttp request with the app package, version name and code, business type,
 * Android id, device model and OS version, then passes it on down the chain. The values are read
 * from the two providers again on each call.
 */
package ru.altevel.base.data.network.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.providers.IBuildInfoProvider

/**
 * Tells the server which app, version and device a request comes from.
 */
class AppInfoInterceptor @Inject constructor(
    private val buildInfoProvider: IBuildInfoProvider,
    private val androidHardwareProvider: IAndroidHardwareProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the request already had under the same name, so these
        // headers always carry the providers' values; versionCode is sent as its decimal text.
        val request = chain.request().newBuilder()
            .header(APP_PACKAGE, buildInfoProvider.packageName)
            .header(APP_VERSION, buildInfoProvider.versionName)
            .header(APP_VERSION_CODE, buildInfoProvider.versionCode.toString())
            .header(BUSINESS_TYPE, buildInfoProvider.businessType)
            .header(DEVICE_ID, androidHardwareProvider.getAndroidId())
            .header(DEVICE_MODEL, buildInfoProvider.deviceModel)
            .header(OS_VERSION, buildInfoProvider.OSVersion)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val APP_PACKAGE = "App-Package"
        const val APP_VERSION = "App-Version"
        const val APP_VERSION_CODE = "App-Version-Code"
        const val BUSINESS_TYPE = "Business-Type"
        const val DEVICE_ID = "Device-Id"
        const val DEVICE_MODEL = "Device-Model"
        const val OS_VERSION = "Os-Version"
    }
}
