/*
 * Checked, messageless exception; its type alone separates it from the add case.
 */
package ru.altevel.mainmenu.domain.exceptions

class InvalidPaymentObjectTypeModifyException : Exception()
