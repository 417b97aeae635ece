/*
 * Checked exception without message or fields; only its type carries meaning.
 */
package ru.altevel.mainmenu.domain.exceptions

class ProductNotFoundException : Exception()
