/*
 * Decides whether an app package must be installed or updated by comparing its installed
 * versionCode against a required one.
 */
package ru.zenlalio.core.installer.data

import android.content.Context
import android.content.pm.PackageManager

import javax.inject.Inject

import ru.altevel.base.utils.extensions.timber

class ApplicationManager @Inject constructor(
    private val context: Context
) {
    @Throws(PackageManager.NameNotFoundException::class)
    fun needToUpdate(packageName: String, versionCode: Int): Boolean {
        val packages = context.packageManager.getInstalledApplications(0)
        val packageManager = context.packageManager
        val app = packages.firstOrNull { app -> app.packageName == packageName }
        // If the package is absent it must be installed, so control falls through to true.
        if (app != null) {
            val appInfo = packageManager.getPackageInfo(packageName, 0)
            timber().i("find ${app.packageName} version ${appInfo.versionName} ${appInfo.versionCode}")
            // Example: with 5 installed and 6 required the result is true; with 6 or 7 installed
            // it is false.
            if (appInfo.versionCode >= versionCode) return false
        }
        return true
    }
}
