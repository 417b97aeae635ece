/*
 * Lists the places a banner can appear: main menu dialogs or sidebar entries.
 */
package ru.altevel.marketing.domain.model

enum class BannerType {
    MainMenuDialog,
    SidebarBanner,
    SidebarButton,
    FullScreenMainMenuDialog
}
