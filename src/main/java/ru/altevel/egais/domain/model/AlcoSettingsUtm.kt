/*
 * Holds a UTM host and port, and builds its http URL and validity flag once, when the object is
 * created.
 */
package ru.altevel.egais.domain.model

data class AlcoSettingsUtm(val host: String, val port: Short) {

    val url = "http://$host:$port"

    val isValid = host.isNotBlank() && port > 0
}
