/*
 * Currencies that print as their display symbol through toString, e.g. RUB.
 */
package ru.altevel.base.utils

import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL

enum class QaslCurrency(val note: String) {

    RUB(RUBLE_SYMBOL);

    override fun toString(): String {
        return note
    }
}
