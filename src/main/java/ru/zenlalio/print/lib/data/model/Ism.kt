/*
 * Plain host and port pair; equality, hashing and copy come from the data class.
 */
package ru.zenlalio.print.lib.data.model

data class Ism(
	val host: String,
	val port: Int,
)
