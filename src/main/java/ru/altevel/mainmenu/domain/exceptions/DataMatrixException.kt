/*
 * Open unchecked base holding a string resource id instead of message text; a subclass either
 * passes an R.string id or the sentinel.
 */
package ru.altevel.mainmenu.domain.exceptions

open class DataMatrixException(val messageId: Int) : RuntimeException()
