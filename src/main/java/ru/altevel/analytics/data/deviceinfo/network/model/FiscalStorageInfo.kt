/*
 * Carries identifying strings, an expiration time held as a Long, taxation and agent lists and
 * three Boolean flags in one immutable value.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

import ru.zenlalio.print.lib.data.model.AgentType
import ru.altevel.mainmenu.data.db.model.TaxationType

data class FiscalStorageInfo(
    val serialNumber: String,
    val fnSerialNumber: String,
    val name: String,
    val inn: String,
    val legalAddress: String,
    val paymentsAddress: String,
    val email: String,
    val expirationDate: Long,
    val defaultTaxationType: TaxationType?,
    val taxationTypes: List<TaxationType>,
    val agents: List<AgentType>,
    val fnFfdVersion: String?,
    val configurationVersion: String?,
    val marking: Boolean,
    val insurance: Boolean,
    val pawnShop: Boolean,
)
