/*
 * Optional buyer details; every field defaults to null, so any may be omitted.
 */
package ru.zenlalio.print.lib.data.model

data class ClientInfo(
    val emailOrPhone: String? = null,
    val name: String? = null,
    val vatin: String? = null

)
