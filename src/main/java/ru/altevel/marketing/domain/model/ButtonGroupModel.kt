/*
 * Describes one banner button: its text, colors, action and optional URL.
 */
package ru.altevel.marketing.domain.model

data class ButtonGroupModel(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val action: ButtonGroupAction?,
    val actionUrl: String?,
)
