/*
 * Data-matrix error whose message id points to the deferred-order string resource.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.R

class DataMatrixAddedInDefferedOrder : DataMatrixException(R.string.data_matrix_error_added_in_deferred_order)
