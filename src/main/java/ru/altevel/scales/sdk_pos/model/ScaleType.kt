/*
 * Lists the supported scale models; UNKNOWN is rejected by select.
 */
package ru.altevel.scales.sdk_pos.model

enum class ScaleType {
    UNKNOWN,
    MASSA_K,
    SHTRIH_SLIM,
    CAS,
    MERCURY,
    ATOL_MARTA
}
