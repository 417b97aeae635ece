/*
 * Stop-bit options, each carrying a byte value.
 */
package ru.altevel.scales.sdk_pos.Config

enum class StopBits(val value: Byte) {
    ONE(1),
    ONE_HALF(3),
    TWO(2)
}
