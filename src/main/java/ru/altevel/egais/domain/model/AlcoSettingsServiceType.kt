/*
 * Maps the service type string from the server to an enum value. "UTM" counts as HUB, and any
 * unknown string logs an error and falls back to DISABLED.
 */
package ru.altevel.egais.domain.model

import ru.altevel.base.utils.extensions.timber

private const val UTM_TYPE = "UTM"

enum class AlcoSettingsServiceType {
    DISABLED, FAU, HUB;

    companion object {
        fun createSettingServiceType(serverSettingsType: String): AlcoSettingsServiceType {
            // Matching is exact and case-sensitive, so "FAU" gives FAU but "fau" ends as DISABLED.
            val settingType = AlcoSettingsServiceType.values().find { type ->
                type.name == serverSettingsType || serverSettingsType == UTM_TYPE && type == HUB
            }
            if (settingType != null) return settingType

            timber().e("Unknown server settings type from server: $serverSettingsType")
            return DISABLED
        }
    }
}
