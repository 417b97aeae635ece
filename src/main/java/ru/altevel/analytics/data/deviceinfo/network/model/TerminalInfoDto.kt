/*
 * Data holder pairing a required connection flag with library and terminal type names that may be
 * null.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

data class TerminalInfoDto(
    val isConnected: Boolean,
    val libraryType: String?,
    val terminalType: String?
)
