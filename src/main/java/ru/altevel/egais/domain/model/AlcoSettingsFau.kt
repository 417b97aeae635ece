/*
 * Holds FAU connection settings; url and isValid are computed once at construction, and isValid
 * never checks token.
 */
package ru.altevel.egais.domain.model

data class AlcoSettingsFau(
    val host: String,
    val port: Short,
    val username: String,
    val password: String,
    val token: String = "",
) {
    val url = "https://$host:$port"
    val isValid = host.isNotBlank() && port > 0 && username.isNotBlank() && password.isNotBlank()
}
