/*
 * Collects paths of application log files from the "logs" folder in the app's external files
 * directory, and puts them after the paths a TerminalLogPathProvider returns for the same day
 * count. The work runs lazily inside a Single, so a missing directory or a negative count fails
 * the Single. Zero days selects every file by prefix, while a positive count selects "latest"
 * files plus files dated within the window.
 */
package ru.altevel.analytics.data.logupload.provider

import android.content.Context
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val SIGMA_LOGS_FOLDER_NAME = "logs"
private const val SIGMA_LOG_NAME_PREFIX = "sigma-log"
private const val SIGMA_LAST_LOG_SUFFIX = "-latest.log"

class AppLogPathsProvider(private val context: Context) : ILogPathsProvider {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val terminalLogProvider = TerminalLogPathProvider()

    override fun getPaths(days: Int): Single<List<String>> {
        return Single.fromCallable {
            val externalDir = context.getExternalFilesDir(null)
                ?: throw FileNotFoundException("External dir not found")

            // This is checked after the directory lookup, so a missing directory is reported first
            // even when days is negative.
            require(days >= 0) { "Request days must be atleast 0" }

            val logsDir = File(externalDir, SIGMA_LOGS_FOLDER_NAME)
            // if days == 0 - gets all logs
            if (days == 0) {
                getAllLogPaths(logsDir)
            } else {
                val logPaths = ArrayList<String>()
                // current logs
                logPaths.addAll(getLatestLogFilesPaths(logsDir))
                // old logs
                val calendar = Calendar.getInstance()
                logPaths.addAll(getLogPathsForDay(logsDir, calendar))
                // calculates old logs for [days]
                for (i in 0 until days - 1) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    logPaths.addAll(getLogPathsForDay(logsDir, calendar))
                }
                logPaths
            }
        }.flatMap { logPaths ->
            //terminal logs
            terminalLogProvider.getPaths(days)
                .map {
                    // Terminal paths come first, with app paths after them.
                    val terminalAndAppLogs = ArrayList<String>()
                    terminalAndAppLogs.addAll(it)
                    terminalAndAppLogs.addAll(logPaths)
                    terminalAndAppLogs
                }
        }
    }

    private fun getAllLogPaths(externalFileDir: File): List<String> {
        // File.list returns null when the folder is absent, and that becomes an empty list.
        return externalFileDir.list { _: File, name: String? ->
            name != null && name.startsWith(SIGMA_LOG_NAME_PREFIX)
        }?.map { File(externalFileDir, it).path } ?: emptyList()
    }

    private fun getLogPathsForDay(logsDir: File, calendar: Calendar): List<String> {
        val found = dateFormat.format(calendar.time)
        return logsDir.list { _: File, name: String? ->
            name != null && name.contains(found)
        }?.map { File(logsDir, it).path } ?: emptyList()
    }

    private fun getLatestLogFilesPaths(logsDir: File): List<String> {
        return logsDir.list { _: File, name: String? ->
            name != null && name.endsWith(SIGMA_LAST_LOG_SUFFIX)
        }?.map { File(logsDir, it).path } ?: emptyList()
    }
}
