/*
 * Checked, messageless exception; its type alone separates it from the modify case.
 */
package ru.altevel.mainmenu.domain.exceptions

class InvalidPaymentObjectTypeAddException : Exception()
