/*
 * Marks a story as shown in BannersPreferencesHelper under its uniqueId, the key GetStoriesUseCase
 * reads back for wasShown.
 */
package ru.altevel.marketing.domain.usecase

import javax.inject.Inject
import ru.altevel.marketing.data.BannersPreferencesHelper
import ru.altevel.marketing.domain.model.StoryModel

class SetStoryWasShownUseCase @Inject constructor(
    private val preferencesHelper: BannersPreferencesHelper,
) {

    operator fun invoke(storiesModel: StoryModel) {
        preferencesHelper.saveStoryWasShown(storiesModel.uniqueId)
    }
}
