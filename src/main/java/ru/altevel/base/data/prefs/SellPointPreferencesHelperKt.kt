/*
 * Declares the storage key strings for sell point values, kept private so that only code in this
 * file can use them.
 */
package ru.altevel.base.data.prefs

private const val SELL_POINT_ID = "SELL_POINT_ID"
private const val SELL_POINT_BOARDS_SUPPORTED = "BOARDS_SUPPORTED"
private const val SELL_POINT_TAPS_SUPPORTED = "TAPS_SUPPORTED"
private const val SELL_POINT_LOYAL_NAME = "SELL_POINT_LOYAL_NAME"
private const val SELL_POINT_ADDRESS = "SELL_POINT_ADDRESS"
private const val SELL_POINT_INN = "SELL_POINT_INN"
private const val SELL_POINT_KPP = "SELL_POINT_KPP"
/**
 * Unlike most keys here, this stored string has no SELL_POINT_ prefix. Changing any key string
 * means values saved under the old string are no longer read.
 */
private const val PRINTER_COMPANY_TAX_ID = "TAX_ID"
private const val SELL_POINT_NAME = "SELL_POINT_NAME"
private const val SELL_POINT_MENU_ID = "SELL_POINT_MENU_ID"
private const val SELL_POINT_FIAS_ID = "SELL_POINT_FIAS_ID"
