package ru.altevel.egais.data.prefs

/**
 * Key strings are the stored identifiers. Renaming a string breaks reading values already saved
 * under the old one.
 */
private const val FAU_TOKEN = "FAU_TOKEN"

private const val FAU_IP_ADDRESS = "FAU_IP_ADDRESS"

private const val FAU_IP_PORT = "FAU_IP_PORT"

private const val FAU_LOGIN = "FAU_LOGIN"

private const val FAU_SWORD = "FAU_SWORD"

private const val UTM_IP_ADDRESS = "UTM_IP_ADDRESS"

/**
 * The key text is UTM_IP_PORT, not the constant's name.
 */
private const val UTM_PORT = "UTM_IP_PORT"

private const val HUB_MODULE_STATE = "HUB_MODULE_STATE"

private const val EGAIS_TOGGLE_STATE = "EGAIS_TOGGLE_STATE"

private const val FAU_MODULE_STATE = "FAU_MODULE_STATE"

private const val CURRENT_USER_ID = "CURRENT_USER_ID"

private const val SELL_POINT_ADDRESS = "SELL_POINT_ADDRESS"

private const val SELL_POINT_LOYAL_NAME = "SELL_POINT_LOYAL_NAME"

private const val SELL_POINT_INN = "SELL_POINT_INN"

private const val SELL_POINT_KPP = "SELL_POINT_KPP"
