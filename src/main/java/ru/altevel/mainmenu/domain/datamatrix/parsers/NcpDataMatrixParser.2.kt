package ru.altevel.mainmenu.domain.datamatrix.parsers

/**
 * Private to this file, so parsers in other files cannot refer to these names.
 */
private const val EAN13: String = "ean13"
private const val EAN8: String = "ean8"
private const val EAN13PACK: String = "ean13pack"
private const val SERIALPACK: String = "serialpack"
private const val MRP: String = "mrp"
private const val EAN8PACK: String = "ean8pack"
private const val EAN8GS1: String = "ean8gs1"
private const val EAN13GS1: String = "ean13gs1"
private const val SERIALBLOCK: String = "serialblock"
private const val EAN13NEW: String = "ean13new"
