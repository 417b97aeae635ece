/*
 * Shared relative path prefix that each KirgiziaApi endpoint extends with its own suffix.
 */
@file:JvmName("KirgiziaApiKt")

package ru.altevel.kirgizia.data.api

internal const val URL = "/web-control/ad-hoc/cash-register-data/items"
