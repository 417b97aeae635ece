/*
 * Composes the sign-in journey out of small steps. Each step waits for a named fragment or screen
 * before it acts, so a failure shows where the app stopped. signIn chains toWelcome,
 * signInByDeviceCode, enterPin and firstScreen on one RegistrationActivity. The helpers find keys
 * by their text, read fragment class names and skip intents meant for other apps or for permission
 * prompts. runTokenPoll reaches into MainService through reflection, so the poll's 30-second wait
 * is skipped.
 */
package ru.altevel.app.host

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.reactivex.disposables.CompositeDisposable
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.zenlalio.core.service.MainService

/**
 * Auth's steps of the start: from the launcher through the first run (CoreSteps: offer, greeting,
 * country, business type), the registration welcome screen, the sign-in by device code and the
 * cashier's PIN, with the initial data download, to the first screen after the login, for
 * one of the cloud's seed companies (see stubs/server/resources/cloud-seed.json).
 */
object AuthSteps {

    /**
     * The seed companies: the launcher's business type button, the code of one of its cash
     * registers, the owner's PIN and the company's id in the cloud.
     */
    enum class Company(val businessType: String, val registrationCode: String, val ownerPin: String, val companyId: String) {
        /**
         * All four companies share the owner PIN, which signIn uses unless another pin is passed.
         */
        RETAIL("Розничная торговля", "100001", "1111", "01000000-0000-4000-8000-000000000001"),
        RESTAURANT("Ресторан, кафе", "200001", "1111", "02000000-0000-4000-8000-000000000001"),
        SERVICE("Услуги", "300001", "1111", "03000000-0000-4000-8000-000000000001"),
        TRANSPORT("Транспорт", "400001", "1111", "04000000-0000-4000-8000-000000000001"),
    }

    /**
     * The whole journey on a fresh device: first run for [company]'s business type, sign-in by the
     * device code of one of its cash registers, PIN login, initial data download; returns the first
     * screen after the login (ShiftActivity to open a shift; RouteActivity for transport).
     */
    fun signIn(company: Company = Company.RETAIL, pin: String = company.ownerPin): Activity {
        val registration = toWelcome(company)
        signInByDeviceCode(registration, company.registrationCode)
        enterPin(registration, pin)
        return firstScreen(registration)
    }

    /** From the launcher to the registration welcome screen of a fresh device, for [company]'s business type. */
    fun toWelcome(company: Company = Company.RETAIL): Activity {
        val registration = CoreSteps.firstRun(businessType = company.businessType)
        // check throws IllegalStateException carrying the screen dump, so an unexpected activity
        // is reported with what it shows.
        check(registration is RegistrationActivity) { "not the registration screen:\n" + Host.screen(registration) }
        Host.waitFor("the welcome screen") { fragments(registration).contains("RegistrationWelcomeFragment") }
        return registration
    }

    /** On the welcome screen: signs this device in by a cash register's [code]; ends on the PIN screen. */
    fun signInByDeviceCode(registration: Activity, code: String) {
        Host.click(registration, "Войти по коду устройства")
        Host.waitFor("the device code screen") { fragments(registration).contains("AuthByDeviceCodeFragment") }
        keys(registration, code)
        Host.waitFor("the PIN screen") { fragments(registration).contains("ActivationPinFragment") }
    }

    /** On the PIN screen: types [pin]; the app then goes on by itself (load screen or next activity). */
    fun enterPin(registration: Activity, pin: String) {
        // Waits again, so that enterPin also works when called on its own after steps other than
        // signInByDeviceCode.
        Host.waitFor("the PIN screen") { fragments(registration).contains("ActivationPinFragment") }
        keys(registration, pin)
    }

