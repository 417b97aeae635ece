/*
 * Checked and messageless, unlike the unchecked data-matrix exceptions beside it.
 */
package ru.altevel.mainmenu.domain.exceptions

class DataMatrixNotDeletedException : Exception()
