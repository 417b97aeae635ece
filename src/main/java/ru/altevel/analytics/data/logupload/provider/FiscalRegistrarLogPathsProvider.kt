/*
 * Builds paths to fiscal registrar driver logs in a fixed folder under the shared external storage
 * root, after confirming the write-storage permission is not revoked. Zero days lists every file
 * in that folder whose name starts with "fptr10.log.". A positive count builds one gzip name per
 * day without checking that the file exists. Errors are delivered through the returned Single.
 */
package ru.altevel.analytics.data.logupload.provider

import android.Manifest
import android.os.Environment
import io.reactivex.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.altevel.base.domain.permissions.IPermissionsProvider
import ru.altevel.base.domain.permissions.PermissionsProvider

private const val LOG_RELATIVE_DIR_PATH = "/Android/data/ru.obvonex.drivers10.service/files/drivers10/logs"
private const val LOG_FILE_NAME_PREFIX = "fptr10.log."

class FiscalRegistrarLogPathsProvider(
    private val permissionsProvider: IPermissionsProvider
) : ILogPathsProvider {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun getPaths(days: Int): Single<List<String>> {
        return Single.fromCallable {
            // The permission check runs before days is validated, so a revoked permission is
            // reported even for a negative count.
            if (permissionsProvider.isPermissionRevoked(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                throw PermissionsProvider.PermissionNotGrantedException()
            }
            val logsDir = File(Environment.getExternalStorageDirectory(), LOG_RELATIVE_DIR_PATH)

            require(days >= 0) { "Request days must be atleast 0" }

            when (days) {
                0 -> getAllLogPaths(logsDir)
                else -> {
                    val logPaths = ArrayList<String>()

                    val calendar = Calendar.getInstance()
                    // For days = 2 this yields fptr10.log.<today>.gz and
                    // fptr10.log.<yesterday>.gz, with each date formatted as yyyy-MM-dd.
                    logPaths.add(createLogPath(logsDir, calendar))
                    // calculates old logs for [days]
                    for (i in 0 until days - 1) {
                        calendar.add(Calendar.DAY_OF_YEAR, -1)
                        logPaths.add(createLogPath(logsDir, calendar))
                    }
                    logPaths
                }
            }
        }
    }

    private fun getAllLogPaths(logsDir: File): List<String> {
        return logsDir.list { _: File, name: String? ->
            name != null && name.startsWith(LOG_FILE_NAME_PREFIX)
        }?.map { File(logsDir, it).path } ?: emptyList()
    }

    private fun createLogPath(logsDir: File, calendar: Calendar): String =
        File(logsDir, "$LOG_FILE_NAME_PREFIX${dateFormat.format(calendar.time)}.gz").path
}
