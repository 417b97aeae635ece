/*
 * Barcode symbologies, referred to by their constant names.
 */
package ru.zenlalio.print.lib.data.model

enum class BarcodeType {
    EAN8, EAN13, CODE39, QR, AZTEC
}
