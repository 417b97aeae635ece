package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

/**
 * Bundle keys. Code that writes and code that reads an entry must use the same string.
 */
private const val BARCODE_BUNDLE = "scan_result"
private const val RATE_GOOD_PRODUCT_BUNDLE = "rate_good_product"
