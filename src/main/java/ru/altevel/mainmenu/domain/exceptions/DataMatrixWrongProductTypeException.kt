/*
 * Data-matrix error that maps to the wrong-product-type string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixWrongProductTypeException : DataMatrixException(R.string.data_matrix_error_wrong_product_type)
