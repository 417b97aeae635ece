/*
 * Carries agent data for an order as Gson-mapped, all-nullable fields: the agent operation, phone
 * lists for the payment agent and the acceptance and transfer operators, and the transfer
 * operator's name, address and Inn.
 */
package ru.altevel.order.data.network.model

import com.google.gson.annotations.SerializedName

data class AgentDataCCSDto(
    @SerializedName("transferOpPhone")
    val transferOpPhone: List<String>?,
    @SerializedName("agentOperation")
    val agentOperation: String?,
    @SerializedName("paymentAgentPhone")
    val paymentAgentPhone: List<String>?,
    @SerializedName("acceptanceOpPhone")
    val acceptanceOpPhone: List<String>?,
    @SerializedName("transferOpName")
    val transferOpName: String?,
    @SerializedName("transferOpAddress")
    val transferOpAddress: String?,
    @SerializedName("transferOpInn")
    val transferOpInn: String?
)
