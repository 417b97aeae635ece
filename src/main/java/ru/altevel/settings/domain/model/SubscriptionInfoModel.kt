/*
 * Immutable snapshot of an account's subscription; getMergedModules combines owned and available
 * modules into one filtered list.
 */
package ru.altevel.settings.domain.model

import org.joda.time.LocalDateTime
import ru.altevel.account.domain.model.TariffModule

data class SubscriptionInfoModel(
    val accountTariffId: String,
    val accountTariffActive: Boolean,
    val tariffId: String,
    val isActive: Boolean,
    val devicesCount: Int,
    val expiredAt: LocalDateTime,
    val autoWithdraw: Boolean,
    val modules: List<TariffModule> = emptyList(),
    val availableModules: List<TariffModule> = emptyList(),
    val availableTariffs: List<TariffModel> = emptyList(),
) {
    fun getMergedModules(): List<TariffModule> {
        // Available modules are added only if no module with the same id is already in the list
        val merged = modules.toMutableList()
        availableModules.forEach { module ->
            if (merged.none { it.id == module.id }) {
                merged.add(module)
            }
        }
        // Only these two ids are kept, with owned modules ahead of added ones. For example,
        // modules [MARKING] and available [MARKING, X, INTEGRATION_1C] give [MARKING,
        // INTEGRATION_1C].
        return merged.filter {
            it.id == "INTEGRATION_1C" || it.id == "MARKING"
        }
    }
}
