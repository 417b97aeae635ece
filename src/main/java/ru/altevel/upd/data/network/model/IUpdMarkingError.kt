/*
 * Contract for an error that exposes an optional code and description.
 */
package ru.altevel.upd.data.network.model

interface IUpdMarkingError {
    val code: String?
    val description: String?
}
