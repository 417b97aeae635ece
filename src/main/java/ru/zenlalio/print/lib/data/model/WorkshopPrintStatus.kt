/*
 * Maps workshop print states to the integers 0, 1 and 2.
 */
package ru.zenlalio.print.lib.data.model

enum class WorkshopPrintStatus(val value: Int) {
    NOT_CHANGED(0),
    ADDED(1),
    REMOVED(2);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): WorkshopPrintStatus {
            // first throws NoSuchElementException for unmatched values, e.g. fromInt(3).
            return values().first { it.value == value }
        }
    }
}
