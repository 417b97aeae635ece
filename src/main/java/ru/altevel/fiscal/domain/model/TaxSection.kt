/*
 * Looks tax rates up by section number.
 */
package ru.altevel.fiscal.domain.model

enum class TaxSection(val section: Int) {
    TAX_0(1),
    TAX_10(2),
    TAX_18(3),
    TAX_20(3),
    TAX_NONE(4),
    TAX_110(5),
    TAX_120(6);

    companion object {
        /**
         * TAX_18 and TAX_20 share section 3; associateBy keeps the later, TAX_20.
         */
        private val map = TaxSection.values().associateBy(TaxSection::section)

        @JvmStatic
        fun fromSection(type: Int): TaxSection? = map[type]
    }
}
