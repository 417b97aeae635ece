/*
 * Numeric status codes for items, and a chooser that picks the piece or measured code for a sale
 * or a return.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

enum class ItemEstimatedStatus(val code: Int) {
	itemPieceSold(1),
	itemDryForSale(2),
	itemPieceReturn(3),
	itemDryReturn(4),
	itemStatusUnchanged(255);

	companion object {
		fun getCode(isSell: Boolean, packCount: String?, weight: BigDecimal?) = if (isSell) {
			// Any non-empty packCount or non-null weight selects the measured code: a sale with
			// weight 1.5 gives 2, and a return with neither gives 3; 255 is never chosen here.
			if (packCount.isNullOrEmpty() && weight == null) itemPieceSold.code else itemDryForSale.code
		} else {
			if (packCount.isNullOrEmpty() && weight == null) itemPieceReturn.code else itemDryReturn.code
		}
	}
}
