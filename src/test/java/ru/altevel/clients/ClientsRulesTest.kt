package ru.altevel.clients

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory

/**
 * The client base behind the client search and card and the bonus payment: what a search
 * finds (names, phone, card number), in which order, after a client is created or edited, and what a
 * bonus payment leaves on the balance (ClientsInteractor over the app's database).
 */
@RunWith(HostTestRunner::class)
class ClientsRulesTest {

    private val clients = MiscSteps.provided<ClientsInteractor>()
    private val repository = MiscSteps.provided<CashBoxClientRepository>()

    @Test
    fun `a search finds clients by name, phone or card number, sorted by first name`() {
        val anna = client("Анна", "Кузнецова", "+79161234567")
        val card = LoyaltyCard().apply { number = "7700000000012"; clientId = anna.id }
        save(anna, card)
        val boris = save(client("Борис", "Иванов", "+79035550000"))

        fun found(query: String) = clients.searchByUsers(query).map { it.firstName }
        assertEquals(listOf("Анна", "Борис"), found(""))
        assertEquals(listOf("Анна"), found("кузн"))
        assertEquals(listOf("Борис"), found("7903"))
        // digits are card numbers too: the card's client comes with its card
        val byCard = clients.searchByUsers("0000000012").single()
        assertEquals(anna.id, byCard.id)
        assertEquals("7700000000012", byCard.cardNumber)
        // a scanned card number gives the card
        assertEquals(card.id, clients.getLoyaltyCardId("7700000000012"))

        // an edited client is found under the new name only
        boris.isNew = false
        boris.lastName = "Петров"
        clients.save(boris, null).blockingAwait()
        Host.waitFor("the edited client") { found("петров") == listOf("Борис") }
        assertEquals(emptyList<String>(), found("иванов"))
        // a quote in the text is searched for as typed
        save(client("Жанна", "Д'Арк", "+79035551111"))
        assertEquals(listOf("Жанна"), found("д'арк"))
    }

    @Test
    fun `a bonus payment takes the points off the client's balance`() {
        val anna = save(client("Анна", "Кузнецова", "+79161234567").apply { bonusBalance = 150 })
        val reduce = ReduceClientBonusesSyncUseCase(MiscSteps.provided<TransactionSessionFactory>(), repository)
        reduce.reduceClientBonusBalance(anna.id, 50).blockingAwait()
        Host.waitFor("the new balance") { repository.queryCashBoxClientById(anna.id)?.bonusBalance == 100L }
    }

    private fun client(first: String, last: String, phone: String) = CashBoxClient().apply {
        firstName = first
        lastName = last
        phones = phone
        isNew = true
    }

    private fun save(client: CashBoxClient, card: LoyaltyCard? = null): CashBoxClient {
        clients.save(client, card).blockingAwait()
        Host.waitFor("the client stored") { repository.queryCashBoxClientById(client.id) != null }
        return client
    }
}
