/*
 * Sentinel id of -1, which ScanDataMatrixException passes in place of a string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

const val DEFAULT_ERROR_MESSAGE_ID: Int = -1
