/*
 * Builds the request bodies for the check, begin, cancel and commit actions. A check request is
 * built from a user id and ready-made positions, so uid, pos, shift and number keep their
 * empty-string defaults. Begin, cancel and commit all go through buildRequest, which copies the
 * order's identifiers and turns its wine and beer items into positions. The isRefund flag only
 * changes the type field.
 */
package ru.altevel.egais.data.network.model

import ru.altevel.egais.domain.model.AlcoOrder

/**
 * Values for the action field. Each builder below sets exactly one of them.
 */
private const val ACTION_CHECK = "check"
private const val ACTION_BEGIN = "begin"
private const val ACTION_CANCEL = "cancel"
private const val ACTION_COMMIT = "commit"

private const val TYPE_ORDER = "order"
/**
 * Check requests always use the receipt type. The order-based builders use receipt too, unless
 * isRefund switches them to refund_receipt.
 */
private const val TYPE_RECEIPT = "receipt"
private const val TYPE_REFUND_RECEIPT = "refund_receipt"

data class AlcoFauRequest(
    val action: String,
    val uid: String = "",
    val type: String,
    val pos: String = "",
    val shift: String = "",
    val number: String = "",
    val user: String,
    val positions: List<IAlcoFauPosition>
) {

    companion object {

        /**
         * The JvmStatic annotation lets Java callers invoke buildCheck as a static method. None of
         * the other builders has it.
         */
        @JvmStatic
        fun buildCheck(userId: String, positions: List<IAlcoFauPosition>): AlcoFauRequest =
                AlcoFauRequest(ACTION_CHECK, type = TYPE_RECEIPT, user = userId, positions = positions)

        fun buildBegin(order: AlcoOrder, isRefund: Boolean = false): AlcoFauRequest =
                buildRequest(ACTION_BEGIN, order, isRefund)

        fun buildCancel(order: AlcoOrder, isRefund: Boolean = false): AlcoFauRequest =
                buildRequest(ACTION_CANCEL, order, isRefund)

        fun buildCommit(order: AlcoOrder, isRefund: Boolean = false): AlcoFauRequest =
                buildRequest(ACTION_COMMIT, order, isRefund)

        /**
         * For example, buildCommit(order, isRefund = true) yields action commit and type
         * refund_receipt. The order's uid, shift and document number are stringified.
         */
        private fun buildRequest(action: String, order: AlcoOrder, isRefund: Boolean): AlcoFauRequest =
                AlcoFauRequest(
                        action = action,
                        uid = order.uid.toString(),
                        type = if (isRefund) TYPE_REFUND_RECEIPT else TYPE_RECEIPT,
                        pos = order.fnFactoryNumber,
                        shift = order.shiftNumber.toString(),
                        number = order.documentNumber.toString(),
                        user = order.userId,
                        positions = buildRequestPositions(order)
                )

        // Wine items are sent as marked positions, beer items as non-marked ones
        private fun buildRequestPositions(order: AlcoOrder): List<IAlcoFauPosition> {
            // Each wine item becomes a position with quantity 1. Its barcode is the only stamp,
            // and a null id or name becomes an empty string.
            val markedPositions = order.wineItems.map {
                AlcoFauMarkedPosition.build(
                        id = it.id.orEmpty(),
                        text = it.name.orEmpty(),
                        stamps = listOf(it.barcode),
                        organisation = AlcoFauOrganization(order.companyInn, order.companyKpp.orEmpty()),
                        total_price = it.price.toDouble(),
                        quantity = 1
                )
            }

            // Beer positions keep the item's count as their quantity. A null alcoCode gives an
            // empty alc_codes list.
            val unmarkedPositions = order.bearItems.map {
                AlcoFauNonMarkedPosition(
                        id = it.id.orEmpty(),
                        text = it.name,
                        alc_codes = it.alcoCode?.let { code -> listOf(code) } ?: emptyList(),
                        organisation = AlcoFauOrganization(order.companyInn, order.companyKpp.orEmpty()),
                        total_price = it.price.toDouble(),
                        quantity = it.count
                )
            }

            // The result lists the wine positions first, then the beer positions, each in the
            // order's own item order.
            return markedPositions + unmarkedPositions
        }
    }
}
