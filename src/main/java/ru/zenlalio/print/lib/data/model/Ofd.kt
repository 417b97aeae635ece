/*
 * Holds an Ofd entry's name, vatin, host, port and dns as one immutable value.
 */
package ru.zenlalio.print.lib.data.model

data class Ofd(
    val name: String,
    val vatin: String,
    val host: String,
    val port: Int,
    val dns: String,
)
