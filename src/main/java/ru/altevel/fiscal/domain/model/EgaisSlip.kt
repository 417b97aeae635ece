/*
 * Immutable slip record; as a data class it gets value equality, copy and toString from its nine
 * fields.
 */
package ru.altevel.fiscal.domain.model

data class EgaisSlip(val url: String, val sign: String, val name: String, val inn: String, val kpp: String,
                     val kassa: String, val date: Long, val fiscalDocumentNumber: String, val shiftNumber: String)
