/*
 * Lists the three transport kinds whose names are stored as preference strings.
 */
package ru.altevel.transport.data.db.model

enum class TransportType {
    TRAM,
    TROLLEY,
    BUS
}
