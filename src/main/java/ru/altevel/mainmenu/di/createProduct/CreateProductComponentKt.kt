/*
 * Holds the Named qualifier strings used both to bind and to request the create-product inputs.
 */
@file:JvmName("CreateProductComponentKt")

package ru.altevel.mainmenu.di.createProduct

const val RATE_GOOD_PRODUCT_NAME = "rate_good_name"

const val SCAN_RESULT_NAME = "scan_result_name"
