package ru.zenlalio.core.manager.impl

/**
 * Action name and request code used for USB permission requests.
 */
private const val ACTION_USB_PERMISSION = "www.leningrad.spb.USB_PERMISSION"
private const val USB_PERMISSION_REQUEST_CODE = 202020
/**
 * Exact display names of scanner models. Several АТОЛ names start with Cyrillic letters, so they
 * differ from look-alike Latin text.
 */
private const val DBS_HC_3208_NAME = "DBS HC-3208"
private const val ATOL_IMPULSE_12_NAME = "АТОЛ Impulse 12"
private const val ATOL_IMPULSE_BT_NAME = "АТОЛ Impulse 12 BT (V2)"
private const val ATOL_IMPULSE_12_V2_NAME = "АТОЛ Impulse 12 (V2)"
private const val MINDEO_MD6600_NAME = "Mindeo MD6600-HD"
private const val ATOL_IMPULSE_NAME = "АТОЛ Impulse"
private const val HONEYWELL_1470G_NAME = "Honeywell 1470g"
private const val HONEYWELL_1450G_NAME = "Honeywell 1450g"
private const val ATOL_SB2108_NAME = "АТОЛ SB2108"
private const val ATOL_BT_ADAPTER_NAME = "АТОЛ Bluetooth Adapter"
private const val ATOL_SB1103_NAME = "АТОЛ SB1103"
private const val ATOL_2108_PLUS_NAME = "АТОЛ 2108Plus"
private const val ZEBRA_NAME = "Symbol Zebra"
private const val ATOL_2108_PLUS_REV2_NAME = "АТОЛ SB2108Plus (rev.2)"
private const val ATOL_SB1101PLUS_NAME = "АТОЛ SB1101Plus"
private const val PHOENIX_NAME = "PHOENIX X-01-2D-USB"
private const val HONEYWELL_1452G_NAME = "Honeywell 1452g"
private const val NEWLAND_HR12_NAME = "Newland NLS-HR12"
