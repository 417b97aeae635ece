package ru.altevel.egais.data.network.model

import ru.altevel.egais.domain.model.AlcoSettings
import ru.altevel.egais.domain.model.AlcoSettingsCompany
import ru.altevel.egais.domain.model.AlcoSettingsFau
import ru.altevel.egais.domain.model.AlcoSettingsSellPoint
import ru.altevel.egais.domain.model.AlcoSettingsServiceType
import ru.altevel.egais.domain.model.AlcoSettingsUtm

/**
 * Wire values of serviceType; AlcoSettingsServiceType.HUB travels as "UTM", not "HUB".
 */
private const val DISABLED_TYPE = "DISABLED"
private const val FAU_TYPE = "FAU"
private const val UTM_TYPE = "UTM"

/**
 * Данный класс предназначен для обмена данными с бэком
 *
 * Содержит настройку ЕГАИС для какого-либо заведения(рабочего места)
 *
 * companyInn - Инн заведения
 *
 * companyKpp - Кпп заведения
 *
 * sellPointName - название заведения
 *
 * sellPointAddress - адрес заведения
 *
 * fauHost - хост до сервера ФСРАР
 *
 * fauPort - порт до сервера ФСРАР
 *
 * fauUsername - имя пользователя в открытом виде
 *
 * fauPassword - пароль пользователя в открытом виде
 *
 * utmHost - хост до сервера УТМ
 *
 * utmPort - порт до сервера УТМ
 *
 * serviceType - тип взаимодействия с ЕГАИС
 */
data class AlcoBackendSettings(
        val companyInn: String?,
        val companyKpp: String?,
        val sellPointName: String?,
        val sellPointAddress: String?,
        val fauHost: String?,
        val fauPort: Short?,
        val fauUsername: String?,
        val fauPassword: String?,
        val utmHost: String?,
        val utmPort: Short?,
        val serviceType: String?
) {
    /**
     * mapToDomain replaces every null string with "" and a null port with 0, so a later
     * mapFromDomain sends these defaults back instead of null. A null serviceType reaches
     * createSettingServiceType as "".
     */
    companion object {
        /**
         * Из доменной модели в модель данных
         */
        fun mapFromDomain(settings: AlcoSettings) = AlcoBackendSettings(
                companyInn = settings.company.inn,
                companyKpp = settings.company.kpp,
                sellPointName = settings.sellPoint.name,
                sellPointAddress = settings.sellPoint.address,
                fauHost = settings.fau.host,
                fauPort = settings.fau.port,
                fauUsername = settings.fau.username,
                fauPassword = settings.fau.password,
                utmHost = settings.utm.host,
                utmPort = settings.utm.port,
                serviceType = when (settings.service) {
                    // The when has no else branch, so a new AlcoSettingsServiceType value stops
                    // compilation here until it gets a wire string.
                    AlcoSettingsServiceType.DISABLED -> DISABLED_TYPE
                    AlcoSettingsServiceType.FAU -> FAU_TYPE
                    AlcoSettingsServiceType.HUB -> UTM_TYPE
                }
        )

        /**
         * Из модели данных в доменную модель
         */
        fun mapToDomain(settings: AlcoBackendSettings) = AlcoSettings(
                service = AlcoSettingsServiceType.createSettingServiceType(settings.serviceType
                        ?: ""),
                company = AlcoSettingsCompany(
                        inn = settings.companyInn ?: "",
                        kpp = settings.companyKpp ?: ""
                ),
                sellPoint = AlcoSettingsSellPoint(
                        name = settings.sellPointName ?: "",
                        address = settings.sellPointAddress ?: ""
                ),
                fau = AlcoSettingsFau(
                        host = settings.fauHost ?: "",
                        port = settings.fauPort ?: 0,
                        username = settings.fauUsername ?: "",
                        password = settings.fauPassword ?: ""
                ),
                utm = AlcoSettingsUtm(
                        host = settings.utmHost ?: "",
                        port = settings.utmPort ?: 0
                )
        )
    }
}
