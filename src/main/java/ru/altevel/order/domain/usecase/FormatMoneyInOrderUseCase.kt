/*
 * Rounds an order money amount according to a setting: down to whole units when
 * roundPriceToZeroCent is on, otherwise half up to two decimals.
 */
package ru.altevel.order.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.settings.data.SettingsRepository

@PerApp
class FormatMoneyInOrderUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    fun formatCentsMoney(moneyAmount: BigDecimal): BigDecimal =
        if (settingsRepository.roundPriceToZeroCent)
            /**
             * For example, 10.99 becomes 10 and -10.01 becomes -11; with the setting off, 10.005
             * becomes 10.01.
             */
            moneyAmount.setScale(0, RoundingMode.FLOOR)
        else
            moneyAmount.setScale(2, RoundingMode.HALF_UP)
}
