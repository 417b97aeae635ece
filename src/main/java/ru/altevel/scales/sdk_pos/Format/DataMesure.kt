/*
 * Lists the weight units a scale result can report.
 */
package ru.altevel.scales.sdk_pos.Format

enum class DataMesure {
    MILLIGRAM,
    CENTIGRAM,
    DECIGRAM,
    GRAM,
    DEKAGRAM,
    HECTOGRAM,
    KILOGRAM,
    METRIC
}
