/*
 * Sends shifts to the cloud cache server by filling the hooks of ServerCloudCacheServerDataSource.
 * mapToDto stamps each shift with this device and company and wraps the list into one
 * ShiftSendDto. The POST and PUT hooks then pass that body, with a URL and auth string, to
 * ShiftsApi. The Retrofit wrapper goes to the base class and is also kept here to build the API.
 */
package ru.zenlalio.shift.data.network.datasource

import io.reactivex.Completable
import ru.zenlalio.shift.data.network.api.ShiftsApi
import ru.zenlalio.shift.data.network.model.ShiftCCSDto
import ru.zenlalio.shift.data.network.model.ShiftSendDto
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository

class ShiftCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<ShiftCCSDto, ShiftSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
),
    IShiftCCSDataSource {

    /**
     * Builds a new ShiftsApi proxy on every call instead of caching one in a field.
     */
    private fun getApi(): ShiftsApi {
        return sigmaRetrofit.createCCSSendApi(ShiftsApi::class.java)
    }

    /**
     * The shifts are changed in place, so the caller's objects keep the new deviceId and
     * companyId. An empty list gives a body with no shifts.
     */
    override fun mapToDto(items: List<ShiftCCSDto>): ShiftSendDto {
        items.forEach {
            it.deviceId = deviceInfoPreferencesHelper.deviceUUID
            it.companyId = accountInfoPreferencesHelper.companyId
        }
        return ShiftSendDto(items)
    }

    override fun makePostRequest(
        url: String,
        auth: String,
        dto: ShiftSendDto
    ): Completable {
        return getApi().sendShiftPostCCSRequest(url, auth, dto)
    }

    override fun makePutRequest(
        url: String,
        auth: String,
        dto: ShiftSendDto
    ): Completable {
        return getApi().sendShiftPutCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(
        url: String,
        auth: String,
        dto: ShiftSendDto
    ): Completable {
        TODO("Not yet implemented")
    }

}
