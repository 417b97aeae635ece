/*
 * Groups the service mode with company, sell point, user, FAU and UTM settings; with no arguments
 * it gives DISABLED and blank or zero values.
 */
package ru.altevel.egais.domain.model

data class AlcoSettings(
    val service: AlcoSettingsServiceType = AlcoSettingsServiceType.DISABLED,
    val company: AlcoSettingsCompany = AlcoSettingsCompany("", ""),
    val sellPoint: AlcoSettingsSellPoint = AlcoSettingsSellPoint("", ""),
    val userId: String = "",
    val fau: AlcoSettingsFau = AlcoSettingsFau("", 0, "", "", ""),
    val utm: AlcoSettingsUtm = AlcoSettingsUtm("", 0),
)
