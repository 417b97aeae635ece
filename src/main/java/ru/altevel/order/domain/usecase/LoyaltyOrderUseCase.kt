/*
 * Gives loyalty screens one entry point over the order held by CurrentOrderProvider. It reads and
 * changes that shared order directly, and it hands price recalculation, per-item manual discounts
 * and discount arithmetic to injected use cases. It also joins loyalty id links into
 * comma-separated display text by resolving each id through a repository. setManualDiscount writes
 * the discount onto the order before it triggers recalculation, so the recalculation sees the new
 * value.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrder
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class LoyaltyOrderUseCase @Inject constructor(
    private val loyaltyRepositoriy: LoyaltyCampaignRepository,
    private val productVariationRepositoriy: IProductVariationRepository,
    private val serviceRepository: IServiceRepository,
    private val loyaltyCardRepository: LoyaltyCardCategoryRepository,
    private val menuItemRepository: IMenuItemRepository,
    private val currentOrderProvider: CurrentOrderProvider,
    private val calculateDiscountsUseCase: CalculateDiscountsUseCase,
    private var applyManualItemDiscountUseCase: ApplyManualItemDiscountUseCase,
    private var updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase
) : ILoyaltyOrderUseCase {

    override fun getCurrentLoyaltyOrder(): ILoyaltyOrder {
        // Throws if there is no current order.
        return currentOrderProvider.order!!
    }

    override fun getCurrentLoyaltyOrderItems(): List<ILoyaltyOrderItem> {
        return currentOrderProvider.orderItems
    }

    /**
     * Builds a new Discount from the order's current values rather than returning the order's own
     * object. With no order or no loyalty discount, the value is null and the type falls back to
     * Absolute.
     */
    override fun getCurrentOrderDiscountCopy(): Discount {
        return Discount(
            value = currentOrderProvider.order?.loyaltyDiscount?.discountValue,
            type = currentOrderProvider.order?.loyaltyDiscount?.discountType
                ?: LoyaltyDiscountType.Absolute
        )
    }

    /**
     * Comparing with true makes both a missing order and a null flag count as false.
     */
    override fun isCurrentOrderHaveManualDiscount(): Boolean {
        return currentOrderProvider.order?.isManualDiscount == true
    }

    override fun updatePriceForCurrentOrderWithDiscounts(discountList: DiscountList): Completable {
        return updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrderWithDiscounts(
            discountList
        )
    }

    override fun setManualDiscount(
        discountValue: Discount?,
        updateOrder: Boolean,
        setFlagInOrder: Boolean
    ) {
        timber().i("setManualDiscount discountValue: $discountValue")
        // This runs before the recalculation at the end of the method, so the new discount is
        // already on the order when prices are recomputed; with no order it does nothing.
        currentOrderProvider.order?.setLoyaltyDiscount(
            value = discountValue?.discountValue, type = discountValue?.discountType
        )
        // The flag is false only when the value compares equal to zero; compareTo ignores scale,
        // so both 0 and 0.00 clear it. A null discount or a null value sets it to true.
        if (setFlagInOrder && currentOrderProvider.order != null) {
            currentOrderProvider.order?.manualDiscount =
                !(discountValue?.discountValue?.compareTo(BigDecimal.ZERO) == 0)
        }

        if (updateOrder) {
            // blockingAwait holds the calling thread until recalculation completes and rethrows
            // any error from it.
            updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder().blockingAwait()
        }
    }

    override fun applyManualDiscountToOrderItem(
        orderItemId: UUID,
        manualDiscount: Discount
    ): Completable {
        return applyManualItemDiscountUseCase.applyManualDiscountToOrderItem(
            orderItemId, manualDiscount
        )
    }

    override fun setLoyaltyCardForCurrentOrderAndSavePrice(
        clientId: UUID,
        currentLoyaltyCardId: UUID?
    ): Completable {
        return updatePriceCurrentOrderSyncUseCase.setLoyaltyCardForCurrentOrderAndSavePrice(
            clientId, currentLoyaltyCardId
        )
    }

    override fun getLoyaltyCampaignById(loyaltyCampaignId: UUID): LoyaltyCampaign? {
        return loyaltyRepositoriy.queryLoyaltyCampaignById(loyaltyCampaignId)
    }

    /**
     * Ids whose product is not found are skipped. For links (A, count 2) and (missing, count 1)
     * the result is "A X 2". If none resolve, the result is an empty string, not null.
     */
    override fun getProductNamesForIds(ids: List<LoyaltyIdsLinkDatabaseModel>?): String? {
        if (ids.isNullOrEmpty()) return null

        val sb = StringBuilder()

        ids.forEach { productNameAndCount ->
            val product =
                productVariationRepositoriy.queryProductVariationById(productNameAndCount.loyaltyProductId)
            if (product != null) {
                // The separator goes only between found entries, so the text never starts with a
                // comma.
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append("${product.fullName} X ${productNameAndCount.count}")
            }
        }

        return sb.toString()
    }

    /**
     * Same joining as for products, but it looks up services. Unknown ids are skipped, and if
     * nothing resolves the result is an empty string.
     */
    override fun getServiceNamesForIds(ids: List<LoyaltyIdsLinkDatabaseModel>?): String? {
        if (ids.isNullOrEmpty()) return null

        val sb = StringBuilder()

        ids.forEach { serviceNameAndCount ->
            val service = serviceRepository.queryServiceById(serviceNameAndCount.loyaltyProductId)
            if (service != null) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append("${service.name} X ${serviceNameAndCount.count}")
            }
        }

        return sb.toString()
    }

    /**
     * Returns the order's own discount object, so changes to it reach the order; it falls back to
     * a fresh Discount() when there is none.
     */
    override fun getActiveOrderDiscountValue(): IDiscount {
        return currentOrderProvider.order?.loyaltyDiscount ?: Discount()
    }

    override fun getCondCardCategoriesInfo(loyaltyCampaignId: UUID?): String {
        var result = ""

        // A null campaign id gives an empty string, while the other name builders give null for
        // missing input.
        if (loyaltyCampaignId == null) return result

        // The !! throws if no campaign has this id; only the ids of the campaign's condition card
        // categories are used.
        val ids =
            loyaltyRepositoriy.queryLoyaltyCampaignById(loyaltyCampaignId)!!.conditionCardCategoryIdsList.map { it.loyaltyProductId }
        for (i in ids.indices) {
            val cardCategory = loyaltyCardRepository.queryLoyaltyCardCategoryById(ids[i])
            if (cardCategory != null) {
                // Categories whose name text is empty are left out of the list entirely, with no
                // separator added.
                cardCategory.name.toString().also { name ->
                    if (name.isNotEmpty()) {
                        if (result.isNotEmpty()) result += ", "
                        result += name
                    }
                }
            }
        }
        return result
    }

    /**
     * The category id is read from the loyaltyProductId field of each link. Categories that cannot
     * be found are skipped, following the same "name X count" format.
     */
    override fun getProductCategoriesForIds(condCategoryIds: List<LoyaltyIdsLinkDatabaseModel>?): String? {
        if (condCategoryIds.isNullOrEmpty()) return null

        var result = ""

        condCategoryIds.forEach { category ->
            val menuCategory =
                menuItemRepository.queryMenuCategoryById(category.loyaltyProductId)
            if (menuCategory != null) {
                if (result.isNotEmpty()) result += ", "
                result += menuCategory.name + " X " + category.count
            }
        }

        return result
    }

    /**
     * Passes through to CalculateDiscountsUseCase and returns its pair unchanged.
     */
    override fun calcDiscounts(insertSumModeOn: Boolean, value: BigDecimal): Pair<Float, BigDecimal> {
        return calculateDiscountsUseCase.calcDiscounts(insertSumModeOn, value)
    }

    override fun calcDiscountForOrderItem(
        orderItemId: UUID,
        discount: BigDecimal,
        isMoneyMode: Boolean
    ): Pair<Float, BigDecimal> {
        // The item-level variant needs the order item id, so the calculator can work on that
        // single line of the order.
        return calculateDiscountsUseCase.calcDiscountsForOrderItem(orderItemId, discount, isMoneyMode)
    }
}
