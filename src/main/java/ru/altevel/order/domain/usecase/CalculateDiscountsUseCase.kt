/*
 * Turns a discount input into a (percent, amount) pair against the current order or one of its
 * items, both read from `CurrentOrderProvider`. In sum or money mode the amount is capped at the
 * base and converted to a percentage. In percent mode the percentage is capped at 100 and
 * converted to an amount rounded down. Tobacco items add nothing to the base in either method. An
 * item with `isValidForLoyalty` false gets a zero base.
 */
package ru.altevel.order.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class CalculateDiscountsUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider
) {

    fun calcDiscounts(insertSumModeOn: Boolean, value: BigDecimal): Pair<Float, BigDecimal> {
        timber().i("calcDiscounts insertSumModeOn: $insertSumModeOn value: $value")
        // The base starts from the order's `priceWithoutDiscount`, or zero when there is no order.
        // The total of each tobacco `OrderItem` is then subtracted, e.g. 1000 with 300 of tobacco
        // gives 700. Items that are not `OrderItem` are not checked.
        var priceValue = currentOrderProvider.order?.priceWithoutDiscount ?: BigDecimal.ZERO
        currentOrderProvider.orderItems.filterIsInstance<OrderItem>().forEach {
            if (it.productVariation?.productType == ProductType.TOBACCO) {
                priceValue = priceValue.subtract(it.getTotalPrice())
            }
        }
        timber().i("active order price value: %s", priceValue)
        var sum = value
        return if (insertSumModeOn) {
            // Only an upper cap applies: an input of 900 against a base of 700 becomes 700, which
            // later gives 100 percent.
            if (sum > priceValue) {
                sum = priceValue
            }
            // A zero base skips the division and yields 0 percent. Otherwise the percentage is
            // computed in `Float`, e.g. 350 against 700 gives 50.0, so the result is approximate.
            val percent = if (priceValue.toFloat() != 0f) {
                sum.toFloat() / priceValue.toFloat() * 100
            } else {
                0f
            }
            timber().i("return percent: %s and sum: %s", percent, sum)
            percent to sum
        } else {
            // The input is read as a percentage and capped at 100. Nothing enforces a lower bound
            // here.
            var percent = sum.toFloat()
            if (BigDecimal.valueOf(percent.toDouble()) > BigDecimal.valueOf(100)) {
                percent = 100f
            }
            // The percent is floored to two decimals, multiplied by the base, and divided by 100
            // with `FLOOR` at the product's scale. For example, 33.333 becomes 33.33, times 700
            // gives 23331.00, divided by 100 gives 233.31.
            sum = BigDecimal.valueOf(percent.toDouble())
                .setScale(2, RoundingMode.FLOOR)
                .multiply(priceValue)
                .divide(BigDecimal.valueOf(100), RoundingMode.FLOOR)
            timber().i("return percent: %s and sum: %s", percent, sum)
            percent to sum
        }
    }

    fun calcDiscountsForOrderItem(orderItemId: UUID, value: BigDecimal, isMoneyMode: Boolean): Pair<Float, BigDecimal> {
        // When no item matches, the base stays zero, so a positive money input is capped to 0 and
        // percent mode returns a sum of 0.
        val item = currentOrderProvider.getItem { it.id == orderItemId }
        var itemPriceValue = item?.getTotalPrice() ?: BigDecimal.ZERO
        // The base is the row's total, all its units, as the discount is applied to the whole row.
        // Tobacco items get a zero base, so money mode always clamps to 0 and percent mode always
        // yields a sum of 0.
        if (item is OrderItem) {
            val productType = item.productVariation
                ?.let { it.productType == ProductType.TOBACCO } ?: false
            if (productType) {
                itemPriceValue = BigDecimal.ZERO
            }
        }
        // This zeroes the base just like tobacco does. A missing item gives null here, not false,
        // but its base is already zero.
        if (item?.isValidForLoyalty == false) {
            itemPriceValue = BigDecimal.ZERO
        }
        var sum = value
        return if (isMoneyMode) {
            // Same capping and percentage rule as `calcDiscounts`, applied to this item's base.
            // For example, 150 against a row total of 120 becomes 120 and 100 percent.
            if (sum > itemPriceValue) {
                sum = itemPriceValue
            }
            val percent = if (itemPriceValue.toFloat() != 0f) {
                sum.toFloat() / itemPriceValue.toFloat() * 100
            } else {
                0f
            }
            timber().i("return percent for item: %s and sum: %s", percent, sum)
            percent to sum
        } else {
            var percent = sum.toFloat()
            if (BigDecimal.valueOf(percent.toDouble()) > BigDecimal.valueOf(100)) {
                percent = 100f
            }
            // Same flooring as the order-level case. For example, 10 percent of a 45.90 row gives
            // 10.00 times 45.90 = 459.0000, then divided by 100 gives 4.5900.
            sum = BigDecimal.valueOf(percent.toDouble())
                .setScale(2, RoundingMode.FLOOR)
                .multiply(itemPriceValue)
                .divide(BigDecimal.valueOf(100), RoundingMode.FLOOR)
            timber().i("return percent for item: %s and sum: %s", percent, sum)
            percent to sum
        }
    }
}
