/*
 * Installer operations as Rx Singles: deciding whether an app needs installing, and fetching its
 * file.
 */
package ru.zenlalio.core.installer.domain.use_cases

import io.reactivex.Single
import java.io.File
import ru.zenlalio.core.installer.domain.model.AppInstallInfo

interface IInstallAppUseCase {
    fun needToInstall(info: AppInstallInfo): Single<Boolean>
    fun downloadApp(info: AppInstallInfo): Single<File>
}
