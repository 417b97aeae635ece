/*
 * Lists the actions a banner button can trigger.
 */
package ru.altevel.marketing.domain.model

enum class ButtonGroupAction {
    OpenSettingsSubscription,
    BuyMarkingModule,
    OpenUrl
}
