/*
 * Timber tree that writes every message, whatever its tag, to the debug rolling log file.
 * Construction attaches a DEBUG-level file appender, under the external files logs folder, to the
 * logger named after this class. log prefixes each message with its tag.
 */
package ru.altevel.base.utils.logger

import android.content.Context
import android.util.Log
import ch.qos.logback.classic.Level
import timber.log.Timber

class DebugFileLoggingTree(
        context: Context,
        configurator: LoggerConfigurator,
) : Timber.Tree() {

    init {
        val logDirectory = "${context.getExternalFilesDir(null)}/logs"
        configurator.configureLogger(logDirectory, DEBUG_LOG_FILE_NAME, Level.DEBUG, DebugFileLoggingTree::class.java.name)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val msg = "$tag: $message"
        when (priority) {
            // VERBOSE is dropped, and ASSERT below is written as a warning.
            Log.VERBOSE -> {
            }
            Log.DEBUG -> {
                DEBUG_FILE_LOGGER.debug(msg)
            }
            Log.INFO -> {
                DEBUG_FILE_LOGGER.info(msg)
            }
            Log.WARN -> {
                DEBUG_FILE_LOGGER.warn(msg)
            }
            Log.ERROR -> {
                DEBUG_FILE_LOGGER.error(msg)
            }
            Log.ASSERT -> {
                DEBUG_FILE_LOGGER.warn(msg)
            }
        }
    }


}
