/*
 * Describes a Wi-Fi connection as a name, IP address and port.
 */
package ru.zenlalio.terminal.domain.dual_connector

class WifiConnectionType(val name: String, val ipAddress: String, val port: Int) : IConnectionType
