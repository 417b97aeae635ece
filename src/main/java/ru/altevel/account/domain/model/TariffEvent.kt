package ru.altevel.account.domain.model

import org.joda.time.LocalDate

/**
 * Модель события тарифа
 *
 * @property expiredAt Дата окончания тарифа
 * @property showPlank Показывать ли оповещение на экране
 * @property finished Завершен ли тариф
 */
data class TariffEvent(
    val expiredAt: LocalDate,
    val showPlank: Boolean,
    var finished: Boolean = false
)
