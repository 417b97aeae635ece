/*
 * Two modes, OLD and NEW, carried by the divide models here.
 */
package ru.altevel.order.domain.model

enum class DivideOrderType {
    OLD, NEW
}
