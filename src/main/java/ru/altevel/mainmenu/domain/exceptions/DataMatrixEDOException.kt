/*
 * Unchecked and messageless; it is not a DataMatrixException, so it has no message id.
 */
package ru.altevel.mainmenu.domain.exceptions

class DataMatrixEDOException : RuntimeException()
