/*
 * Plugs in a keyboard-mode scanner, opens the scanner settings and scans the test code the screen
 * shows, expecting the screen to report a correct setup.
 */
package ru.zenlalio.qasl_reader_lib

import devicestub.ScannerStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps

/** The barcode scanner's settings, from the program's start. */
@RunWith(HostTestRunner::class)
class ScannerJobsTest {

    @Test
    fun `scanner setup and test`() {
        // HID mode makes the scanner act as a keyboard; plugIn attaches it to the application
        // before the settings screen opens.
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val settings = HwSteps.settings(ShiftSteps.signInAndOpenShift(), "Сканеры")
        // a keyboard-mode scanner: the fast serial mode (VCOM) is a paid option, so the check starts at once
        SettingsSteps.shows(settings, "Отсканируйте QR-код на экране, чтобы проверить настройку сканера")

        // the code the screen shows, as the scanner reads it
        scanner.scan(settings, "ATOL\u001DABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"%&'()*+,-./_:;=<>?")

        SettingsSteps.shows(settings, "Сканер настроен правильно")
    }
}
