/*
 * Input for the DataMatrix delete dialog: order item id, code, nullable product type.
 */
package ru.altevel.mainmenu.presentation.model

import java.util.UUID

import ru.altevel.mainmenu.data.db.model.ProductType

data class DeleteDataMatrixDialogParams(
    val orderItemId: UUID,
    val dataMatrix: String,
    val productType: ProductType?
)
