/*
 * Pairs the active AlcoSettingsServiceType with two connection flags, both false by default and
 * changeable after construction.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

import ru.altevel.egais.domain.model.AlcoSettingsServiceType

data class EgaisDto(
    val activeService: AlcoSettingsServiceType,
    var isUtmConnected: Boolean = false,
    var isFauConnected: Boolean = false,
)
