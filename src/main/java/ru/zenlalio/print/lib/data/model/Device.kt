/*
 * Holds one device's settings as an immutable value: string identifiers, many Boolean feature
 * flags, a taxation type, a channel type and a list of payment object types.
 */
package ru.zenlalio.print.lib.data.model

/**
 * Only ffdVersion, defaultTaxationType, marking, insurance and pawnShop may be null.
 */
data class Device(
    val paymentsAddress: String,
    val fnsUrl: String,
    val ffdVersion: String?,
    val registrationNumber: String,
    val offlineMode: Boolean,
    val machineInstallation: Boolean,
    val bso: Boolean,
    val encryption: Boolean,
    val autoMode: Boolean,
    val machineNumber: String,
    val internet: Boolean,
    val service: Boolean,
    val gambling: Boolean,
    val lottery: Boolean,
    val excise: Boolean,
    val defaultTaxationType: PrinterTaxationType?,
    val ofdChannel: OfdChannelType,
    val marking: Boolean?,
    val insurance: Boolean?,
    val pawnShop: Boolean?,
    val vat: Boolean,
    val paymentObject: List<PaymentObjectType>,
)
