/*
 * Timber tree that writes INFO, WARN and ERROR messages, each prefixed with its tag, to a rolling
 * log file. Construction attaches an INFO-level file appender, under the external files logs
 * folder, to the logger named after this class.
 */
package ru.altevel.base.utils.logger

import android.content.Context
import android.util.Log
import ch.qos.logback.classic.Level
import timber.log.Timber

class ReleaseFileLoggingTree(
        context: Context,
        configurator: LoggerConfigurator,
) : Timber.Tree() {

    init {
        val logDirectory = "${context.getExternalFilesDir(null)}/logs"
        configurator.configureLogger(logDirectory, RELEASE_LOG_FILE_NAME, Level.INFO, ReleaseFileLoggingTree::class.java.name)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val msg = "$tag: $message"
        // DEBUG, VERBOSE and ASSERT fall through unlogged.
        when (priority) {
            Log.INFO -> {
                RELEASE_FILE_LOGGER.info(msg)
            }
            Log.WARN -> {
                RELEASE_FILE_LOGGER.warn(msg)
            }
            Log.ERROR -> {
                RELEASE_FILE_LOGGER.error(msg)
            }
        }
    }


}
