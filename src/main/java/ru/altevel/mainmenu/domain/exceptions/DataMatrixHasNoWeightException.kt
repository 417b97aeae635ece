/*
 * Unchecked and messageless, outside the DataMatrixException hierarchy, so it has no message id.
 */
package ru.altevel.mainmenu.domain.exceptions

class DataMatrixHasNoWeightException : RuntimeException()
