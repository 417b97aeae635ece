/*
 * Checked, messageless exception that carries the card string to its catcher.
 */
package ru.altevel.mainmenu.domain.exceptions

class LoyaltyCardBarcodeException(val card: String) : Exception()
