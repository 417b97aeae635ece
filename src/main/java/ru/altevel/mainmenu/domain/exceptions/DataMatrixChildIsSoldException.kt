/*
 * Data-matrix error that maps to the child-is-sold string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixChildIsSoldException : DataMatrixException(R.string.data_matrix_error_child_is_sold)
