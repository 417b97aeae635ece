package ru.altevel.fiscal.data.model

import java.math.BigDecimal

/**
 * Параметры налоговой ставки.
 *
 * @property isActive Cтатус ставки.
 * @property number Номер таблицы.
 * @property taxRateCode Код системы налогообложения.
 * @property taxRateValue Значение ставки.
 */
class TaxSlot(
    val isActive: Boolean,
    val number: Int,
    val taxRateCode: Int,
    val taxRateValue: BigDecimal
)
