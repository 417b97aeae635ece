/*
 * Names a zip file in the external storage root after the current time in milliseconds, hands that
 * path to Utils.LogToFile, then returns it as the only path; days is ignored.
 */
package ru.altevel.analytics.data.logupload.provider

import android.os.Environment
import io.reactivex.Single
import java.io.File
import ru.inpas.connector.utils.Utils

class TerminalLogPathProvider : ILogPathsProvider {

    override fun getPaths(days: Int): Single<List<String>> = Single.fromCallable {
        val logName = "pos_log_" + System.currentTimeMillis() + ".zip"
        val logpath = File(Environment.getExternalStorageDirectory(), logName).absoluteFile
            .absolutePath

        Utils.LogToFile(logpath)

        listOf(logpath)
    }
}
