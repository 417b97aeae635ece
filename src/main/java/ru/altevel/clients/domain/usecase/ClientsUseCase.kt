/*
 * Injectable, PerApp-scoped class that holds both repositories and has no methods of its own.
 */
package ru.altevel.clients.domain.usecase

import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository

@PerApp
class ClientsUseCase @Inject
constructor(private val clientsRepository: CashBoxClientRepository,
            private val loyaltyCardRepository: LoyaltyCardRepository)
