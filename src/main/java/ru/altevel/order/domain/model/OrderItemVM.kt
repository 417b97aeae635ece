package ru.altevel.order.domain.model

/**
 * File-private, so these constants are visible only inside this file.
 */
private const val CLIENT = "\u041a\u043b\u0438\u0435\u043d\u0442"

private const val SPECIALIST = "C\u043f\u0435\u0446\u0438\u0430\u043b\u0438\u0441\u0442"

private const val FINAL_STRING = "Промежуточный итог"

private const val NO_REMAINDER_LEFT = "Превышен остаток на складе"
