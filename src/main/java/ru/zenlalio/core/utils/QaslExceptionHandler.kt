/*
 * Handles uncaught exceptions in a fixed order. It sets crash-reporting keys (base URL, company
 * id, device id), logs the crash to monitoring, and wraps the exception with a message listing its
 * class, message, company id and device id. It then logs the wrapped exception through Timber and
 * records a crash flag in preferences. Last, it hands the wrapped exception to the previous
 * default handler, so normal crash handling still runs.
 */
package ru.zenlalio.core.utils

import ru.zenlalio.core.CashRegisterApplication
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.monitoring.SigmaMonitoring

import timber.log.Timber

class QaslExceptionHandler(
    private val prefManager: PreferencesManager,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        SigmaAnalytics.setupCrashlyticsKeys(
            "SIGMA",
            CashRegisterApplication.getInstance().netConfigRepository.getBaseUrl(),
            false,
            CashRegisterApplication.getInstance().accountInfoPrefs.companyId,
            CashRegisterApplication.getInstance().deviceInfoPrefs.deviceId
        )

        SigmaMonitoring.logCrashError(exception)

        // The original exception is kept as the cause, so its stack trace stays attached to the
        // wrapper.
        val failException = Exception(buildCustomMessage(exception), exception)
        Timber.tag(javaClass.simpleName).e(failException)

        // The flag is saved before delegating, because the default handler usually ends the
        // process.
        prefManager.setQaslAppWasCrashed(true)

        // Downstream handlers receive the wrapper, not the original exception.
        defaultHandler.uncaughtException(thread, failException)
    }

    private fun buildCustomMessage(exception: Throwable): String {
        // trimIndent removes the shared indentation so each field sits on its own unindented line.
        return """
            
            Exception class: ${exception.javaClass.simpleName}, 
            Exception message: ${exception.message}, 
            CompanyId: ${accountInfoPrefs.companyId}, 
            DeviceId: ${deviceInfoPrefs.deviceId}
            """.trimIndent()
    }
}
