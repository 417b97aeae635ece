/*
 * Reminder offsets in days from activation, the tariffs page link and the late-display window.
 */
@file:JvmName("TariffNotificationManagerKt")

package ru.altevel.account.domain.usecase

internal const val DAYS_TILL_FIRST_NOTIFY = 3
internal const val DAYS_TILL_SECOND_NOTIFY = 20
internal const val DAYS_TILL_THIRD_NOTIFY = 27
internal const val TARIFFS_URL = "https://cloud.example/tariffs/description"
internal const val LATE_DAYS = 2
