/*
 * Picks at most one banner for the requested banner types from remote config, inside a Single, so
 * the lookup runs on subscription. Entries under the banner prefix become models tagged with their
 * config key. They are then narrowed by visibility and due date, and for cancellable banners by
 * the shown flag in BannersPreferencesHelper.
 */
package ru.altevel.marketing.domain.usecase

import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.altevel.base.domain.helpers.FeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.marketing.data.BannersPreferencesHelper
import ru.altevel.marketing.domain.model.BannerModel
import ru.altevel.marketing.domain.model.BannerType

private const val Prefix = "Banner"

class GetBannerUseCase @Inject constructor(
    private val remoteConfigProvider: RemoteConfigProvider,
    private val bannersPrefs: BannersPreferencesHelper,
    private val featureHelper: FeatureHelper,
) {

    operator fun invoke(vararg bannerTypes: BannerType): Single<Optional<BannerModel>> {
        return Single.fromCallable {
            // With the toggle off, neither remote config nor preferences are read, and subscribers
            // get an empty Optional.
            if (!featureHelper.isFeatureEnable(FeatureToggle.SHOW_REMOTE_CONFIG_BANNERS)) {
                return@fromCallable Optional.empty()
            }

            val banner = remoteConfigProvider.provideByPrefix(
                key = Prefix,
                type = BannerModel::class.java
            ).map {
                // The config key becomes uniqueId, which is the id checked against the shown flag;
                // entries with a null value are dropped by filterNotNull.
                it.value?.copy(uniqueId = it.key)
            }.filterNotNull()
                .filter { it.visible == true }
                .filter {
                    // A banner with a due date passes only once that date is not later than now; a
                    // null or empty due date always passes.
                    it.dueDate.isNullOrEmpty() || filterByDueDate(it.dueDate)
                }
                .firstOrNull { banner ->
                    // Cancellable banners are skipped once they have been shown
                    banner.type in bannerTypes &&
                            (!banner.cancellable || banner.uniqueId?.let { id ->
                                !bannersPrefs.getBannerWasShown(id)
                            } ?: true)
                }
            // When several banners match, list order from provideByPrefix decides which one is
            // returned.
            Optional.ofNullable(banner)
        }
    }

    private fun filterByDueDate(dueDate: String): Boolean {
        return DateRuFormatUtil.parseShortDate(dueDate) <= System.currentTimeMillis()
    }
}
