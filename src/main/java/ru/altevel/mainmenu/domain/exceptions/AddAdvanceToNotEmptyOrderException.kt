/*
 * Checked exception with a fixed message refusing an advance for a non-empty order.
 */
package ru.altevel.mainmenu.domain.exceptions

class AddAdvanceToNotEmptyOrderException : Exception("Failed to add advance. Order is not empty.")
