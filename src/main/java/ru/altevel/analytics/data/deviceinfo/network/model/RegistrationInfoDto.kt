/*
 * Holds one immutable set of company, kkt and ofd registration details; taxation types and agents
 * are lists of TaxationType and AgentType values imported from other packages.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

import ru.zenlalio.print.lib.data.model.AgentType
import ru.altevel.mainmenu.data.db.model.TaxationType

/**
 * All nineteen fields are non-null and have no defaults, so every value must be supplied at
 * construction, and the generated equals and copy cover every field.
 */
data class RegistrationInfoDto(
    val companyAddress: String,
    val companyVatin: String,
    val companyName: String,
    val companyTaxationTypes: List<TaxationType>,
    val companyAgents: List<AgentType>,
    val companyEmail: String,
    val kktPaymentsAddress: String,
    val kktFfdVersion: String,
    val kktAutoMode: Boolean,
    val kktEncryption: Boolean,
    val kktInternet: Boolean,
    val kktService: Boolean,
    val kktBso: Boolean,
    val kktLottery: Boolean,
    val kktGambling: Boolean,
    val kktExcise: Boolean,
    val ofdVatin: String,
    val ofdName: String,
    val registrationNumber: String
)
