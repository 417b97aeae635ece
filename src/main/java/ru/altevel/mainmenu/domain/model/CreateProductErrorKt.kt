/*
 * Exposes the product name length limit to Java under the class name CreateProductErrorKt.
 */
@file:JvmName("CreateProductErrorKt")

package ru.altevel.mainmenu.domain.model

const val MAX_PRODUCT_NAME_LENGTH = 255
