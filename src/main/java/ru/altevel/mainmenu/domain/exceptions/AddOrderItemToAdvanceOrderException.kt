/*
 * Sealed unchecked base, so its subclasses must share this package and module, which lets a `when`
 * over them be exhaustive.
 */
package ru.altevel.mainmenu.domain.exceptions

sealed class AddOrderItemToAdvanceOrderException(message: String): RuntimeException(message)
