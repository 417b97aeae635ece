/*
 * Holds the qualifier name for the prepayment Boolean; JvmName fixes the Java-facing class name.
 */
@file:JvmName("PrepaymentComponentKt")

package ru.altevel.order.di.prepayment

const val IS_PREPAYMENT_NAME = "IsPrepayment"
