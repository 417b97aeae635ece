/*
 * Bundle key under which the installment dialog stores and reads its IOrderItem.
 */
package ru.altevel.order.presentation.payment.installment.ui.fragment

const val ORDER_ITEM_BUNDLE = "order_item_bundle"
