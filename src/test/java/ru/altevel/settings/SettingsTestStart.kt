package ru.altevel.settings

import android.app.Activity
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.base.domain.permissions.rxpermissions.ShadowActivity

/** The way to the settings part's screens from the program's start: sign-in, then the side menu. */
object SettingsTestStart {

    /** Signs in to [company] (AuthSteps) and returns the first screen after the login. */
    fun signIn(company: AuthSteps.Company = AuthSteps.Company.RETAIL): Activity {
        var first = AuthSteps.signIn(company)
        // a storage permission prompt the app opened meanwhile is left unanswered, as the user may
        while (first is ShadowActivity) first = CoreSteps.nextScreen("the first screen after the login")
        return first
    }

    /** Opens [item] of the side menu of [screen]; returns the activity the app starts for it. */
    fun fromDrawer(screen: Activity, item: String): Activity {
        AuthSteps.openDrawer(screen)
        Host.click(screen, item)
        Host.waitFor("the screen of \"$item\"") { AuthSteps.nextAppIntent() != null }
        return Host.next()!!
    }

    /** From the program's start to the settings menu. */
    fun settings(company: AuthSteps.Company = AuthSteps.Company.RETAIL): Activity {
        val settings = fromDrawer(signIn(company), "Настройки")
        Host.waitFor("the settings menu") { Host.screen(settings).contains("Информация") }
        return settings
    }
}
