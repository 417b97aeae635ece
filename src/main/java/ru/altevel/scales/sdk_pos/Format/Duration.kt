/*
 * Lists named timeouts, each carrying an integer value that value() returns.
 */
package ru.altevel.scales.sdk_pos.Format

enum class Duration(
    private val value: Int
) {
    NANO(50),
    SHORT(500),
    QUITESHORT(750),
    CONSTANT(1000),
    APPROXIMATLY(2000),
    LONG(3000);

    fun value(): Int = value
}
