/*
 * Unchecked and messageless; not a DataMatrixException, so it carries no message id.
 */
package ru.altevel.mainmenu.domain.exceptions

class DataMatrixNotFoundException : RuntimeException()
