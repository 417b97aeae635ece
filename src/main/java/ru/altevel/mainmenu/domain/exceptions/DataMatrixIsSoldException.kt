/*
 * Data-matrix error that maps to the is-sold string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixIsSoldException : DataMatrixException(R.string.data_matrix_error_is_sold)
