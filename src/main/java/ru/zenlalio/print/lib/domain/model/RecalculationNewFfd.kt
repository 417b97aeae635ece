/*
 * An itemized form of Recalculation: it holds correction products and one taxation type, and it
 * derives its total from the items.
 */
package ru.zenlalio.print.lib.domain.model

import java.math.BigDecimal
import java.util.Date
import ru.zenlalio.print.lib.data.model.BaseEntity
import ru.altevel.base.utils.extensions.setMoneyScale

class RecalculationNewFfd(
    val items: List<CorrectionProduct>,
    val isCash: Boolean,
    val byOrder: Boolean,
    val docName: String,
    val date: Date,
    val docNum: String,
    val isExpense: Boolean,
    val taxationType: OperationTaxationType,
) {

    val total: BigDecimal
        get() {
            var total = BigDecimal.ZERO
            items.forEach {
                // Recomputed on every read, since items are mutable; a null price counts as zero,
                // each line is rounded before summing, and an empty list gives zero.
                val entitySumm = (it.pricePerItem ?: BigDecimal.ZERO)
                    .multiply(it.quantity)
                    .setMoneyScale()
                total = total.add(entitySumm)
            }
            return total
        }

    // Список сущностей для предрасчёта
    var entities: List<BaseEntity> = listOf()
}
