/*
 * Wraps the blocking PVZ order repository in RxJava types and delegates current-order selection to
 * the order manager use case. Each Single runs its repository read only on subscription, so any
 * thrown exception, including SQLException and IllegalArgumentException, arrives as onError.
 */
package com.altevel.pvz.domain

import com.altevel.pvz.data.PvzOrderRepository
import com.altevel.pvz.domain.model.PvzOrderVM

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase

class PvzOrderInteractor @Inject constructor(
    private val pvzOrderRepository: PvzOrderRepository,
    private val orderManager: OrderManagerActionsUseCase
) {
    fun getOrders(): Single<List<PvzOrderVM>> {
        return Single.fromCallable {
            // Newest first, by the order's date field.
            pvzOrderRepository.loadPvzOrders()
                .sortedByDescending { it.data }
        }
    }

    fun getOrderWithItems(orderId: UUID): Single<PvzOrderVM> {
        return Single.fromCallable { pvzOrderRepository.loadPvzOrderItems(orderId) }
    }

    fun selectOrder(orderId: UUID): Completable {
        return orderManager.setAndStoreInPrefCurrentOrder(orderId)
    }

    fun unselectOrder() {
        orderManager.emptyAndStoreInPrefCurrentOrder()
    }
}
