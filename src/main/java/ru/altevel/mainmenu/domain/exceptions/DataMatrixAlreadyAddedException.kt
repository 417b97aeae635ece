/*
 * Data-matrix error that maps to the already-added string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixAlreadyAddedException : DataMatrixException(R.string.data_matrix_error_already_added)
