/*
 * Names whether a tariff is Active or has Expired; only these two states exist.
 */
package ru.altevel.base.domain.model

enum class TariffState {
    Active,
    Expired,
}
