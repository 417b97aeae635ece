/*
 * Identifiers compared against fetched tariff info and module lists.
 */
@file:JvmName("SyncTariffsUseCaseKt")

package ru.altevel.account.domain.usecase

internal const val TRIAL_TARIFF = "BUSINESS_TRIAL_11_2018"
const val MODULE_MARKING = "MARKING"
const val MODULE_1C = "INTEGRATION_1C"
const val MODULE_PVZ = "PVZ"
