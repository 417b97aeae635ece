/*
 * Describes one marketing banner's content, buttons and look; every field may be null.
 */
package ru.altevel.marketing.domain.model

data class BannerModel(
    val uniqueId: String?,
    val visible: Boolean?,
    val dueDate: String?,
    val type: BannerType?,
    val campaign: String?,
    val title: TextGroupModel?,
    val subtitle: TextGroupModel?,
    val primaryButton: ButtonGroupModel?,
    val secondaryButton: ButtonGroupModel?,
    val background: BackgroundModel?,
    val image: ImageModel?,
) {
    /**
     * True only for the two dialog types; a null type gives false.
     */
    val cancellable: Boolean
        get() = type == BannerType.FullScreenMainMenuDialog || type == BannerType.MainMenuDialog
}
