/*
 * Retrofit interface with two PUT endpoints, each returning a Completable that only signals
 * success or error; the caller passes the Authorization header value on every call.
 */
package ru.altevel.analytics.data.deviceinfo.network.api

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.altevel.analytics.data.deviceinfo.network.model.FiscalStorageInfo
import ru.altevel.analytics.data.deviceinfo.network.model.SynchronizationDeviceInfo

interface DeviceInfoApi {

    /**
     * companyId fills the {companyId} path segment, and the device info object is sent as the
     * request body.
     */
    @PUT("/rest/v2/companies/{companyId}/changes/info")
    fun sendDeviceInformation(@Header("Authorization") token: String, @Path("companyId") companyId: String, @Body synchronizationDeviceInfo: SynchronizationDeviceInfo): Completable

    @PUT("/rest/v3/android/fiscal-storage/info")
    fun sendFiscalStorage(@Header("Authorization") token: String, @Body fiscalStorageInfo: FiscalStorageInfo): Completable

}
