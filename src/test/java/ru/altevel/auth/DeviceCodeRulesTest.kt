package ru.altevel.auth

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import devicestub.Device

/** The device code's error paths (AuthByDeviceCodePresenter, BaseActivationPresenter.checkDeviceKey). */
@RunWith(HostTestRunner::class)
class DeviceCodeRulesTest {

    @Test
    fun `a register another device holds is taken over only when the user agrees`() {
        // Касса 2 is in use on another device
        val put = URL(Host.cloud.baseUrl() + "rest/v2/devices/0ther0device0001/attach-key?registrationCode=100002&businessType=Retail")
            .openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(200, put.responseCode)

        val registration = AuthSteps.toWelcome(Company.RETAIL)
        Host.click(registration, "Войти по коду устройства")
        Host.waitFor("the device code screen") { AuthSteps.fragments(registration).contains("AuthByDeviceCodeFragment") }
        AuthSteps.keys(registration, "100002")
        Host.waitFor("the question") { ShadowDialog.getShownDialogs().any { it.isShowing } }
        // Filtering on isShowing and taking the last dialog skips any dialog that was shown
        // earlier and has since closed.
        val question = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // Host.views(question) doubles as the assertion message, so a miss prints the dialog's
        // text.
        assertTrue(Host.views(question), Host.views(question).contains("Касса 2"))
        // Before the user answers, the cloud still holds the other device's key, so the question
        // alone changes nothing.
        assertTrue(register("100002").contains("\"deviceKey\":\"0ther0device0001\""))

        SettingsSteps.clickIn(question, "Да")
        Host.waitFor("the PIN screen") { AuthSteps.fragments(registration).contains("ActivationPinFragment") }
        // Once the user agrees, the register's key is this device's ANDROID_ID and the flow has
        // moved on to the PIN screen.
        assertTrue(register("100002").contains("\"deviceKey\":\"${Device.ANDROID_ID}\""))
    }

    @Test
    fun `a code the cloud does not know keeps the user on the code screen`() {
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        Host.click(registration, "Войти по коду устройства")
        Host.waitFor("the device code screen") { AuthSteps.fragments(registration).contains("AuthByDeviceCodeFragment") }
        AuthSteps.keys(registration, "999999")
        // the cloud answers 404, which the app reads as a code already used up
        SettingsSteps.shows(registration, "Этот код уже использован")
        // The fragment list still holds only the code screen, and the account is not marked
        // registered.
        assertEquals(listOf("AuthByDeviceCodeFragment"), AuthSteps.fragments(registration))
        assertFalse(MiscSteps.provided<AccountInfoPreferencesHelper>().isAccountRegistered())
    }

    @Test
    fun `a register of another business type is refused`() {
        val registration = AuthSteps.toWelcome(Company.RESTAURANT)
        Host.click(registration, "Войти по коду устройства")
        Host.waitFor("the device code screen") { AuthSteps.fragments(registration).contains("AuthByDeviceCodeFragment") }
        // a retail shop's register on a device set up for a restaurant: the cloud answers 409
        AuthSteps.keys(registration, Company.RETAIL.registrationCode)

        Host.waitFor("the error") { ShadowDialog.getShownDialogs().any { it.isShowing } }
        val error = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        assertTrue(Host.views(error), Host.views(error).contains("Касса зарегистрирована на другой вид бизнеса"))
        assertEquals(listOf("AuthByDeviceCodeFragment"), AuthSteps.fragments(registration))
        // The refused register keeps a null deviceKey, so the 409 left nothing attached.
        assertTrue(register(Company.RETAIL.registrationCode).contains("\"deviceKey\":null"))
    }

    /**
     * Reads the cloud's record of the register with this registration code as raw text; callers
     * match on its deviceKey with substring checks.
     */
    private fun register(code: String) =
        URL(Host.cloud.baseUrl() + "rest/v3/android/device/$code?by-registration-code").readText()
}
