/*
 * Campaign target scope; toString gives a Russian label, not the constant name.
 */
package ru.altevel.loyalty.data.db.model

enum class LoyaltyCampaignApplyingTargetType {
    TO_ALL {
        override fun toString() = "На весь чек"
    },
    TO_POSITIONS {
        override fun toString() = "На позиции"
    };
}
