/*
 * Wraps an optional image URL used by a banner.
 */
package ru.altevel.marketing.domain.model

data class ImageModel(
    val url: String?
)
