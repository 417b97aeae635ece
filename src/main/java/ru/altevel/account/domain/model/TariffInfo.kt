/*
 * Describes a tariff by name, dates, trial status, optional auto-withdraw flag and optional
 * modules.
 */
package ru.altevel.account.domain.model

import org.joda.time.LocalDate

data class TariffInfo(
    val tariff: String,
    val activatedAt: LocalDate,
    val expiredAt: LocalDate,
    val trialStatus: TrialStatus,
    val autoWithdraw: Boolean?,
    val modules: List<TariffModule>? = null
)
