/*
 * Reads client and loyalty data for the clients screens and passes saving on to
 * SaveClientSyncUseCase. The list getters query CashBoxClientRepository, copy the result into a
 * mutable list and sort it by first name, ignoring case in the default locale. Card lookups and
 * the bonus campaign flag go to LoyaltyCardRepository. The two companion subjects are shared
 * process-wide rather than belonging to an instance.
 */
package ru.altevel.clients.domain

import android.util.Pair
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.data.db.model.ClientState
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
import ru.altevel.loyalty.domain.model.LoyaltyClient

@PerApp
class ClientsInteractor @Inject
constructor(private val clientsRepository: CashBoxClientRepository,
            private val loyaltyCardRepository: LoyaltyCardRepository,
            private val saveClientSyncUseCase: SaveClientSyncUseCase) {

    // Recomputed on every read, with no caching.
    val allClients: MutableList<LoyaltyClient>
        get() {
            val clients: MutableList<LoyaltyClient> = clientsRepository.getAllLoyaltyClients().toMutableList()
            if (clients.size > 1) {
                // Example: first names "bob" and "Alice" sort as Alice, bob, because the sort keys
                // are lowercased.
                clients.sortBy { it.firstName.lowercase(Locale.getDefault()) }
            }
            return clients
        }

    val isBonusCampaignActive: Boolean
        get() = loyaltyCardRepository.queryBonusLoyaltyCampaignIsActive()

    // A null id returns null without querying the repository.
    fun getClientById(id: UUID?): CashBoxClient? {
        return id?.let { clientsRepository.queryCashBoxClientById(it) }
    }

    fun getLoyaltyCardId(code: String?): UUID? {
        val cards = loyaltyCardRepository.queryLoyaltyCardsByNumber(code)
        // When several cards share the number, the first one returned is used; no match gives
        // null.
        val card = cards.firstOrNull()
        return card?.id
    }

    fun save(cashBoxClient: CashBoxClient, loyaltyCard: LoyaltyCard?): Completable {
        return saveClientSyncUseCase.save(cashBoxClient, loyaltyCard)
    }

    fun searchByUsers(query: String): MutableList<LoyaltyClient> {
        val clients: MutableList<LoyaltyClient> = clientsRepository.searchUsersWithLoyaltyCards(query).toMutableList()
        if (clients.size > 1) {
            clients.sortBy { it.firstName.lowercase(Locale.getDefault()) }
        }
        return clients
    }

    companion object {

        /**
         * BehaviorSubject replays the latest client list to each new subscriber.
         */
        val getClientsSubject: BehaviorSubject<List<CashBoxClient>> = BehaviorSubject.create()

        /**
         * PublishSubject delivers only the events emitted after subscription.
         */
        val getClientSubject: PublishSubject<Pair<CashBoxClient, ClientState>> = PublishSubject.create()
    }
}
