/*
 * Singleton case of the sealed advance-order rejection, with a fixed free-price message.
 */
package ru.altevel.mainmenu.domain.exceptions

object AddFreePriceToAdvanceOrderException : AddOrderItemToAdvanceOrderException(
    "You can't add free price to advance order"
)
