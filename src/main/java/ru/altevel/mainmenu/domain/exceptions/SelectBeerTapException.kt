/*
 * Extends Throwable rather than Exception and carries the variation model to its catcher.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.domain.model.VariationModel

class SelectBeerTapException(
    val variationModel: VariationModel
) : Throwable()
