/*
 * Data-matrix error that maps to the from-another-product-not-sold string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixFromAnotherProductNotSoldException : DataMatrixException(R.string.data_matrix_error_from_another_product_not_sold)
