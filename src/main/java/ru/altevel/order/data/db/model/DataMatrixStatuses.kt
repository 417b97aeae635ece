/*
 * Wraps a list of DataMatrixStatus records in one Serializable value.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable

/**
 * No check on the list, so it may be empty.
 */
data class DataMatrixStatuses(
    val statuses: List<DataMatrixStatus>
) : Serializable
