/*
 * Checked, messageless exception that carries the barcode string to its catcher.
 */
package ru.altevel.mainmenu.domain.exceptions

class CreateProductByBarcodeException(
    val barcode: String
) : Exception()
