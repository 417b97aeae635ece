/*
 * Declares file-private path constants for the document, token and xml endpoints.
 */
package ru.altevel.egais.domain.usecase

private const val FAU_URL_DOCUMENT = "/document"
private const val FAU_URL_TOKEN = "/token"
private const val UTM_URL_XML = "/xml"
