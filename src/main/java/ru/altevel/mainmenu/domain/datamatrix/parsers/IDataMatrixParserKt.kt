/*
 * Group names used as keys into each parser's indexes map.
 */
@file:JvmName("IDataMatrixParserKt")

package ru.altevel.mainmenu.domain.datamatrix.parsers

const val CRYPTOPACK = "cryptopack"
const val GTIN = "gtin"
const val SERIAL = "serialblock"
