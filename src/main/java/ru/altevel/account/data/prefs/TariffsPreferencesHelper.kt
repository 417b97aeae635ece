package ru.altevel.account.data.prefs

/**
 * These strings are the stored preference keys. Changing any of them makes values saved under the
 * old key unreadable.
 */
private const val EXPIRED_AT_TARIFF_KEY = "EXPIRED_AT_TARIFF_KEY"

private const val EXPIRED_DATE_TRIAL_TARIFF_KEY = "expiredDateTrialTariffKey"

private const val MODULE_1C_EXPIRED_AT_KEY = "MODULE_1C_EXPIRED_AT_KEY"

private const val MODULE_MARKING_EXPIRED_AT_KEY = "MM_EXPIRED_AT_KEY"

private const val MODULE_PVZ_EXPIRED_AT_KEY = "MODULE_PVZ_EXPIRED_AT_KEY"

private const val NOT_SHOW_REMINDER_TRIAL_TARIFF_KEY = "notShowReminderTrialTariffKey"

private const val SHOW_PLANK_TARIFF_KEY = "SHOW_PLANK_TARIFF_KEY"

private const val CURRENT_TARIFF = "CURRENT_TARIFF"

private const val FINISHED_TARIFF_KEY = "FINISHED_TARIFF_KEY"

private const val SCHEDULE_LIST = "tariff_schedule_list"
