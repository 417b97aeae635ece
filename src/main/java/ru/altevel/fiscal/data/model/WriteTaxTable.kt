package ru.altevel.fiscal.data.model

import ru.zenlalio.print.lib.data.model.BaseEntity

/**
 * Method name given to BaseEntity. Each instance carries the slots of a single taxType.
 */
private const val METHOD = "writeTaxTable"
/**
 * Запись нового набора ставок налогов.
 *
 * @property taxType Тип налога.
 * @property dateTime Дата и время.
 * @property slots Ставки налогов.
 */
class WriteTaxTable(
    val taxType: TaxType,
    val dateTime: String,
    val slots: List<TaxSlot>
) : BaseEntity(METHOD)
