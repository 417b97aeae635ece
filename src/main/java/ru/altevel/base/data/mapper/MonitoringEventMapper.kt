/*
 * Builds one send DTO from a batch of monitoring events. The DTO holds the company id, device id,
 * version name and serial number, plus one text line per event. The reverse mapping always returns
 * an empty list.
 */
package ru.altevel.base.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.db.model.MonitoringEvent
import ru.altevel.base.data.network.model.MonitoringEventSendDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.providers.IBuildInfoProvider

class MonitoringEventMapper @Inject constructor(
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private val buildInfoProvider: IBuildInfoProvider
) : IDataMapper<List<MonitoringEvent>, MonitoringEventSendDto> {

    override fun toDataBase(model: MonitoringEventSendDto): List<MonitoringEvent> = listOf()
    override fun toNetwork(model: List<MonitoringEvent>): MonitoringEventSendDto {
        return MonitoringEventSendDto(
            accountInfoPreferencesHelper.companyId,
            deviceInfoPreferencesHelper.deviceId,
            buildInfoProvider.versionName,
            deviceInfoPreferencesHelper.serialNumber,
            model.map { toNetwork(it) }
        )
    }

    private fun toNetwork(model: MonitoringEvent): String {
        var params = "from=${model.from},action=${model.action}"
        // A code of zero or below is left out, as is a null or empty exception.
        if (model.code > 0) {
            params = params.plus(",code=${model.code}")
        }
        if (model.exception?.isNotEmpty() == true) {
            params = params.plus(",exception=${model.exception}")
        }
        // A line has the shape metric{params},count,timestamp. For example, metric cpu, from app,
        // action start, code 3, count 2 and timestamp 10 give
        // cpu{from=app,action=start,code=3},2,10.
        return "${model.metric}{${params}},${model.count},${model.timestamp}"
    }
}
