/*
 * Extra key and codes used by the manual discount result round trip.
 */
@file:JvmName("AddDiscountFragmentKt")

package ru.altevel.loyalty.presentation.ui.fragment

const val MANUAL_DISCOUNT_KEY = "MANUAL_DISCOUNT_KEY"

const val MANUAL_REQUEST_CODE = 2

const val MANUAL_RESULT_CODE = 1
