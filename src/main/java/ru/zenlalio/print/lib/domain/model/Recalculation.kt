/*
 * An immutable bundle of one amount, its tax lines, the cash and expense flags and the basis
 * document's name, number and date.
 */
package ru.zenlalio.print.lib.domain.model

import java.math.BigDecimal
import java.util.Date
import ru.zenlalio.print.lib.data.model.Tax

class Recalculation(
        val amount: BigDecimal,
        val isCash: Boolean,
        val taxSection: List<Tax>,
        val byOrder: Boolean,
        val docName: String,
        val date: Date,
        val docNum: String,
        val isExpense: Boolean,
)
