/*
 * Lists two data format options: newton and kilograms.
 */
package ru.altevel.scales.sdk_pos.Format

enum class DataFormat {
    NEWTON,

    KILOGRAMS
}
