/*
 * Builds the two JivoField entries, error text then cash data, that JivoSdk serializes into the
 * chat's custom data.
 */
package ru.altevel.support.presentation.utils

import ru.altevel.support.presentation.utils.jivochatsdk.JivoField

private const val ERROR_HEADER = "Ошибка"

private const val REGISTER_ID_HEADER = "ID кассы"

fun generateJivoChatTechMessage(error: String, cashData: String): List<JivoField> {
    return listOf(
            JivoField(ERROR_HEADER, error),
            JivoField(REGISTER_ID_HEADER, cashData)
    )
}
