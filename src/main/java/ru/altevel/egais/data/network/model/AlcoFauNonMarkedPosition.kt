/*
 * A position that is listed by alc_codes instead of stamps. Its id, text, price and quantity
 * default to empty or zero.
 */
package ru.altevel.egais.data.network.model

data class AlcoFauNonMarkedPosition(
    val id: String = "",
    val text: String = "",
    val alc_codes: List<String>,
    val organisation: AlcoFauOrganization,
    val total_price: Double = 0.0,
    val quantity: Int = 0
) : IAlcoFauPosition
