/*
 * Kinds of change that ClientsDao publishes with each affected client.
 */
package ru.altevel.clients.data.db.model

enum class ClientState {
    INSERTED,
    CHANGED,
    REMOVED
}
