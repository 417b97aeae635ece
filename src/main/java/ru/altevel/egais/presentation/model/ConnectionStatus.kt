/*
 * Lists three connection states: not connected, loading, and connected.
 */
package ru.altevel.egais.presentation.model

enum class ConnectionStatus {
    NOT_CONNECTED, LOADING, CONNECTED
}
