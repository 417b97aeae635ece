/*
 * Declares file-private string constants, so only declarations in this same file can refer to
 * them. Most are named after preference storages such as main, shards, printer and scanner. Their
 * values mix upper-case words and lower-case snake case, so any lookup by one of these values must
 * match its exact case.
 */
package ru.altevel.base.data.prefs

/**
 * Unlike the others, this constant has no PREFERENCES_ prefix, and its value is lower-case snake
 * case.
 */
private const val UNSUPPORTED_CCS = "unsupported_ccs"
private const val PREFERENCES_STORAGE = "Main"
private const val PREFERENCES_SHARDS_STORAGE = "Shards"
private const val PREFERENCES_TESTING = "TESTING"
private const val PREFERENCES_SCHEDULE_STORAGE = "SCHEDULE"
private const val PREFERENCES_TARIFFS_STORAGE = "TARIFFS"
private const val PREFERENCES_TERMINALS_STORAGE = "TERMINALS"
private const val PREFERENCES_WORKSHOP_STORAGE = "WORKSHOP"
private const val PREFERENCES_ASSISTANCE_STORAGE = "ASSISTANCE"
private const val PREFERENCES_KIRGIZIA_STORAGE = "KIRGIZIA"
private const val PREFERENCES_LOYALTY_STORAGE = "preferences_loyalty"
private const val PREFERENCES_PRINTER_STORAGE = "PRINTER"
private const val PREFERENCES_USUAL_TARIFF_STORAGE = "usual_tariff"
private const val PREFERENCES_CLONE_DEBUG = "CLONE_DEBUG"
private const val PREFERENCES_PAY_FLOW_STORAGE = "PAY_FLOW"
private const val PREFERENCES_SYNC_CSS = "preferences_sync_css"
private const val PREFERENCES_SETTINGS_STORAGE = "preferences_settings"
private const val PREFERENCES_SCANNER_STORAGE = "SCANNER"
private const val PREFERENCES_SCALES_STORAGE = "SCALES"
private const val PREFERENCES_TRANSPORT = "TRANSPORT"
private const val PREFERENCES_SUBSCRIPTIONS_STORAGE = "preferences_subscriptions"
