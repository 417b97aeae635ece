/*
 * Row models for a subscription list, where each subclass passes a fixed view type from the
 * companion constants to its parent. One list can therefore tell a title row, an active tariff or
 * module row, and a selectable payment option apart by viewType alone.
 */
package ru.altevel.settings.presentation.model

import androidx.annotation.StringRes
import java.math.BigDecimal

import ru.altevel.account.domain.model.TariffModule
import ru.altevel.settings.domain.model.TariffModel

sealed class SettingsSubscriptionModel(val viewType: Int) {
    companion object {
        const val TitleViewType = 0
        const val RecurrentViewType = 1
        const val EnabledViewType = 2
        const val PaymentViewType = 3
    }

    data class Title(@StringRes val textRes: Int) : SettingsSubscriptionModel(TitleViewType)

    data class EnabledItem(
        @StringRes val title: Int,
        val isExpired: Boolean,
        val expDate: String,
        val isModule: Boolean,
        val tariffModel: TariffModel?,
        val moduleModel: TariffModule?,
        val recurrent: Boolean
    ) : SettingsSubscriptionModel(EnabledViewType) {

        /**
         * Returns true only for a module whose price is known and above zero; a non-module, a null
         * module or price, or a price of 0.00 gives false, since BigDecimal ">" compares by value.
         */
        fun canModuleBePaid(): Boolean {
            if (!isModule)
                return false
            val price = moduleModel?.price
            return price != null && price > BigDecimal.ZERO
        }
    }

    data class PaymentItem(
        val option: TariffModel,
        var selected: Boolean,
        val enabled: Boolean,
        @StringRes val disabledTextRes: Int,
        val recurrent: Boolean
    ) : SettingsSubscriptionModel(PaymentViewType)
}
