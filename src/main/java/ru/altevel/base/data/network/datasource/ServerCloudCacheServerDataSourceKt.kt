/*
 * Declares a file-private copy of the CCS URL template, invisible outside this file.
 */
@file:JvmName("ServerCloudCacheServerDataSourceKt")

package ru.altevel.base.data.network.datasource

private const val CCS_API_URL = "companies/{companyId}/{requestPath}"
