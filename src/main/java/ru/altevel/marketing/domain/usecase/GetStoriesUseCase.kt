/*
 * Builds the ordered story list from remote config, then fills in pages for the notifications and
 * tech what's-new stories. The first stage reads entries under the story prefix, attaches each
 * one's shown flag from preferences, filters by visibility and due date, and sorts. Two flatMap
 * stages follow in order. The first drops the notifications story when there are no notifications,
 * or otherwise sets its pages and shown flag. The second sets what's-new pages only when the
 * config has a title text.
 */
package ru.altevel.marketing.domain.usecase

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.domain.helpers.FeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.marketing.data.BannersPreferencesHelper
import ru.altevel.marketing.domain.model.StoriesPageModel
import ru.altevel.marketing.domain.model.StoryModel
import ru.altevel.marketing.domain.model.StoryType
import ru.altevel.marketing.domain.model.TechWhatsNewModel
import ru.altevel.notification.data.UserNotificationRepository
import ru.altevel.notification.data.db.model.UserNotification

private const val Prefix = "Story"
private const val TechWhatsNew = "TechWhatsNew"

class GetStoriesUseCase @Inject constructor(
    private val remoteConfigProvider: RemoteConfigProvider,
    private val preferencesHelper: BannersPreferencesHelper,
    private val userNotificationRepository: UserNotificationRepository,
    private val featureHelper: FeatureHelper
) {

    operator fun invoke(): Single<List<StoryModel>> {
        return Single.fromCallable {
            if (!featureHelper.isFeatureEnable(FeatureToggle.SHOW_REMOTE_CONFIG_STORIES)) {
                // An empty list passes through both flatMap stages unchanged, since neither finds
                // its story type.
                return@fromCallable listOf<StoryModel>()
            }

            remoteConfigProvider.provideByPrefix(
                key = Prefix,
                type = StoryModel::class.java
            ).mapNotNull {
                // The config key serves both as uniqueId and as the key for the stored shown flag
                // written by SetStoryWasShownUseCase.
                it.value?.copy(
                    uniqueId = it.key,
                    wasShown = preferencesHelper.getStoryWasShown(it.key)
                )
            }.filter { it.visible == true }
                .filter {
                    it.dueDate.isNullOrEmpty() || filterByDueDate(it.dueDate)
                }
                .sortedByDescending { it.type != StoryType.Simple }
                .sortedBy { it.wasShown }
        }.flatMap {
            // Without a notifications story, the repository is never queried.
            if (it.firstOrNull { storyModel ->
                    storyModel.type == StoryType.Notifications
                } == null) {
                return@flatMap Single.just(it)
            }
            val single =
                getNotifications()
            return@flatMap single.map { notifications ->
                if (notifications.isEmpty()) {
                    // No notification, so remove Notification story
                    it.filter { storyModel -> storyModel.type != StoryType.Notifications }
                } else {
                    val pages = mapNotificationsToPages(notifications)
                    // All notifications is read
                    val wasRead =
                        notifications.all { notification -> notification.isRead == true }
                    it.map { story ->
                        if (story.type == StoryType.Notifications) {
                            story.copy(pages = pages, wasShown = wasRead)
                        } else {
                            story
                        }
                    }
                }
            }
        }.flatMap {
            if (it.firstOrNull { storyModel ->
                    storyModel.type == StoryType.TechWhatsNew
                } == null) {
                return@flatMap Single.just(it)
            }

            val whatsNew =
                remoteConfigProvider.provide(
                    key = TechWhatsNew,
                    type = TechWhatsNewModel::class.java
                )
            // With a null or empty title text, the what's-new story keeps the pages it came with
            // from config; a non-empty text implies whatsNew is non-null for the !! below.
            if (!whatsNew?.title?.text.isNullOrEmpty()) {
                return@flatMap Single.just(
                    it.map { story ->
                        if (story.type == StoryType.TechWhatsNew) {
                            story.copy(pages = mapWhatsNewToPages(whatsNew!!))
                        } else {
                            story
                        }
                    }
                )
            }

            Single.just(it)
        }
    }

    private fun getNotifications(): Single<List<UserNotification>> {
        return userNotificationRepository.getLast10Notifications()
    }

    private fun mapWhatsNewToPages(whatsNewModel: TechWhatsNewModel): List<StoriesPageModel> {
        // The whole what's-new model goes on a single page with index 0.
        return listOf(StoriesPageModel(index = 0, whatsNewModel = whatsNewModel))
    }

    private fun filterByDueDate(dueDate: String): Boolean {
        // Same rule as for banners: a story passes only once its due date is not later than the
        // current time.
        return DateRuFormatUtil.parseShortDate(dueDate) <= System.currentTimeMillis()
    }

    @VisibleForTesting
    fun mapNotificationsToPages(notifications: List<UserNotification>): List<StoriesPageModel> {
        // Unread notifications, including those with null isRead, come first; the stable sort
        // keeps repository order within each group. For example, read X, unread Y, read Z gives Y
        // at index 0, X at 1, Z at 2.
        return notifications.sortedByDescending { notification ->
            notification.isRead != true
        }.mapIndexed { i, notification ->
            StoriesPageModel(index = i, notification = notification)
        }
    }
}
