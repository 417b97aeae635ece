/*
 * Enumerates the five business types a value of this kind can take.
 */
package ru.altevel.base.domain.model

enum class BusinessType {
    RETAIL,
    RESTAURANT,
    SIGMA,
    SERVICE,
    TRANSPORT
}
