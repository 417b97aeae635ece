package ru.altevel.app.host

import android.app.Activity
import android.widget.Button
import ru.zenlalio.shift.presentation.ui.activity.ShiftActivity

/**
 * The shift's journey: from the screen after the sign-in (ShiftActivity with the
 * open-shift calculator) the cashier types the cash in the till, if any, and opens the shift; the
 * app opens it on the fiscal printer (FiscalPrinterStandIn), records the shift
 * (and the paying-in of that cash), and starts its main screen.
 */
object ShiftSteps {

    /**
     * From the program's start: signs in to [company] as [pin] (AuthSteps) and opens a shift with
     * [cash] in the till; returns the main screen the app shows then.
     */
    fun signInAndOpenShift(
        company: AuthSteps.Company = AuthSteps.Company.RETAIL,
        pin: String = company.ownerPin,
        cash: String? = null,
    ): Activity = openShift(AuthSteps.signIn(company, pin), cash)

    /**
     * On the open-shift screen: types [cash] on its calculator (digits and a comma, e.g. "1500" or
     * "250,50"; null = nothing to pay in), presses "Открыть смену" and waits for the app to start its
     * main screen; returns it.
     */
    fun openShift(shiftScreen: Activity, cash: String? = null): Activity {
        check(shiftScreen is ShiftActivity) { "not the shift screen:\n" + Host.screen(shiftScreen) }
        Host.waitFor("the open-shift screen") { Host.screen(shiftScreen).contains("Открыть смену") }
        cash?.let { calculator(shiftScreen, it) }
        Host.click(shiftScreen, "Открыть смену")
        return CoreSteps.nextScreen("the main screen after the shift opened")
    }

    /** Presses the calculator's keys for [amount] (digits, "," or "."), as the cashier types it. */
    fun calculator(activity: Activity, amount: String) {
        for (c in amount) {
            val key = if (c == '.') "," else c.toString()
            Host.idle()
            val button = Host.find(activity.window.decorView) { it is Button && it.text.toString() == key }
                ?: throw AssertionError("no key \"$key\" on the screen:\n" + Host.screen(activity))
            button.performClick()
            Host.idle()
        }
    }
}
