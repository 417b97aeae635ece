/*
 * Data-matrix error that maps to the not-found-scan-barcode string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class ScanBarcodeException : DataMatrixException(R.string.data_matrix_error_not_found_scan_barcode)
