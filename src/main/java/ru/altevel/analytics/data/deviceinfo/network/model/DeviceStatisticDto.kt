/*
 * Gathers one device's state into a single value: nested objects for the terminal, receipt
 * printer, scanner, scales, workshops, registration and EGAIS, plus OS and app version strings and
 * boolean setting flags, several of them about which checks and reports are printed on paper.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

/**
 * As a data class it gets field-based equals, hashCode and copy; egaisInfo is the only var, so it
 * alone can be reassigned after construction.
 */
data class DeviceStatisticDto(
    val terminalInfo: TerminalInfoDto,
    val receiptPrinterInfo: PrinterInfoDto,
    val scannerInfo: ScannerInfoDto,
    val scalesInfo: ScalesInfoDto,
    val workshopsInfo: WorkshopsInfoDto,

    val isRemaindersEnabled: Boolean,
    val isCheckRemaindersEnabled: Boolean,
    val createProductByBarcodeScan: Boolean,
    val isRoundingEnabled: Boolean,
    val orderAddItemsOnTop: Boolean,
    var egaisInfo: EgaisDto,
    val osBuildNumber: String,
    val osVersionNumber: String,
    val appVersion: String,
    val registrationInfo: RegistrationInfoDto,
    val freePriceEnabled: Boolean,
    val encashmentOnCloseShift: Boolean,
    val useLinearMenu: Boolean,
    val useWeightBarcodes: Boolean,

    val printPaperCheck: Boolean,
    val printRefundCheck: Boolean,
    val printPaperCorrectionReport: Boolean,

    val printPaperShiftsReport: Boolean,
    val printZeroSumsInShifts: Boolean,

    val printTerminalSlip: Boolean,
    val printTerminalReport: Boolean,
)
