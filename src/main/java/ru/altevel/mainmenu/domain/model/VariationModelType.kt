/*
 * Kinds of sellable entry a VariationModel can represent.
 */
package ru.altevel.mainmenu.domain.model

enum class VariationModelType {
    PRODUCT, SERVICE, SPECIALIST
}
