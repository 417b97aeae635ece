/*
 * Lists tax codes with display titles and one-bit codes, converting between titles, list positions
 * and bit masks.
 */
package ru.altevel.fiscal.domain.model

enum class TaxCode(val title: String, val code: Int) {

    COMMON("Общая", 0x1),
    SIMPLIFIED("Упрощённая Доход", 0x2),
    SIMPLIFIED_WITH_EXPENSE("Упрощённая Доход минус Расход", 0x4),
    ENVD("Единый налог на вмененный доход", 0x8),
    COMMON_AGRICULTURAL("Единый сельскохозяйственный налог", 0x10),
    PATENT("Патентная система налогообложения", 0x20);

    override fun toString(): String = title

    companion object {
        @JvmStatic fun getFullList(): List<TaxCode> = TaxCode.values().asList()

        /**
         * Each code is its own bit, so mask 0x6 gives SIMPLIFIED and SIMPLIFIED_WITH_EXPENSE.
         */
        @JvmStatic fun getList(mask: Int): List<TaxCode> = arrayListOf<TaxCode>().apply {
            TaxCode.values().forEach { if (mask and it.code != 0) add(it) }
        }

        /**
         * Unknown or null titles fall back to position 0.
         */
        @JvmStatic fun getPositionByTitle(title: String?): Int =
            getFullList().indexOfFirst { it.title == title }.takeIf { it != -1 } ?: 0

        @JvmStatic fun getValueByTitle(title: String): Int =
            values().filter { it.title == title }.run {
                // Any match count but one throws an Error, not an Exception.
                if (isEmpty() || size > 1)
                    throw Error("Can't getting value by title $title")
                this[0].code
            }
    }
}
