/*
 * Holds relative URL templates whose braced placeholders callers substitute before use.
 */
@file:JvmName("SyncApiKt")

package ru.altevel.base.data.network.api

const val SYNC_API_URL = "companies/{companyId}/"

const val CCS_API_URL = "companies/{companyId}/{requestPath}"
