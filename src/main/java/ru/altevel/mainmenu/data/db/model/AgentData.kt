/*
 * Carries agent operation and transfer-operator details; every field is nullable, and phone
 * numbers come as lists of strings.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable

data class AgentData(
    val transferOpPhone: List<String>?,
    val agentOperation: String?,
    val paymentAgentPhone: List<String>?,
    val acceptanceOpPhone: List<String>?,
    val transferOpName: String?,
    val transferOpAddress: String?,
    val transferOpInn: String?
) : Serializable
