/*
 * Returns the paths of the SQLite database file named by the helper and of its "-journal" file
 * under the app's databases folder. The day count is ignored, and the files are not checked for
 * existence.
 */
package ru.altevel.analytics.data.logupload.provider

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Single
import java.io.File

class DatabaseLogPathsProvider(
    private val context: Context,
    private val helper: SQLiteOpenHelper
) : ILogPathsProvider {

    override fun getPaths(days: Int): Single<List<String>> {
        return Single.fromCallable {
            val dataDir = context.applicationInfo.dataDir
            val dbFileName = helper.databaseName
            checkNotNull(dataDir) {"Data dir is null"}
            // A null or empty name fails the Single with IllegalStateException.
            check(!dbFileName.isNullOrEmpty()) { "Database name $dbFileName is null or empty" }
            listOf(
                File(dataDir, "databases/$dbFileName").path,
                File(dataDir, "databases/$dbFileName-journal").path
            )
        }
    }
}
