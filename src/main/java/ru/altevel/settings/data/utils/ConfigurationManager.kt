/*
 * Loads an optional JSON configuration into an AppConfig and exposes its fields as nullable
 * values. A null means no config was loaded or the field was absent. load first reads the file
 * from the app's external files directory. If that fails, it requests storage read permission and
 * reads the same file name from the public Downloads directory.
 */
package ru.altevel.settings.data.utils

import android.Manifest
import android.content.Context
import android.os.Environment

import com.google.gson.Gson

import io.reactivex.Single

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.data.network.model.AppConfig

private const val CONFIG_NAME = "config.json"

@PerApp
class ConfigurationManager @Inject constructor(
    private val context: Context,
    private var permissionsProvider: PermissionsProvider
) {

    private var appConfig: AppConfig? = null

    /**
     * No scheduler is set, so the first file read in fromCallable runs on the thread that
     * constructs this manager.
     */
    init {
        // config.json is read once, when the manager is first needed; without one every value
        // stays null and the stored settings apply.
        load().subscribe({ appConfig = it }, { timber().i("%s not loaded: %s", CONFIG_NAME, it.toString()) })
    }

    val useExpenses: Boolean?
        get() = appConfig?.useExpenses

    val useExpensesByDefault: Boolean?
        get() = appConfig?.useExpensesByDefault

    val roundPriceToZeroCent: Boolean?
        get() = appConfig?.roundPrice

    val showRemainders: Boolean?
        get() = appConfig?.showRemainders

    val showCreateProductByBarcodeScan: Boolean?
        get() = appConfig?.showCreateProductByBarcodeScan

    val useShard: Boolean?
        get() = appConfig?.useShards


    val url: String?
        get() = appConfig?.url

    val syncTime: Long?
        get() = appConfig?.syncTime


    private fun load(): Single<AppConfig> {
        val single = Single.fromCallable<AppConfig> { loadFromFile("${context.getExternalFilesDir(null)}/$CONFIG_NAME") }
        // Any error from the first read switches to this branch, not only a missing file.
        return single.onErrorResumeNext {
            permissionsProvider.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .toSingle{
                        // This runs after the permission Completable completes. A permission error
                        // or a failed second read reaches the logging handler in init, and
                        // appConfig stays null.
                        loadFromFile("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$CONFIG_NAME")
                    }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun loadFromFile(configFileName: String): AppConfig {
        return Gson().fromJson<AppConfig>(BufferedReader(FileReader(configFileName)), AppConfig::class.java)
    }
}
