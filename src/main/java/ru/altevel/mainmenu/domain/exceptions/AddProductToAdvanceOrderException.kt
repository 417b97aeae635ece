/*
 * Singleton advance-order rejection for products; as an object, every throw reuses one instance.
 */
package ru.altevel.mainmenu.domain.exceptions

object AddProductToAdvanceOrderException: AddOrderItemToAdvanceOrderException(
    "You can't add product to advance order"
)
