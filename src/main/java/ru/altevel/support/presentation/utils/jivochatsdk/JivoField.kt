package ru.altevel.support.presentation.utils.jivochatsdk

/**
 * One row of the custom data the chat page receives through jivo_api.setCustomData: Gson writes
 * it as {"title": ..., "content": ...}.
 */
data class JivoField(
    val title: String,
    val content: String
)
