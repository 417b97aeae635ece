/*
 * Groups organization, device and OFD data, where only the ISM details may be null.
 */
package ru.zenlalio.print.lib.data.model

data class RegistrationInfo(
    val organization: Organization,
    val device: Device,
    val ofd: Ofd,
    val ism: Ism?,
)
