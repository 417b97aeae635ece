/*
 * Walks the client base end to end on the retail company. It starts at the locked menu entry, then
 * unlocks it by granting subscriptions and running a tariff sync, then creates, searches and edits
 * a client. Each change is checked on the screen, in the local repositories and in the cloud's
 * stored collections, with waits wherever the work finishes in the background. The private helpers
 * find views by type or id on the activity's decor view and type through MainmenuSteps. They
 * therefore act only on the screen currently in front.
 */
package ru.altevel.clients

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.usecase.SyncTariffsUseCase
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository

/**
 * The client base from the program's start: the side menu's "Клиенты" behind its lock, then,
 * granted by the test, the clients' screen against the cloud stand-in.
 */
@RunWith(HostTestRunner::class)
class ClientsJobsTest {

    private val retail = AuthSteps.Company.RETAIL

    @Test
    fun `find, create and edit clients`() {
        val menu = PaymentSteps.mainMenu(retail)
        MainmenuSteps.closeDialogs()
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Клиенты")
        val screen = MainmenuSteps.screen(menu)
        // Without the subscription the entry shows the lock dialog instead of navigating; the null
        // next intent shows that no screen was started.
        assertTrue(screen, screen.contains("Dialog: SubscriptionLockInfoDialog\n  Доступно на платном тарифе\n  База клиентов доступна на платном тарифе."))
        assertEquals(null, AuthSteps.nextAppIntent())
        MainmenuSteps.closeDialogs()

        // the test's grant of the client base (and of the cards, which come with the bonus
        // programme); the app's next tariff sync redraws the side menu
        MiscSteps.grant(Subscription.CLIENTS, Subscription.BONUS)
        // The grant alone changes nothing on screen; the sync must complete before the drawer is
        // reopened, so that the entry leads to the clients' screen.
        MiscSteps.provided<SyncTariffsUseCase>().sync().blockingAwait()
        MainmenuSteps.closeDialogs()
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Клиенты")
        val clients = CoreSteps.nextScreen("the clients")
        // The list fills asynchronously, so the wait allows up to 10 for the seed client's name
        // and phone to show.
        Host.waitFor("the seed client", 10) { MainmenuSteps.screen(clients).contains("Анна Кузнецова\n  +79161234567") }

        // a new client with a card of the company's category; the seed's card number is taken
        Host.click(clients, "Новый клиент")
        Host.waitFor("the new client's card") { MainmenuSteps.screen(clients).contains("Тип карты лояльности") }
        field(clients, R.id.clientNameEditText, "Олег")
        field(clients, R.id.clientSurnameEditText, "Морозов")
        field(clients, R.id.clientPhoneEditText, "+79035551234")
        field(clients, R.id.clientLoyaltyCardNumberEditText, "7700000000012")
        Host.click(clients, "Сохранить")
        // The taken number is refused with an error under the field, which shows the typed text in
        // braces; nothing is saved, so the second number replaces it.
        assertTrue(MainmenuSteps.screen(clients), MainmenuSteps.screen(clients).contains("{7700000000012}\n  Неверный номер карты\n"))
        field(clients, R.id.clientLoyaltyCardNumberEditText, "7700000000029")
        Host.click(clients, "Сохранить")
        Host.waitFor("the client saved") { MainmenuSteps.toast() == "Клиент сохранён" }
        val repository = MiscSteps.provided<CashBoxClientRepository>()
        // single fails if the save stored no Oleg or more than one.
        val oleg = repository.getAllLoyaltyClients().single { it.firstName == "Олег" }
        assertEquals("+79035551234", oleg.phone)
        assertEquals("7700000000029", MiscSteps.provided<LoyaltyCardRepository>().queryLoyaltyCardsByClientId(oleg.id).single().number)
        // The cloud upload comes after the local save, so both collections are polled; the card is
        // tied to Oleg by his local id.
        Host.waitFor("the client in the cloud") { Host.cloud.stored(retail.companyId, "cashBoxClients").any { it.contains("\"Морозов\"") && it.contains("+79035551234") } }
        Host.waitFor("the card in the cloud") { Host.cloud.stored(retail.companyId, "loyaltyCards").any { it.contains("7700000000029") && it.contains(oleg.id.toString()) } }

        // found by name and by phone
        search(clients, "кузн")
        // The search matches part of a name regardless of case: "кузн" finds "Кузнецова" and
        // nothing else.
        Host.waitFor("Anna found") { rows(clients) == listOf("Анна Кузнецова") }
        // Part of a phone number also finds a client: "903555" lies inside "+79035551234".
        search(clients, "903555")
        Host.waitFor("Oleg found") { rows(clients) == listOf("Олег Морозов") }

        // edited: the card shows what was saved, and keeps the change
        Host.click(clients, "Олег Морозов")
        Host.waitFor("the client's card") { MainmenuSteps.screen(clients).contains("Редактирование клиента") }
        val card = MainmenuSteps.screen(clients)
        // The edit form opens filled from the saved client: name, surname and phone, then the
        // card's category and number.
        assertTrue(card, card.contains("{Олег}\n  {Морозов}\n  {+79035551234}\n"))
        assertTrue(card, card.contains("{Постоянный покупатель}\n  Тип карты лояльности\n  {7700000000029}\n"))
        field(clients, R.id.clientSurnameEditText, "Морозов-Белов")
        Host.click(clients, "Сохранить")
        // The save is asynchronous, so the local store is polled first, then the cloud, then the
        // list.
        Host.waitFor("the change kept") { repository.queryCashBoxClientById(oleg.id)?.lastName == "Морозов-Белов" }
        Host.waitFor("the change in the cloud") { Host.cloud.stored(retail.companyId, "cashBoxClients").any { it.contains("Морозов-Белов") } }
        Host.waitFor("the list shows it") { rows(clients).contains("Олег Морозов-Белов") }
    }

    /** Taps the search field (it opens) and types [text]. */
    private fun search(activity: Activity, text: String) {
        // The SearchView is clicked first so that it expands and the typed text reaches its query.
        val field = Host.find(activity.window.decorView) { it is androidx.appcompat.widget.SearchView }!!
        field.performClick()
        MainmenuSteps.type(field, text)
    }

    /** The names in the list of clients, top to bottom. */
    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.base.R.id.searchRecyclerView)
        // Only attached children are read, so rows lists the rows on screen, not every item the
        // adapter holds.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.loyaltyClientsName).text.toString() }
    }

    /** Types [text] into the card's field [id]. */
    private fun field(activity: Activity, id: Int, text: String) =
        MainmenuSteps.type(Host.find(activity.window.decorView) { it.id == id }!!, text)
}
