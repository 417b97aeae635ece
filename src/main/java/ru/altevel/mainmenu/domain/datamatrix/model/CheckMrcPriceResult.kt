/*
 * Outcome of a price check: PriceCorrect, or InvalidPrice carrying the price to use and a warning
 * string resource.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import androidx.annotation.StringRes
import ru.altevel.base.presentation.ui.utils.Money

sealed class CheckMrcPriceResult {

    data class InvalidPrice(val correctPrice: Money, @StringRes val warningMessage: Int) : CheckMrcPriceResult()
    object PriceCorrect : CheckMrcPriceResult()

}
