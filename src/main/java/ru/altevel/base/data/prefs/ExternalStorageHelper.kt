/*
 * Keeps boolean flags as empty marker files: a flag counts as set when a file named after its key
 * exists in the "external-flags" directory. Each call looks up that directory again, in the
 * external files directory when storage is mounted and otherwise in the cache directory, so a flag
 * saved under one storage state is not seen under the other. Errors while creating or deleting a
 * file are logged and swallowed, so setting or clearing a flag can fail without the caller
 * knowing.
 */
package ru.altevel.base.data.prefs

import android.content.Context
import android.os.Environment
import java.io.File
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import timber.log.Timber

private const val DIR_NAME = "external-flags"

const val LINEAR_MENU_WAS_SHOWN = "LINEAR_MENU_SHOWN"

/*
    Helper class for saving small flags as files in the external files directory
    (or in the cache directory when external storage is not mounted)
 */
@PerApp
class ExternalStorageHelper @Inject constructor(private val context: Context) {

    fun setLinearMenuWasShown() =
        saveValue(LINEAR_MENU_WAS_SHOWN)

    fun getLinearMenuWasShown(): Boolean =
        contains(LINEAR_MENU_WAS_SHOWN)

    fun clearLinearMenuWasShown() =
        deleteValue(LINEAR_MENU_WAS_SHOWN)

    private fun contains(key: String): Boolean =
        File(externalDir, key).exists()

    private fun saveValue(key: String) {
        timber().i("Will save external value: $key")
        try {
            // createNewFile returns false when the file already exists, so setting a flag twice
            // leaves one marker file.
            File(externalDir, key).createNewFile()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun deleteValue(key: String) {
        timber().i("Will delete external value: $key")
        try {
            File(externalDir, key).deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun deleteAllValues() {
        timber().i("Will delete all external values")
        try {
            // This removes the directory itself, and the next access to externalDir creates it
            // again.
            externalDir.deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This getter is worked out again on each access and creates the directory as a side effect,
     * even for a plain contains check.
     */
    private val externalDir: File
        get() {
            val path = if (isExternalStorageWritable()) context.getExternalFilesDir(null) else context.cacheDir
            val dir = File(path, DIR_NAME)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

    private fun isExternalStorageWritable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