    /**
     * After an accepted PIN: lets the app download its data (the load screen, on the first login)
     * and start its first screen; returns that screen.
     */
    fun firstScreen(registration: Activity): Activity {
        showingOnTimeout(registration) {
            // On a first login the load fragment appears before any next activity; on a later one,
            // the app may ask for its next screen straight away, and either outcome ends this
            // wait.
            Host.waitFor("the login", 40) { nextAppIntent() != null || fragments(registration).contains("ActivationLoadFragment") }
            // Only when no activity is pending yet is the poll run at once, so the data download
            // need not wait for the 30-second timer.
            if (nextAppIntent() == null) runTokenPoll()
            Host.waitFor("the first screen after the login", 40) { nextAppIntent() != null }
        }
        // The waits above ensure that an intent is pending, so next() is not null here.
        var first = Host.next()!!
        // a storage permission prompt asked for meanwhile is left unanswered, as in CoreSteps
        while (first is ru.altevel.base.domain.permissions.rxpermissions.ShadowActivity) {
            Host.waitFor("the first screen after the login") { nextAppIntent() != null }
            first = Host.next()!!
        }
        return first
    }

    /** Runs [steps]; a timeout among them fails with what [activity] shows at that moment. */
    private fun showingOnTimeout(activity: Activity, steps: () -> Unit) {
        try {
            steps()
        } catch (e: AssertionError) {
            // Only timeouts from Host.waitFor, recognised by their message prefix, get the screen
            // dump appended; other assertion errors pass through unchanged, and a timeout keeps
            // the original as its cause.
            if (e.message?.startsWith("timed out") != true) throw e
            throw AssertionError(e.message + ", showing:\n" + Host.screen(activity), e)
        }
    }

    /**
     * What MainService's token poll runs, now instead of at its next tick: once the app holds a
     * token, the poll loads the feature toggles and starts the synchronisation (the load screen waits
     * for it). Until then the poll retries every 30 s on the app's clock; here its pending retry is
     * dropped (the service's subscriptions hold nothing else before the first sync) and the poll runs
     * again at once, as the timer would.
     */
    fun runTokenPoll() {
        // Without a running service there is nothing to poll, and the call does nothing.
        val service = mainService() ?: return
        val subscriptions = MainService::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }
        (subscriptions.get(service) as CompositeDisposable).clear()
        // The disposables are cleared first so the old retry timer cannot run the poll a second
        // time alongside this call.
        MainService::class.java.getDeclaredMethod("subscribePostAuthRequests").apply { isAccessible = true }.invoke(service)
    }

    /** The app's running MainService (started by the app at its start). */
    private fun mainService(): MainService? = Host.service(MainService::class.java)

    /**
     * Opens the side menu of a screen that has one, as the user's swipe does (without the slide
     * animation, which runs from draw passes that Robolectric does not make).
     */
    fun openDrawer(activity: Activity) {
        val drawer = Host.find(activity.window.decorView) { it is androidx.drawerlayout.widget.DrawerLayout }
            as androidx.drawerlayout.widget.DrawerLayout? ?: throw AssertionError("no side menu:\n" + Host.screen(activity))
        // Passing false opens the drawer fully at once; the idle then lets its listeners and any
        // posted work run.
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false)
        Host.idle()
    }

    /** Presses the keys of the on-screen pin pad (its buttons, not the digits already shown). */
    fun keys(activity: Activity, digits: String) {
        for (digit in digits) {
            // Idling before each key lets the previous press take effect, such as a screen change
            // after a digit, before the next key is searched.
            Host.idle()
            // Only a Button whose whole text is the digit matches, so digits already shown in
            // other views are never pressed.
            val key = Host.find(activity.window.decorView) { it is Button && it.text.toString() == digit.toString() }
                ?: throw AssertionError("no key \"$digit\" on the screen:\n" + Host.screen(activity))
            key.performClick()
            Host.idle()
        }
    }

    /** The simple class names of the fragments on the screen. */
    fun fragments(activity: Activity): List<String> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isAdded }.map { it.javaClass.simpleName }

    /**
     * The next activity of this app that the app asked for, dropping on the way the intents meant for
     * other apps (the set-up wizard's exit after the offer) and the storage permission prompt, which
     * the settings' config loader may open on its first use (left unanswered, as in CoreSteps); null
     * if there is none.
     */
    fun nextAppIntent(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = CoreSteps.skipPermissionPrompt() ?: return null
            // An intent for this app's package is returned but left queued for Host.next(); an
            // intent with no component, such as an implicit one, falls through and is consumed.
            if (intent.component?.packageName == app.packageName) return intent
            // Consumes the foreign intent so the loop looks at the next one.
            shadowOf(app).nextStartedActivity
        }
    }
}
