package ru.zenlalio.terminal.domain.dual_connector

/**
 * A terminal reached over Bluetooth, by its paired name and MAC address.
 */
class BluetoothConnectionType(val name: String, val macAddress: String) : IConnectionType
