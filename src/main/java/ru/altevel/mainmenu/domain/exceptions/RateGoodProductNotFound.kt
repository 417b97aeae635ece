/*
 * Checked exception whose message embeds the barcode; the barcode is not kept as a field.
 */
package ru.altevel.mainmenu.domain.exceptions

class RateGoodProductNotFound(barcode: String) : Exception("Not found rate good product for barcode $barcode")
