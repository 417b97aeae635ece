/*
 * Holds the title, body text and button label for a tariff dialog.
 */
package ru.altevel.account.domain.model

data class UsualTariffDialogModel(
    val title: String,
    val text: String,
    val buttonText: String
)
