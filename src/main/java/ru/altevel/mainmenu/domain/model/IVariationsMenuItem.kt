/*
 * Mutable flag for having several variations, and the nullable first variation.
 */
package ru.altevel.mainmenu.domain.model

interface IVariationsMenuItem {
    var moreThanOneVariation: Boolean
    var firstVariation: VariationModel?
}
