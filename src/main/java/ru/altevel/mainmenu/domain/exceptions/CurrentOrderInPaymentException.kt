/*
 * Checked exception whose fixed message says the current order is in payment.
 */
package ru.altevel.mainmenu.domain.exceptions

class CurrentOrderInPaymentException : Exception("Current order in payment!!!")
