/*
 * Two request kinds whose constants are lowercase, so their name() values are lowercase too.
 */
package ru.altevel.order.data.network.model

enum class DMRequestType {
    km, kitu;
}
