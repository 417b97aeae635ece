/*
 * Describes one story page whose parts, all but index, default to null, so a page sets only what
 * it uses, possibly a user notification or what's-new content.
 */
package ru.altevel.marketing.domain.model

import ru.altevel.notification.data.db.model.UserNotification

data class StoriesPageModel(
    val index: Int,
    val title: TextGroupModel? = null,
    val subtitle: TextGroupModel? = null,
    val background: BackgroundModel? = null,
    val primaryButton: ButtonGroupModel? = null,
    val image: ImageModel? = null,
    val contentAlign: StoryPageContentAlign? = null,
    val notification: UserNotification? = null,
    val whatsNewModel: TechWhatsNewModel? = null,
)
