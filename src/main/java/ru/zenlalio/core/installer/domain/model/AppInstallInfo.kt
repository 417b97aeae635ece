/*
 * Describes an app to install: its package, file name, version, the device model it applies to and
 * its file source. UPDATER is a fixed asset entry.
 */
package ru.zenlalio.core.installer.domain.model

import ru.zenlalio.core.installer.data.AppSourceType

data class AppInstallInfo(
    val packageName: String,
    val fileName: String,
    val versionName: String,
    val versionCode: Int,
    val model: String,
    val sourceType: AppSourceType,
) {
    companion object {
        @JvmStatic
        val UPDATER = AppInstallInfo("ru.obvonex.updater", "updater.apk", "3.1", 301, "Sigma 7", AppSourceType.ASSET)
    }
}
