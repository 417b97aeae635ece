/*
 * Marker type with no members, implemented by the USB and Wi-Fi connection classes.
 */
package ru.zenlalio.terminal.domain.dual_connector

interface IConnectionType
