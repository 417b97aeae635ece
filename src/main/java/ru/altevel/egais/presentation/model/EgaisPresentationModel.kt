package ru.altevel.egais.presentation.model

/**
 * Class holding egais settings.
 *
 * @property inn inn
 * @property kpp kpp
 * @property description description
 * @property sellPointAddress sales point address
 * @property utmIpAddress utm IP address
 * @property utmPort utm port
 * @property fauIpAddress FAU IP address
 * @property fauPort FAU port
 * @property fauLogin login for FAU
 * @property fauPassword password for FAU
 * @property utmModuleState active state of the UTM module
 * @property fauModuleState active state of the FAU module
 */
data class EgaisPresentationModel(
    val inn: String,
    val kpp: String,
    val description: String,
    val sellPointAddress: String,
    val utmIpAddress: String,
    val utmPort: String,
    val fauIpAddress: String,
    val fauPort: String,
    val fauLogin: String,
    val fauPassword: String,
    val utmModuleState: Boolean,
    val fauModuleState: Boolean
)
