package ru.zenlalio.operations.presentation.model

import ru.altevel.base.presentation.ui.utils.Money

/**
 * Модель для представления данных о налогах.
 */
data class TaxItem(
        var taxName: String = "",
        var taxAmount: Money = Money.zero()
)
