package ru.altevel.fiscal.domain.model

import java.math.BigDecimal

/**
 * Данные по внесемым, выведенным наличным суммам
 *
 * @param count Количество операций
 * @param sum Сумма за день, руб.
 */
data class CashOperations(val count: Int = 0, val sum: BigDecimal = BigDecimal.ZERO)
