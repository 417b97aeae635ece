/*
 * Creates a new log path provider on each call for the requested LogType, handing each one only
 * the injected dependencies it needs. The when expression has no else branch, so adding a LogType
 * value requires a new branch here before the code compiles.
 */
package ru.altevel.analytics.data.logupload.provider

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import javax.inject.Inject
import ru.altevel.analytics.data.logupload.network.model.LogType
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.domain.permissions.PermissionsProvider

class LogPathsProviderFactory @Inject constructor(
    private val context: Context,
    private val helper: SQLiteOpenHelper,
    private val preferencesProvider: SharedPreferencesProvider,
    private val permissionsProvider: PermissionsProvider
) {

    fun get(type: LogType): ILogPathsProvider {
        return when (type) {
            LogType.PREFERENCES -> PreferencesLogPathsProvider(context, preferencesProvider)
            LogType.APP -> AppLogPathsProvider(context)
            LogType.DATA_BASE -> DatabaseLogPathsProvider(context, helper)
            LogType.FISCAL_REGISTRAR -> FiscalRegistrarLogPathsProvider(permissionsProvider)
        }
    }
}
