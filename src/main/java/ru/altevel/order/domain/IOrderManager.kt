/*
 * Declares the current-order operations layered on ISettingsOrderManager: loyalty cards and bonus
 * points, per-item prepayment and credit amounts, order and manual discounts, deferral, refresh
 * after dividing, and advance payments. Most mutating calls return an RxJava Completable, so
 * nothing is promised to run until a caller subscribes. Order changes are published through
 * Observable streams and through Subject instances that callers may also push into.
 */
package ru.altevel.order.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigDecimal
import java.sql.SQLException
import java.util.UUID
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.domain.model.ClientLoyaltyCardVM
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.domain.model.CurrentOrder
import ru.altevel.settings.contract.ISettingsOrderManager

interface IOrderManager : ISettingsOrderManager {

    fun init()

    val comment: String

    val currentOrderTaxationType: Single<TaxationType>

    fun orderSupportBonusCampaign(): Boolean

    fun areBonusesAvailable(): Boolean

    fun confirmBonusBallsForCurrentOrder(bonusBallsSum: Long)

    @Throws(SQLException::class)
    fun getCurrentOrderClientLoyaltyCardVM(): ClientLoyaltyCardVM

    fun setLoyaltyCardForCurrentOrderAndSavePrice(clientId: UUID, currentLoyaltyCardId: UUID): Completable

    /**
     * This setter and the next three share one shape: a nullable item, a BigDecimal amount and a
     * Completable result. Only the named payment kind differs.
     */
    fun setOrderItemPrepaymentAmount(orderItem: IOrderItem?, amount: BigDecimal): Completable

    fun setOrderItemInitialCreditPaymentAmount(orderItem: IOrderItem?, amount: BigDecimal): Completable

    fun setOrderItemCreditPaymentAmount(orderItem: IOrderItem?, amount: BigDecimal): Completable

    fun setOrderItemOffsetPrepaymentAmount(orderItem: IOrderItem?, amount: BigDecimal): Completable

    fun remaindersLeft(orderItemQuantity: BigDecimal, variationRemainderQuantity: BigDecimal, modifierAndGroupArrayList: List<MenuModifierAndGroup>): Boolean

    fun canDeleteFromOrder(): Boolean

    val clientBonusInformation: Pair<Long, String>

    /**
     * Overrides the ISettingsOrderManager member, so one Completable serves both contracts.
     */
    override fun updatePriceForCurrentOrder(): Completable

    val currentOrderDiscount: IDiscount?

    val currentOrderManualDiscount: IDiscount?

    fun applyManualDiscountToOrderItem(orderItemId: UUID, manualDiscount: Discount): Completable

    val anyDiscountAppliedObservable: Observable<Boolean>

    fun setManualDiscount(discountValue: Discount, updateOrder: Boolean, setFlagInOrder: Boolean)

    fun deferCurrentOrder(): Completable

    val currentOrderId: UUID

    val currentOrderChangersUpdates: Observable<CurrentOrder>

    val currentOrderAddedOrUpdatedItemUpdates: Observable<IOrderItem>

    val orderClientUpdates: Observable<UUID>

    /**
     * Typed as Subject<Any>, so callers can both emit and subscribe. Emissions carry no typed
     * payload, only the fact of the event.
     */
    val showCurrentOrderEvent: Subject<Any>

    val refreshOrderAfterSnoPaymentSubject: Subject<Any>

    fun doneCurrentOrderUpdates(): Observable<Order>

    fun nullCurrentOrderIdIfDone(order: Order?)

    fun refreshCurrentOrderAfterDivideAction(): Completable

    /**
     * Returns a PublishSubject, so subscribers receive only the refresh signals emitted after they
     * subscribe.
     */
    fun refreshCurrentOrderAfterDivideUpdates(): PublishSubject<Any>

    fun isCurrentOrderAdvance(): Boolean

    fun addAdvanceOrderItem(amount: BigDecimal, taxSection: Int): Completable

    fun removeOffsetAdvance(): Completable

    fun hasOffsetAdvanceUpdates(): Observable<Boolean>

    fun setOffsetAdvance(amount: BigDecimal?): Completable

    fun getOffsetAdvanceAmount(): BigDecimal
}
