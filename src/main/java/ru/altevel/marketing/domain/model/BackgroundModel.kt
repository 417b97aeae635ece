/*
 * Holds a banner background as an optional image and color string.
 */
package ru.altevel.marketing.domain.model

data class BackgroundModel(
    val image: String?,
    val color: String?,
)
