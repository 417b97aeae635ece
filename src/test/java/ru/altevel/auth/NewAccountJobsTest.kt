package ru.altevel.auth

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.SettingsSteps
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import devicestub.MailHostStandIn

/**
 * A new account and this device as a new cash register of an account: both forms ask for
 * a licence key, which the cloud's licence check always refuses, so both stop there (the gate).
 */
@RunWith(HostTestRunner::class)
class NewAccountJobsTest {

    @Test
    fun `register a new account`() {
        val mail = MailHostStandIn.start("new.owner@shop.test")
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        Host.click(registration, "Зарегистрироваться")
        Host.waitFor("the registration form") { AuthSteps.fragments(registration).contains("RegistrationFormFragment") }

        type(registration, R.id.phoneEditText, "+79995550101")
        type(registration, R.id.emailEditText, "new.owner@shop.test")
        type(registration, R.id.codeEditText, "PARTNER01")
        type(registration, R.id.licenseEditText, "ABCDEF123456")
        // Moving focus back to the phone field takes it from the licence field typed last, and
        // that loss of focus sets off the checks awaited below.
        field(registration, R.id.phoneEditText).getEditText().requestFocus()
        Host.waitFor("the licence check") { Host.screen(registration).contains("Неверный код активации") }
        // The e-mail check finishes apart from the licence check, so it is awaited on its own
        // until the field leaves DefaultState.
        Host.waitFor("the e-mail check") { field(registration, R.id.emailEditText).state != QaslFloatingEditText.State.DefaultState }

        // the e-mail was checked with its domain's mail server (MX from the device's resolver)
        assertEquals(listOf("HELO shop.test", "MAIL FROM:<>", "RCPT TO:<new.owner@shop.test>", "DATA", "QUIT"), mail.dialogue())
        // Phone, e-mail and partner code all reach SuccessState, and the licence field is left out
        // of this loop.
        for (id in listOf(R.id.phoneEditText, R.id.emailEditText, R.id.codeEditText)) {
            assertEquals(QaslFloatingEditText.State.SuccessState, field(registration, id).state)
        }
        // no licence, no account
        assertFalse(registerButton(registration).isEnabled)
    }

    @Test
    fun `an e-mail its mail server does not know`() {
        // Its mailbox differs from the address typed below, so the e-mail check fails and the form
        // shows its wrong-address message.
        MailHostStandIn.start("someone.else@shop.test")
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        Host.click(registration, "Зарегистрироваться")
        Host.waitFor("the registration form") { AuthSteps.fragments(registration).contains("RegistrationFormFragment") }

        type(registration, R.id.emailEditText, "new.owner@shop.test")
        field(registration, R.id.phoneEditText).getEditText().requestFocus()

        SettingsSteps.shows(registration, "Неверный адрес электронной почты")
    }

    @Test
    fun `add this device to an account`() {
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        Host.click(registration, "Зарегистрироваться")
        Host.waitFor("the registration form") { AuthSteps.fragments(registration).contains("RegistrationFormFragment") }
        // the owner's phone is taken: the app offers to add this device to that account
        type(registration, R.id.phoneEditText, "+79990000001")
        // Leaving the phone field sends it for checking; a phone the cloud already has brings up
        // the offer dialog instead.
        field(registration, R.id.emailEditText).getEditText().requestFocus()
        Host.waitFor("the offer to connect") { ShadowDialog.getShownDialogs().any { it.isShowing } }
        val offer = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        SettingsSteps.clickIn(offer, "Подключить")
        Host.waitFor("the new cash register form") { AuthSteps.fragments(registration).contains("RegistrationNewKassaFragment") }

        // The new-cash-register form arrives with the phone from the first form already filled in.
        assertEquals("+79990000001", field(registration, R.id.editTextPhone).text)
        field(registration, R.id.editTextPhone).getEditText().requestFocus()
        type(registration, R.id.editTextCode, "PARTNER01")
        type(registration, R.id.editTextActivationCode, "ABCDEF123456")
        field(registration, R.id.editTextPhone).getEditText().requestFocus()
        // The expected message is read from the app's own string resource, so the check follows
        // whatever wording it holds.
        SettingsSteps.shows(registration, getString(R.string.activation_new_kassa_invalid_activation_code))
        Host.waitFor("the phone check") { field(registration, R.id.editTextPhone).state == QaslFloatingEditText.State.SuccessState }
        assertEquals(QaslFloatingEditText.State.SuccessState, field(registration, R.id.editTextCode).state)
        // no licence, no new cash register: no SMS was sent to the owner
        assertFalse(registerButton(registration).isEnabled)
        // A null verification code for the owner's phone shows that the cloud was never asked to
        // send an SMS.
        assertEquals(null, Host.cloud.verificationCode("+79990000001"))
    }

    @Test
    fun `the screen turns on the registration form`() {
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        Host.click(registration, "Зарегистрироваться")
        Host.waitFor("the registration form") { AuthSteps.fragments(registration).contains("RegistrationFormFragment") }
        // the device turns: the activity and its form are built again (their presenters are kept),
        // then the app starts over at its welcome screen, as it was opened with FORCE_WELCOME
        val turned = CatalogSteps.turn(registration)
        // Only the welcome fragment is left after the turn, so the form and what was typed into it
        // are gone.
        assertEquals(listOf("RegistrationWelcomeFragment"), AuthSteps.fragments(turned))
    }

    /**
     * Looks the field up in the activity on every call, so after a rebuild it finds the new view.
     */
    private fun field(activity: Activity, id: Int) = activity.findViewById<QaslFloatingEditText>(id)

    /** Types [text] into a form field, as the user does after tapping it. */
    private fun type(activity: Activity, id: Int, text: String) {
        val input = field(activity, id).getEditText()
        input.requestFocus()
        input.setText(text)
        // Idling the host after each entry lets the form react before the next field is typed.
        Host.idle()
    }

    /** The form's own action button (at the bottom in portrait, in the toolbar in landscape). */
    private fun registerButton(activity: Activity): SigmaActionButton {
        // The button's id depends on orientation, so it is chosen from the current configuration
        // on every call.
        val portrait = activity.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
        return activity.findViewById(if (portrait) ru.altevel.base.R.id.verticalActionButton else ru.altevel.base.R.id.actionButton)
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)
}
