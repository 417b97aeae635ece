/*
 * Groups a what's-new title, subtitle, background and styled update lines, all nullable.
 */
package ru.altevel.marketing.domain.model

data class TechWhatsNewModel(
    val title: TextGroupModel?,
    val subtitle: TextGroupModel?,
    val background: BackgroundModel?,
    val updates: List<TextGroupModel>?,
)
