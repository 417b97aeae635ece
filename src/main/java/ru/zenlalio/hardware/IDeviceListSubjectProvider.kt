/*
 * Exposes a processor that holds the latest device list and replays it to new subscribers.
 */
package ru.zenlalio.hardware

import io.reactivex.processors.BehaviorProcessor
import ru.zenlalio.hardware.domain.model.DeviceBean

interface IDeviceListSubjectProvider {
    val deviceListSubject: BehaviorProcessor<List<DeviceBean>>
}
