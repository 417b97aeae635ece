package ru.altevel.mainmenu.presentation.productCard.model

enum class ProductPropertyType {
    TITLE, VARIATION, MODIFIER
    ;

    companion object {
        /** Returns the type with the given ordinal, or null if there is none. */
        fun valueOf(value: Int): ProductPropertyType? {
            // Linear scan over the constants; an unmatched ordinal such as 5 or -1 yields null.
            values().forEach {
                if (it.ordinal == value) {
                    return it
                }
            }
            return null
        }
    }
}
