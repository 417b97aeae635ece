/*
 * Enumerates two package kinds, UNIT and GROUP, whose order fixes their ordinals.
 */
package ru.altevel.order.data.network.model

enum class DMPackageType {
    UNIT, GROUP;
}
