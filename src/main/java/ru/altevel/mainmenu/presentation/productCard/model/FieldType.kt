/*
 * Names the eight kinds of field a product card can hold.
 */
package ru.altevel.mainmenu.presentation.productCard.model

enum class FieldType {
    ProductName, Price, Quantity, MeasurementUnit, Nds, PaymentObject, ProductType, PackCount
}
