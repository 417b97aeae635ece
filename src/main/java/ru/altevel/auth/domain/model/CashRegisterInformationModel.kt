package ru.altevel.auth.domain.model

/**
 * Cash register information model
 *
 * @param deviceKey device key
 * @param deviceId id of cash register
 * @param nameCashRegister name of cash register
 * @param registrationCode activation code
 * @param sellPointId id of sell point
 */
data class CashRegisterInformationModel(
        val deviceKey: String? = null,
        val deviceId: String,
        val nameCashRegister: String,
        val registrationCode: String? = null,
        val sellPointId: String
)
