/*
 * Lists the two loyalty discount kinds, Absolute and Relative.
 */
package ru.altevel.loyalty.data.db.model

enum class LoyaltyDiscountType {
    Absolute,
    Relative
}
