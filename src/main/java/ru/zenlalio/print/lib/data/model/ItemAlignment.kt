/*
 * Three alignment constants with lowercase names, which name() and toString() return as written.
 */
package ru.zenlalio.print.lib.data.model

enum class ItemAlignment {
	center,
	left,
	right,
}
