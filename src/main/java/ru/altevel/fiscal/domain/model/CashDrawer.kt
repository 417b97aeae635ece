package ru.altevel.fiscal.domain.model

import java.math.BigDecimal

/**
 * Данные по деньгам в ккм
 *
 * @property sum Сумма наличных в кассе, руб.
 */
data class CashDrawer(
    val sum: BigDecimal = BigDecimal.ZERO
)
