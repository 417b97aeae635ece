/*
 * Adds a service line to the current order and reports the result as a Completable, creating the
 * order first if it is empty. The public method refuses advance orders, then chains three steps:
 * add or update the item, attach the appointment's client and loyalty card, and recalculate prices
 * unless the line is a bonus. findOrderItemServiceBySpecialist looks for an existing line with the
 * same service, specialist and price. createOrUpdateOrderItem either raises that line's quantity
 * or builds and persists a new one. Every step reads and writes the shared current order through
 * currentOrderProvider, which is updated only after the database write and orderRefresh.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.appointment.data.IAppointmentRepository
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository
import ru.altevel.mainmenu.domain.exceptions.AddServiceToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.MultiplySnoToAdvanceOrderException
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber

/**
 * Keeps no order state of its own; all state lives in currentOrderProvider and the repositories.
 */
@PerApp
class AddOrderItemServiceInCurrentOrderSyncUseCase @Inject constructor(
    private val createOrderUseCase: CreateOrderIfEmptySyncUseCase,
    private val addLoyaltyCardToOrderSyncUseCase: AddLoyaltyCardToOrderSyncUseCase,
    private val updatePriceSyncUseCase: UpdatePriceCurrentOrderSyncUseCase,
    private val orderRepository: IOrderRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val serviceRepository: IServiceRepository,
    private val specialistRepository: ISpecialistRepository,
    private val appointmentRepository: IAppointmentRepository,
    private val sessionFactory: ITransactionSessionFactory,
    private val getOrderSnoUseCase: GetOrderSnoUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val settingsRepository: SettingsRepository
) {

    /**
     * A null price makes a new line take the service's own price, but it also means no existing
     * line can ever match, so a new line is always created.
     */
    fun addOrderItemServiceInCurrentOrder(
        serviceId: UUID,
        specialistId: UUID?,
        appointmentId: UUID?,
        quantity: BigDecimal,
        price: BigDecimal?,
        bonus: Boolean
    ): Completable {
        timber().i(
            "addOrderItemServiceInCurrentOrder serviceId: %s specialistId: %s " +
                    "appointmentId: %s quantity: %s price: %s",
            serviceId,
            specialistId,
            appointmentId,
            quantity,
            price
        )

        // The check runs before createOrderIfEmpty, so nothing is created or written when an
        // advance order refuses the service, and the refusal arrives as an error signal rather
        // than a thrown exception.
        if (currentOrderProvider.isCurrentOrderAdvance()) {
            timber().i("throw AddProductToAdvanceOrderException")
            return Completable.error(AddServiceToAdvanceOrderException)
        }
        // andThen starts each step only after the previous one completes, so a failure while
        // adding the item skips client attachment and price recalculation.
        return createOrderUseCase.createOrderIfEmpty()
            .flatMapCompletable { order: Order ->
                createOrUpdateOrderItem(serviceId, specialistId, appointmentId, quantity, bonus, price, order)
            }
            .andThen(setOrderClientIfNeed(appointmentId))
            // Для бонусной услуги цена заказа не пересчитывается
            .andThen(if (!bonus) updatePriceSyncUseCase.updatePriceForCurrentOrder() else Completable.complete())
    }

    private fun setOrderClientIfNeed(appointmentId: UUID?): Completable {
        timber().i("setOrderClientIfNeed appointmentId: %s", appointmentId)
        // Without an appointment there is no client to take, so the order is left as it is.
        if (appointmentId != null) {
            return appointmentRepository.getAppointmentById(appointmentId).flatMapCompletable { app ->
                timber().i("found appointment: %s", app)
                val clientId = app.client?.id
                if (clientId != null) {
                    val order = currentOrderProvider.order
                    // A client or loyalty card already on the order is never replaced by the
                    // appointment's client.
                    if (order != null && (order.loyaltyCardId != null || order.clientId != null)) {
                        return@flatMapCompletable Completable.complete()
                    }
                    val cards = loyaltyCardRepository.queryLoyaltyCardsByClientId(clientId)
                    timber().i("found cards count: %d", cards.size)
                    // Example: a client with one card gets that card attached; with zero cards the
                    // client is attached with a null card; with two or more cards nothing is
                    // attached.
                    if (cards.size == 1) {
                        val cardId = cards.first().id
                        timber().i("add loyalty card with clientId: %s cardId: %s", clientId, cardId)
                        return@flatMapCompletable addLoyaltyCardToOrderSyncUseCase.addLoyaltyCardToOrder(clientId, cardId)
                    } else if (cards.size < 2) {
                        timber().i("add loyalty card with clientId: %s cardId: %s", clientId, null)
                        return@flatMapCompletable addLoyaltyCardToOrderSyncUseCase.addLoyaltyCardToOrder(clientId, null)
                    }
                }
                // Reached when the appointment has no client or the client has two or more cards.
                Completable.complete()
            }
        }
        return Completable.complete()
    }

    // Ищет в текущем заказе услугу с тем же сервисом, специалистом и ценой.
    // Если находит - увеличивает её количество, иначе создаёт новую позицию.
    private fun createOrUpdateOrderItem(
        serviceId: UUID,
        specialistId: UUID?,
        appointmentId: UUID?,
        quantity: BigDecimal,
        bonus: Boolean,
        price: BigDecimal?,
        order: Order
    ): Completable {
        timber().i(
            "createOrUpdateOrderItem serviceId: %s specialistId: %s " +
                    "appointmentId: %s quantity: %s price: %s",
            serviceId,
            specialistId,
            appointmentId,
            quantity,
            price
        )
        // The work is deferred until subscription, and any exception thrown inside, including the
        // tax-system check, becomes this Completable's error.
        return Completable.fromRunnable {
            val orderItemService =
                findOrderItemServiceBySpecialist(serviceId, specialistId, price)
            timber().i(
                "found order item id: %s name: %s",
                orderItemService?.id,
                orderItemService?.name
            )
            // No matching line exists, so a new one is built, persisted, refreshed and registered
            // with the provider, in that order.
            if (orderItemService == null) {
                val newOrderItemService = OrderItemService()
                timber().i("Create new order item service:%s", newOrderItemService.description)

                // Привязываем к ордеру
                newOrderItemService.order = order
                // Задано ли поле бонусный?
                newOrderItemService.isBonus = bonus
                // Привязываем сервис, если удалось найти
                val service = serviceRepository.queryServiceById(serviceId)
                timber().i("found service: %s", service)

                // An explicit price wins over the service price; if the service is not found and
                // no price was given, the line keeps whatever price OrderItemService starts with.
                var orderPrice: BigDecimal? = price
                if (service != null) {
                    newOrderItemService.service = service
                    newOrderItemService.itemName = service.name

                    // ЕСЛИ цена НЕ ЗАДАНА
                    if (orderPrice == null) {
                        orderPrice = service.price
                    }
                    timber().i("set expertise: %s", service.expertise)
                    newOrderItemService.expertise = service.expertise
                }
                // The check runs after the service and expertise are set but before anything is
                // persisted, so a failure writes nothing and leaves the provider untouched.
                checkOffsetAdvanceMultiplySnoCondition(newOrderItemService)
                if (orderPrice != null) {
                    Timber.i("setPrice = %s", orderPrice)
                    newOrderItemService.price = orderPrice
                }
                newOrderItemService.quantity = quantity
                // Привязываем специалиста, если удалось найти
                val specialist = if (specialistId != null)
                    specialistRepository.querySpecialistById(specialistId)
                else null
                newOrderItemService.specialist = specialist
                timber().i("set specialist: %s", specialist)
                // Привязываем конкретную запись (если указали id)
                newOrderItemService.appointmentId = appointmentId
                // The session is closed by use as soon as the entity is written, even if the write
                // throws.
                sessionFactory.create().use { session ->
                    session.createEntity(newOrderItemService)
                }
                timber().i("refresh order %s", order.description)
                orderRepository.orderRefresh(order)
                timber().i("add order item: %s", newOrderItemService)
                currentOrderProvider.addItem(newOrderItemService)
            }
            // те же параметры, так что просто увеличиваем quantity
            else {
                // Matching ignores the bonus flag, so a matched line takes the flag of the latest
                // call.
                orderItemService.isBonus = bonus
                // Если сервис уже есть в заказе, то просто увеличиваем количество
                orderItemService.quantity = orderItemService.quantity.add(quantity)

                if (price != null) {
                    orderItemService.price = price
                }

                sessionFactory.create().use { session ->
                    session.modifyEntity(orderItemService)
                }
                timber().i("refresh order %s", order.description)
                orderRepository.orderRefresh(order)
                timber().i("update order item: %s", orderItemService)
                currentOrderProvider.updateItem(orderItemService)
            }
        }
    }

    /**
     * Поиск услуги по чеку
     */
    private fun findOrderItemServiceBySpecialist(
        serviceId: UUID,
        specialistId: UUID?,
        price: BigDecimal?
    ): OrderItemService? {
        timber().i(
            "findOrderItemServiceBySpecialist serviceId: %s specialistId: %s price: %s",
            serviceId,
            specialistId,
            price
        )
        // Only service lines held by the provider are scanned, and the first line that matches is
        // returned.
        for (item in currentOrderProvider.orderItems
            .filterIsInstance<OrderItemService>()) {
            val service = item.service
            val specialist = item.specialist
            timber().i(
                "compare with serviceId: %s specialistId: %s price: %s",
                service?.id,
                specialist?.id,
                item.price
            )
            // A match needs the same service id, and then either no specialist on both sides or
            // equal specialist ids; a line with a specialist never matches a null specialistId.
            if (service == null || service.id != serviceId) continue
            else if (specialistId == null && specialist == null || specialist != null && specialist.id == specialistId) {
                // Цена должна совпадать
                if (price != null && item.priceValue.compareTo(price) == 0) {
                    return item
                }
            }
        }
        return null
    }

    // При зачёте аванса СНО добавляемой услуги должна входить в СНО текущего заказа
    private fun checkOffsetAdvanceMultiplySnoCondition(orderItem: OrderItemService) {
        timber().i("checkOffsetAdvanceMultiplySnoCondition orderItem: %s", orderItem.description)
        // Orders that do not offset an advance skip the check entirely.
        if (currentOrderProvider.offsetAdvanceOrderItem == null) return
        timber().i("offset advance not null")
        // blockingGet waits on whatever thread subscribed to the surrounding fromRunnable.
        val types = getOrderSnoUseCase.getCurrentOrderSnoList().blockingGet()
        timber().i("taxation types: %s", types)
        val type = getOrderSnoUseCase.getTaxationTypeForService(orderItem)
        timber().i("order item taxation type: %s", type)
        // Example: if the order's list holds one tax system and the new line's tax system is a
        // different one, the exception stops the item from being created.
        if (!types.contains(type)) {
            timber().i("throw MultiplySnoToAdvanceOrderException")
            throw MultiplySnoToAdvanceOrderException
        }
    }
}
