/*
 * Bundle key under which the credit amount dialog keeps its order item.
 */
@file:JvmName("CreditPaymentInputAmountDialogFragmentKt")

package ru.altevel.order.presentation.payment.credit.ui.fragment

const val ORDER_ITEM_BUNDLE = "order_item_bundle"
