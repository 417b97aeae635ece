/*
 * Binds appointment DTOs to the generic cloud-cache-server data source. It overrides the body
 * builder and the three HTTP write calls, each of which hands its arguments unchanged to
 * AppointmentApi. The Retrofit instance is kept as a property to build that API, while the other
 * dependencies pass straight to the superclass.
 */
package ru.altevel.appointment.data.network.datasource

import io.reactivex.Completable
import ru.altevel.appointment.data.network.api.AppointmentApi
import ru.altevel.appointment.data.network.model.AppointmentCCSDto
import ru.altevel.appointment.data.network.model.AppointmentSendDto
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository

class AppointmentCCSDataSource(
        private val sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<AppointmentCCSDto, AppointmentSendDto>(
        sigmaRetrofit,
        ccsEntityNameProvider,
        accountInfoPreferencesHelper,
        netConfigRepository,
        mqttDelegate),
        IAppointmentCCSDataSource {

    /**
     * The getter calls createCCSSendApi on every access, so each request uses an API object built
     * at that moment rather than a stored one.
     */
    private val api: AppointmentApi
        get() = sigmaRetrofit.createCCSSendApi(AppointmentApi::class.java)

    override fun makePutRequest(url: String, auth: String, dto: AppointmentSendDto): Completable {
        return api.sendAppointmentPutCCSRequest(url, auth, dto)
    }

    /**
     * The whole list goes into one AppointmentSendDto, so a batch of items is sent as a single
     * request body.
     */
    override fun mapToDto(items: List<AppointmentCCSDto>) = AppointmentSendDto(items)

    override fun makePostRequest(url: String, auth: String, dto: AppointmentSendDto): Completable {
        return api.sendAppointmentsPostCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(url: String, auth: String, dto: AppointmentSendDto): Completable {
        return api.sendAppointmentDeleteCCSRequest(url, auth, dto)
    }
}
