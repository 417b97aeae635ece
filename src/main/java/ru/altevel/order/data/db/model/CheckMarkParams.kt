/*
 * Immutable pair of a request id string and a Long request timestamp.
 */
package ru.altevel.order.data.db.model

data class CheckMarkParams(val reqId: String, val reqTimestamp: Long)
