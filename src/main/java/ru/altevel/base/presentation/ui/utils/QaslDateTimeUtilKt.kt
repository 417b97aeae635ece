/*
 * Holds the shared pattern, parser and locale that formatDateWithTime uses to read dd.MM.yyyy
 * dates.
 */
@file:JvmName("QaslDateTimeUtilKt")

package ru.altevel.base.presentation.ui.utils

import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

private const val DD_MM_YYYY_INPUT_FORMAT = "dd.MM.yyyy"

private const val DD_MM_YYYY_OUTPUT_FORMAT = "dd.MM.yy"

internal val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern(DD_MM_YYYY_INPUT_FORMAT)

private const val COMMA = ","

internal val RU_LOCALE = Locale("ru_RU")
