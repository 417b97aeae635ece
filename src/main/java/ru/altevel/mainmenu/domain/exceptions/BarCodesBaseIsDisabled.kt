/*
 * Messageless checked exception with no fields; only its type carries meaning.
 */
package ru.altevel.mainmenu.domain.exceptions

class BarCodesBaseIsDisabled : Exception()
