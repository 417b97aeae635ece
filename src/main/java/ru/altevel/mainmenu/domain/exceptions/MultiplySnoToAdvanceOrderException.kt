/*
 * Singleton advance-order rejection with a fixed message about products of differing sno.
 */
package ru.altevel.mainmenu.domain.exceptions

object MultiplySnoToAdvanceOrderException : AddOrderItemToAdvanceOrderException(
    "You can't add product with different sno to advance order"
)
