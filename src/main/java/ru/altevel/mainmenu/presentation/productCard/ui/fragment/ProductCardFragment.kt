package ru.altevel.mainmenu.presentation.productCard.ui.fragment

/**
 * The value is the constant's own name.
 */
const val PRODUCT_CARD_MODEL: String = "PRODUCT_CARD_MODEL"
