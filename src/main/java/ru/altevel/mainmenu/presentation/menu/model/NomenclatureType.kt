/*
 * Tells whether a nomenclature entry is a product or a service.
 */
package ru.altevel.mainmenu.presentation.menu.model

enum class NomenclatureType {
    PRODUCT, SERVICE
}
