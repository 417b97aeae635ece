/*
 * Keeps a stored record of entity names that the repository provider does not handle, and later
 * reports which of them it now handles. saveUnsupportedEntities writes names and values through
 * UnsupportedCCSSyncHelper, and both check methods share one private scan that can also delete
 * matched names.
 */
package ru.zenlalio.core.rest_synchronization.use_cases

import javax.inject.Inject
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.utils.extensions.timber

@PerApp
class UnsupportedEntitiesManager @Inject constructor(
    private val unsupportedCCSSyncHelper: UnsupportedCCSSyncHelper,
    private val provider: IRestSyncRepoProvider
) {

    private val alwaysSkipEntities = listOf("any")

    fun saveUnsupportedEntities(response: Map<String, Long>) {
        // Keys equal to "any" or already known to the provider are dropped, so {"a": 5, "any": 1}
        // with "a" unknown saves only a with 5.
        response.filterKeys { !alwaysSkipEntities.contains(it) && !provider.contains(it) }
            .forEach { unsupportedCCSSyncHelper.saveEntity(it.key, it.value) }
    }

    fun checkAndDeleteIfHasUnsupportedEntities(): Boolean {
        return checkIfNeedToSyncUnsupportedEntities(needToDelete = true).isNotEmpty()
    }

    fun isNeedToSyncUnsupportedEntities(): Boolean {
        return checkIfNeedToSyncUnsupportedEntities(needToDelete = false).isNotEmpty()
    }

    /**
     * Returns stored names the provider now contains; with needToDelete they are removed too, so a
     * repeated call returns an empty list.
     */
    private fun checkIfNeedToSyncUnsupportedEntities(needToDelete: Boolean): List<String> =
        mutableListOf<String>().apply {
            if (unsupportedCCSSyncHelper.isHasEntities()) {
                unsupportedCCSSyncHelper.getAllEntitiesNames().forEach {
                    if (provider.contains(it)) {
                        add(it)
                        if (needToDelete) {
                            unsupportedCCSSyncHelper.deleteEntity(it)
                        }
                    }
                }
            }
        }.also {
            if (it.isNotEmpty()) {
                timber().w("[UNSUPPORTED_ENTITY] checkIfNeedToSyncUnsupportedEntities $it, needToDelete $needToDelete")
            }
        }
}
