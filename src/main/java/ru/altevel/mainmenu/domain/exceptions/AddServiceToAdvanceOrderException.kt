/*
 * Singleton advance-order rejection with a fixed message about adding a service.
 */
package ru.altevel.mainmenu.domain.exceptions

object AddServiceToAdvanceOrderException : AddOrderItemToAdvanceOrderException(
    "You can't add service to advance order"
)
