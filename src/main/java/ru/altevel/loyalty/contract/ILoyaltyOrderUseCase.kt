package ru.altevel.loyalty.contract

import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID
import kotlin.Pair
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrder
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.domain.model.DiscountList

/**
 * Интерфейс сервиса для работы со скидками и лояльностью на активной заявке.
 */
interface ILoyaltyOrderUseCase {
    /**
     * Возвращает текущую заявку работы с лояльностью
     */
    fun getCurrentLoyaltyOrder(): ILoyaltyOrder

    /**
     * Возвращает список всех позиций/услуг текущей заявки с лояльностью
     */
    fun getCurrentLoyaltyOrderItems(): List<ILoyaltyOrderItem>

    /**
     * Возвращает актуальную скидку на всю заявку (current order discount)
     */
    fun getActiveOrderDiscountValue(): IDiscount

    /**
     * Устанавливает карту лояльности клиента для текущей заявки и сохраняет цену
     */
    fun setLoyaltyCardForCurrentOrderAndSavePrice(
        clientId : UUID,
        currentLoyaltyCardId : UUID?
    ): Completable

    /**
     * Установка ручной скидки для текущей заявки
     */
    fun setManualDiscount(discountValue: Discount?, updateOrder: Boolean, setFlagInOrder: Boolean)

    /**
     * Применяет ручную скидку к позиции заявки
     */
    fun applyManualDiscountToOrderItem(
        orderItemId: UUID,
        manualDiscount: Discount
    ): Completable

    /**
     * Возвращает текущую скидку заказа в виде копии
     */
    fun getCurrentOrderDiscountCopy(): Discount

    /**
     * Есть ли у текущей заявки ручная скидка
     */
    fun isCurrentOrderHaveManualDiscount(): Boolean

    /**
     * Пересчитывает цену текущей заявки с учётом скидок
     */
    fun updatePriceForCurrentOrderWithDiscounts(discountList: DiscountList): Completable

    /**
     * Расчёт скидок по введённому значению
     */
    fun calcDiscounts(
        insertSumModeOn: Boolean,
        value: BigDecimal
    ): Pair<Float, BigDecimal>

    /**
     * Расчёт скидки для позиции заявки
     */
    fun calcDiscountForOrderItem(
        orderItemId: UUID,
        discount: BigDecimal,
        isMoneyMode: Boolean
    ): Pair<Float, BigDecimal>

    /**
     *  Возвращает названия товаров для указанных идентификаторов
     */
    fun getProductNamesForIds(ids: List<LoyaltyIdsLinkDatabaseModel>?): String?
    fun getProductCategoriesForIds(condCategoryIds: List<LoyaltyIdsLinkDatabaseModel>?): String?
    fun getServiceNamesForIds(ids: List<LoyaltyIdsLinkDatabaseModel>?): String?

    fun getCondCardCategoriesInfo(
        loyaltyCampaignId: UUID?
    ): String

    /**
     * Both the id and the result are nullable. Callers may pass no id and must handle a null
     * campaign.
     */
    fun getLoyaltyCampaignById(loyaltyCampaignId: UUID): LoyaltyCampaign?
}
