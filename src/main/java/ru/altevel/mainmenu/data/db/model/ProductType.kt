/*
 * Enumerates product categories, each with a drawable for data-matrix scanning and a packable flag
 * that defaults to false. Values round-trip through their names: MenuProduct stores the name
 * string, and getByName turns it back into a constant.
 */
package ru.altevel.mainmenu.data.db.model

import ru.altevel.mainmenu.R

enum class ProductType(
    val scanDataMatrixIconRes: Int,
    val packable: Boolean = false,
) {
    TOBACCO(R.drawable.ic_datamatrix_tobacco),
    ALCOHOL(R.drawable.ic_datamatrix_alcohol),
    /**
     * Only ALTERNATIVE_TOBACCO, PERFUMERY, BIO and ANTISEPTIC set packable to true.
     */
    ALTERNATIVE_TOBACCO(R.drawable.ic_alt_tobacco, packable = true),
    TIRES(R.drawable.ic_tires),
    PERFUMERY(R.drawable.ic_perfume, packable = true),
    LIGHT_INDUSTRY(R.drawable.ic_datamatrix_shoes),
    PHOTO_EQUIPMENT(R.drawable.ic_photo_equipment),
    MILK(R.drawable.ic_milk),
    SHOES(R.drawable.ic_datamatrix_shoes),
    WATER(R.drawable.ic_datamatrix_alcohol),
    BEER(R.drawable.ic_datamatrix_alcohol),
    FUR(R.drawable.ic_datamatrix_fur),
    NCP(R.drawable.ic_alt_tobacco),
    EXCISE_COMMODITY(R.drawable.ic_datamatrix_shoes),
    SOFT_DRINKS(R.drawable.ic_softdrinks),
    BIO(R.drawable.ic_datamatrix_any, packable = true),
    ANTISEPTIC(R.drawable.ic_datamatrix_any, packable = true),
    OTHER(R.drawable.ic_datamatrix_shoes),
    /**
     * Carries -1 instead of a drawable resource. getByName returns it for any unrecognized name.
     */
    UNKNOWN(-1);

    companion object {
        /**
         * Because stored names are matched exactly, renaming a constant makes previously stored
         * names resolve to UNKNOWN rather than throw.
         */
        fun getByName(productTypeName: String?): ProductType? {
            return if (productTypeName != null) {
                try {
                    valueOf(productTypeName)
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
            } else {
                null
            }
        }
    }
}
