/*
 * Maps the server's cash register information reply to the domain model. Jackson skips unknown
 * fields and fails when "id", "name" or "sellPointId" is missing; convert() then copies the five
 * values into CashRegisterInformationModel.
 */
package ru.altevel.auth.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ru.altevel.auth.domain.model.CashRegisterInformationModel
import ru.altevel.base.data.db.utils.OneSideConverter

/**
 * Lets the reply grow new fields without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InformationAboutCashRegisterResponse(
    @field:JsonProperty("deviceKey")
    val deviceKey: String? = null,
    @field:JsonProperty(value = "id", required = true)
    val deviceId: String,
    @field:JsonProperty(value = "name", required = true)
    val nameCashRegister: String,
    @field:JsonProperty("registrationCode")
    val registrationCode: String? = null,
    @field:JsonProperty(value = "sellPointId", required = true)
    val sellPointId: String
) : OneSideConverter<CashRegisterInformationModel> {

    /**
     * Argument order must match the model's constructor, since the values are passed by position.
     */
    override fun convert() = CashRegisterInformationModel(
        deviceKey, deviceId, nameCashRegister, registrationCode, sellPointId
    )
}
