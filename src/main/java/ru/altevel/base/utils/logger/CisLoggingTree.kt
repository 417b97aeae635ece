/*
 * Timber tree that writes only "CIS DATA"-tagged messages to a separate rolling log file.
 * Construction attaches a DEBUG-level file appender, under the external files logs folder, to the
 * logger named after this class. log prefixes each message with its tag, drops VERBOSE and writes
 * ASSERT as a warning.
 */
package ru.altevel.base.utils.logger

import android.content.Context
import android.util.Log
import ch.qos.logback.classic.Level
import timber.log.Timber

class CisLoggingTree(
        context: Context,
        configurator: LoggerConfigurator,
) : Timber.Tree() {


    init {
        val logDirectory = "${context.getExternalFilesDir(null)}/logs"
        configurator.configureLogger(logDirectory, CIS_LOG_FILE_NAME, Level.DEBUG, CisLoggingTree::class.java.name)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // cisTimberLog() tags with this same text.
        if (tag != TAG) return
        val msg = "$tag: $message"
        when (priority) {
            Log.VERBOSE -> {
                // do nothing
            }

            Log.DEBUG -> {
                CIS_LOGGER.debug(msg)
            }

            Log.INFO -> {
                CIS_LOGGER.info(msg)
            }

            Log.WARN -> {
                CIS_LOGGER.warn(msg)
            }

            Log.ERROR -> {
                CIS_LOGGER.error(msg)
            }

            Log.ASSERT -> {
                CIS_LOGGER.warn(msg)
            }
        }
    }

    companion object {
        const val TAG = "CIS DATA"
    }
}
