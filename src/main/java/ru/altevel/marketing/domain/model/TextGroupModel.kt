/*
 * Pairs text with a color string and a style, each nullable.
 */
package ru.altevel.marketing.domain.model

data class TextGroupModel(
    val text: String?,
    val color: String?,
    val style: TextGroupStyle?
)
