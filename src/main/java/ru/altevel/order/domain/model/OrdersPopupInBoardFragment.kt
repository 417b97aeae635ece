/*
 * Pairs a numeric external id with a preformatted total sum string.
 */
package ru.altevel.order.domain.model

class OrdersPopupInBoardFragment(
    val extId: Long,
    val totalSum: String
)
