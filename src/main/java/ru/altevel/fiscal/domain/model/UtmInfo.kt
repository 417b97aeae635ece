/*
 * Carries a document number, shift number and fnFactoryNumber, all as strings.
 */
package ru.altevel.fiscal.domain.model

class UtmInfo(
    val docNumber: String,
    val shiftNumber: String,
    val fnFactoryNumber: String
)
