/*
 * Waits on the main menu for the cloud's notification text and answers that notification's own
 * dialog. It then polls the app's database until a stored UserNotification is marked read.
 */
package ru.altevel.mainmenu

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MainmenuSteps.waitForText
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.notification.data.db.model.UserNotification

/**
 * The cloud's notification on the main menu, in a class (and so a JVM) of its own: the app's
 * notification stream is process-wide, and apps of earlier tests in the same JVM would answer it.
 */
@RunWith(HostTestRunner::class)
class NotificationJobTest {

    @Test
    fun `read the cloud's notification`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        val message = "Каталог, сотрудники и способы оплаты загружены из облака."
        waitForText(menu, message)
        // the expired tariff's reminder also says "Понятно": the notification's own dialog is answered
        val dialog = MainmenuSteps.dialogs().single { Host.views(it.window!!.decorView).contains(message) }.window!!.decorView
        (Host.find(dialog) { it is TextView && it.text.toString() == "Понятно" } as TextView).performClick()
        val notifications = MiscSteps.provided<QaslDatabase>().getDaoByModelClass(UserNotification::class.java)
        // isRead is compared with true, so a null value counts as unread, and the query is
        // repeated until a read row appears.
        Host.waitFor("the notification marked read") { notifications.queryForAll().any { it.isRead == true } }
    }
}
