/*
 * Units a weight can be given in: kilograms or grams.
 */
package ru.altevel.scales.domain.rostana

enum class MeasureUnit {
    KILOGRAM,
    GRAM
}
