/*
 * Marker values for orders; PICKUP is the only value defined.
 */
package ru.altevel.order.data.db.model

enum class OrderSign {
    PICKUP
}
