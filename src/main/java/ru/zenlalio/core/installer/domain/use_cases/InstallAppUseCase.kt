/*
 * Decides whether an app should be installed and fetches its file. needToInstall compares the
 * device model and then asks ApplicationManager.needToUpdate with the package and version code.
 * downloadApp first requests storage-write permission and then downloads through the downloader
 * picked by source type.
 */
package ru.zenlalio.core.installer.domain.use_cases

import android.Manifest
import android.os.Build
import io.reactivex.Single
import java.io.File
import ru.zenlalio.core.installer.data.ApplicationManager
import ru.zenlalio.core.installer.data.DownloaderRepository
import ru.zenlalio.core.installer.domain.model.AppInstallInfo
import ru.altevel.base.domain.permissions.IPermissionsProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper

class InstallAppUseCase(
    val permissionsProvider: IPermissionsProvider,
    val printerPreferencesHelper: PrinterPreferencesHelper,
    val downloaderManager: DownloaderRepository,
    val applicationManager: ApplicationManager,

) : IInstallAppUseCase {
    override fun needToInstall(info: AppInstallInfo): Single<Boolean> {
        timber().d("model ${Build.MODEL}")
        // The check runs lazily on the subscribing thread. An entry for another model yields false
        // without asking the application manager.
        return Single.fromCallable {
            if (info.model == Build.MODEL) {
                applicationManager.needToUpdate(
                    packageName = info.packageName,
                    versionCode = info.versionCode,
                )
            } else {
                false
            }
        }
    }

    override fun downloadApp(info: AppInstallInfo): Single<File> {
        val downloader = downloaderManager.getDownloaderByType(info.sourceType)
        // The downloader is resolved before the request. The file name is emitted only if
        // permission completes, and a permission error ends the Single with no download.
        return permissionsProvider
            .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .toSingleDefault(info.fileName)
            .flatMap { downloader.download(it) }
    }
}
