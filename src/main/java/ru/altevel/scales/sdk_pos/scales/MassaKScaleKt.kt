/*
 * Holds the request bytes that the Massa-K weight getter writes.
 */
@file:JvmName("MassaKScaleKt")

package ru.altevel.scales.sdk_pos.scales

internal val GET_WEIGHT_MASSAK = byteArrayOf(248.toByte(), 85, 206.toByte(), 1, 0, 35, 35, 0)
