/*
 * A sealed set of presentation models for a list that mixes two kinds of row: order rows with id,
 * creation time, total, an Int taxation text and availability, and title rows.
 */
package ru.altevel.order.presentation.sno.ui.model

import java.util.UUID

import ru.altevel.base.presentation.ui.utils.Money

sealed class DividedBySnoOrderPM {

    data class OrderItem(
        val itemId: UUID,
        val orderCreateTime: String,
        val totalPrice: Money,
        val taxationTypeText: Int,
        val isAvailable: Boolean
    ): DividedBySnoOrderPM()

    data class TitleItem(
        val titleText: String
    ): DividedBySnoOrderPM()

}
