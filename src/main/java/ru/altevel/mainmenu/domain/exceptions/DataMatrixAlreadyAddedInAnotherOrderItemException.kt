/*
 * Data-matrix error that maps to the already-added-in-another-order-item string resource id.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixAlreadyAddedInAnotherOrderItemException : DataMatrixException(R.string.data_matrix_error_already_added_in_another_oi)
