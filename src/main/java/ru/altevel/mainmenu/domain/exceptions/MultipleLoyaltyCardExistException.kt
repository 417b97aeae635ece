/*
 * Checked, messageless exception that carries a card string to its catcher.
 */
package ru.altevel.mainmenu.domain.exceptions

class MultipleLoyaltyCardExistException(val card: String) : Exception()
