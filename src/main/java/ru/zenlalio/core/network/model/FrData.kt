/*
 * Request body and response item for the fr-lock storage endpoints.
 */
package ru.zenlalio.core.network.model

data class FrData(

        val serial: String,

        val value: String
)
