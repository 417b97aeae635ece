/*
 * Checks token refresh against the test cloud. A refresh yields a new token the cloud accepts. A
 * register attached to another device is refused with 401 and its stored token cleared. A
 * subscription update changes only what it lists. The cloud is called over plain HTTP with the
 * refreshed token to prove it works.
 */
package ru.altevel.account

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.Subscriptions
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper

/** Token refresh (RefreshTokenUseCase: the current cashier's PIN again) and the subscription states it brings. */
@RunWith(HostTestRunner::class)
class TokenRulesTest {

    @Test
    fun `a refresh gets a new token with the current cashier's PIN`() {
        AuthSteps.signIn(Company.RETAIL, pin = "2222")
        val prefs = MiscSteps.provided<AccountInfoPreferencesHelper>()
        val old = prefs.getTokenAccount()

        val refreshed = MiscSteps.provided<RefreshTokenUseCase>().refreshToken().blockingFirst()

        // Compared with the token stored at sign-in; an equal value would mean no refresh
        // happened.
        assertNotEquals(old, refreshed.access_token)
        // the new token is the cashier's: the cloud answers the account with it
        val account = URL(Host.cloud.baseUrl() + "rest/1.1/account").openConnection() as HttpURLConnection
        account.setRequestProperty("Authorization", "Bearer " + refreshed.access_token)
        assertEquals(200, account.responseCode)
    }

    @Test
    fun `a register taken over by another device gets no new token`() {
        AuthSteps.signIn(Company.RETAIL)
        // Attaching another device to the same registration code takes the register away from this
        // one.
        val put = URL(Host.cloud.baseUrl() + "rest/v2/devices/0ther0device0001/attach-key?registrationCode=100001&businessType=Retail")
            .openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(200, put.responseCode)

        // runCatching holds the failure so its message can be checked instead of ending the test.
        val result = runCatching { MiscSteps.provided<RefreshTokenUseCase>().refreshToken().blockingFirst() }

        assertTrue(result.toString(), result.exceptionOrNull()?.message.orEmpty().contains("401"))
        // A refused refresh leaves the stored token empty.
        assertEquals("", MiscSteps.provided<AccountInfoPreferencesHelper>().getTokenAccount())
    }

    @Test
    fun `a subscription answer changes only the subscriptions it lists, disabled over enabled`() {
        AuthSteps.signIn(Company.RETAIL)
        val helper = MiscSteps.provided<SubscriptionHelper>()
        // the cloud's answer at the login: every subscription blocked
        assertEquals(SubscriptionsState.BLOCKED, helper.getSubscriptionState(Subscription.CLIENTS))

        // CLIENTS is in both of the first two lists, and the third is empty.
        helper.updateValues(Subscriptions(listOf(Subscription.CLIENTS), listOf(Subscription.CLIENTS), emptyList())).blockingAwait()

        // a subscription in two lists ends in the later one: disabled after enabled
        assertEquals(SubscriptionsState.DISABLED, helper.getSubscriptionState(Subscription.CLIENTS))
        // one the answer does not list keeps the state of the login's answer
        assertEquals(SubscriptionsState.BLOCKED, helper.getSubscriptionState(Subscription.BONUS))
    }
}
