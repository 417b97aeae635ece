/*
 * Moves an app's databases and shared preferences between builds through a folder in external
 * storage, and asks a bound system service to show or hide related packages. On save, saveFiles
 * requests permission, checks free space, recreates the folder under the target package's external
 * files directory, copies both data directories there, writes a marker file last and then wipes
 * local data. On load, loadFiles runs only when that marker exists and no device id is stored; it
 * renames the copied database files to fixed names, copies the folder into the data directory and
 * deletes it. Show and hide calls bind the service, and its callback unbinds it.
 */
package ru.altevel.base.domain.usecase

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import ru.obvonex.os.systemservice.IPackageDisableAidl
import ru.obvonex.os.systemservice.ISimpleCallback
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber

/**
 * The branch in saveFiles and loadFiles is chosen at call time, but the file work runs only once
 * the returned stream is subscribed.
 */
@PerApp
class SingleAppMigrator @Inject constructor(
        private val context: Context,
        private val qaslDatabase: QaslDatabase,
        private val buildInfoProvider: IBuildInfoProvider,
        private val permissionsProvider: PermissionsProvider,
        private val preferencesProvider: DeviceInfoPreferencesHelper,
        private val sharedPreferencesProvider: SharedPreferencesProvider,
        private val preferencesManager: PreferencesManager
) {

  companion object {

    private const val TAG = "[MIGRATOR]"

    /**
     * Name of the folder inside the external files directory; databases and sharedPrefs name the
     * subfolders mirrored from dataDir, and copyDoneFilename is the marker written last.
     */
    private const val filesRoot = "migration_files"
    private const val databases = "databases"
    private const val sharedPrefs = "shared_prefs"
    private const val copyDoneFilename = "COPY_DONE"
  }

  /**
   * Debug builds get the .debug suffix; isSingleAppExist and addShortcut both use this name.
   */
  val packageName: String
    get() = if (buildInfoProvider.isDebugConfig) "ru.altevel.app.debug" else "ru.altevel.app"

  private val debugPrefix: String = if (buildInfoProvider.isDebugConfig) ".debug" else ""

  /**
   * Holds the same string as packageName, fixed at construction; getRootFolder opens that
   * package's context to reach its external files directory.
   */
  private val sigmaPackageName = "ru.altevel.app$debugPrefix"

  //region SAVE
  fun saveFiles() = when {
    //Disable saving
    buildInfoProvider.isSigma -> Completable.complete()
    else -> {
      timber().i("$TAG Will save files to external storage")
      // A denied permission does not stop the chain, because checkPermissionCompletable swallows
      // errors; the file work then moves to the io scheduler.
      checkPermissionCompletable
              .observeOn(Schedulers.io())
              .andThen(Single.fromCallable { hasEnoughSpace() })
              .flatMap { enough ->
                when {
                  // The folder is deleted and recreated, so files from an earlier save never mix
                  // with this one.
                  enough -> getRootFolder(true)
                  else -> Single.error<File>(Exception("Not enough space"))
                }
              }.flatMapCompletable { copyToRootFolder(it) }
              .andThen(Completable.fromAction {
                timber().i("$TAG Will clean storage")
                // Clearing runs only after copyToRootFolder completes; any error earlier in the
                // chain skips it and leaves local data in place.
                qaslDatabase.clearAllData()
                sharedPreferencesProvider.resetAll()
              })
    }
  }
  //endregion

  //region LOAD
  fun loadFiles() = when {
    // needToLoadFiles runs immediately on the calling thread, not on subscription; false means
    // nothing was imported.
    !needToLoadFiles() -> Single.just(false)
    else -> {
      timber().i("$TAG Will load files from external storage")
      checkPermissionCompletable
              .observeOn(Schedulers.io())
              .andThen(getRootFolder(false))
              .flatMapCompletable { copyFromRootFolder(it) }
              .toSingleDefault(true)
    }
  }
  //endregion

  //region SHOW/HIDE
  fun checkConditionsAndShowApps(): Boolean {
    // A show request is sent only for non-SIGMA builds with the package installed; true means the
    // request was sent, not that it succeeded.
    return if (buildInfoProvider.realBusinessType != "SIGMA" && isSingleAppExist()) {
      showApps()
      true
    } else {
      false
    }
  }

  fun checkConditionsAndHideApps() {
    // Hiding is requested only when realBusinessType is SIGMA.
    if (buildInfoProvider.realBusinessType == "SIGMA") {
      hideApps()
    }
  }

  /**
   * Sends the launcher install-shortcut broadcast, pointing at the splash activity inside
   * packageName; a launcher that ignores this action creates nothing.
   */
  fun addShortcut() {
    val installShortcutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
    val applicationInfo = context.applicationInfo

    val title = "Sigma Касса"
    installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
    // Don't create a duplicate shortcut if one already exists.
    installShortcutIntent.putExtra("duplicate", false)
    val splashScreenClass = "ru.zenlalio.core.splash.SplashActivity"
    val shortcutComponentName = ComponentName(packageName, splashScreenClass)
    installShortcutIntent.putExtra(
            Intent.EXTRA_SHORTCUT_INTENT,
            Intent(Intent.ACTION_MAIN).setComponent(shortcutComponentName)
    )
    // The icon comes from this app's own application info.
    val resource = Intent.ShortcutIconResource.fromContext(context, applicationInfo.icon)
    installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, resource)
    context.sendBroadcast(installShortcutIntent)
  }

  fun showApps() {
    timber().i("$TAG showApps")
    // Binding is asynchronous, so the toggle runs later, when the service connects.
    exec { service, conn ->
      service.toggleSigmaPackages(getCallback(conn), true)// show
    }
  }

  fun hideApps() {
    timber().i("$TAG hideApps")
    exec { service, conn ->
      service.toggleSigmaPackages(getCallback(conn), false)// hide
    }
  }
  //endregion

  //region SHARED

  fun isSingleAppExist(): Boolean {
    val packageName = packageName
    val packageManager = context.packageManager
    // GET_UNINSTALLED_PACKAGES also lists packages removed with their data kept, so such a package
    // counts as existing.
    val installedApps = packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA or
                    PackageManager.GET_SHARED_LIBRARY_FILES or
                    PackageManager.GET_UNINSTALLED_PACKAGES)
    return installedApps.any { it.packageName == packageName }
  }

  fun hasEnoughSpace(): Boolean {
    val databasesDir = File(context.dataDir, databases)
    val sharedPrefDir = File(context.dataDir, sharedPrefs)

    // Only top-level entries are summed, because listFiles does not descend into subfolders.
    val originalSpace = databasesDir.listFiles()!!
            .fold(0.0, { acc, file -> acc + file.length() }) +
            sharedPrefDir.listFiles()!!.fold(0.0) { acc, file -> acc + file.length() }

    timber().d("$TAG originalSpaceBytes = ${originalSpace / 1024} kB")

    // Required free space: seven times the original size
    val fullSpace = originalSpace * 7
    // For example, 2 MB of data needs 14 MB free; a missing external files directory counts as 0
    // bytes, so the check fails.
    val availableSpace = context.getExternalFilesDir(null)?.freeSpace?.toDouble() ?: 0.0

    timber().d("$TAG availableSpace = ${availableSpace / 1024} kB")

    return availableSpace >= fullSpace
  }

  private fun needToLoadFiles(): Boolean {
    // Import applies only when isSigma is true, the folder holds the marker and the stored device
    // id is empty.
    val needLoadFiles = buildInfoProvider.isSigma

    if (!needLoadFiles) return false

    val rootFolderFile = File(context.getExternalFilesDir(null), filesRoot)

    if (!rootFolderFile.exists() || rootFolderFile.list()!!.isEmpty()) return false

    // Any name that contains the marker text passes, not only an exact match.
    val doFilesExists = rootFolderFile
            .list()
            ?.any { it.contains(copyDoneFilename) }
            ?: false

    return doFilesExists && preferencesProvider.getDeviceId().isEmpty()
  }

  private fun getRootFolder(needToDelete: Boolean): Single<File> {
    return Single.fromCallable {
      // createPackageContext throws when the package is not installed, which fails the Single.
      val rootFolderFile = File(
              (context.createPackageContext(sigmaPackageName, 0)).getExternalFilesDir(null),
              filesRoot
      )

      if (needToDelete) {
        rootFolderFile.deleteRecursively()
        rootFolderFile.mkdir()
      }

      rootFolderFile
    }
  }

  private fun copyToRootFolder(root: File): Completable = Completable.fromAction {
    // migrate businesstype
    buildInfoProvider.setBusinessType(buildInfoProvider.businessType)

    timber().i("$TAG Set migration done flag")
    // The flag is set before copying starts, so it stays set even if a copy below throws.
    preferencesManager.setSingleAppMigrationDone(true)

    val databasesDir = File(context.dataDir, databases)
    val databasesFile = File(root, databases)
    databasesFile.mkdir()
    // Contents go under root/databases, replacing files with the same name.
    databasesDir.copyRecursively(databasesFile, overwrite = true)

    val sharedPrefDir = File(context.dataDir, sharedPrefs)
    val sharedPrefFile = File(root, sharedPrefs)
    sharedPrefFile.mkdir()
    sharedPrefDir.copyRecursively(sharedPrefFile, overwrite = true)

    // The marker is created only after both copies finish, so needToLoadFiles sees only a
    // completed save.
    val copyDoneFile = File(root, copyDoneFilename)
    if (copyDoneFile.exists()) {
      copyDoneFile.delete()
    }
    copyDoneFile.createNewFile()
    timber().i("$TAG Copying files successfully")
  }

  private fun copyFromRootFolder(root: File): Completable = Completable.fromAction {
    // These locals shadow the companion constants; from here on, databases and sharedPrefs are
    // File objects.
    val databases = File(root, databases)
    val sharedPrefs = File(root, sharedPrefs)

    // GETTING BUSINESS TYPE
    val orderedDbName = "cashregister_sigma.db"
    val orderedDbJournalName = "cashregister_sigma.db-journal"

    val databasesDbFile = File(databases, orderedDbName)
    val databasesJournalFile = File(databases, orderedDbJournalName)

    // Each file starting with cashregister is renamed by its extension; for example,
    // cashregister_retail.db becomes cashregister_sigma.db. Other extensions keep their names.
    databases.listFiles()!!
            .onEach {
              val fileName = it.name
              if (fileName.startsWith("cashregister")) {
                val businessTypeFromFile = when {
                  fileName.contains("retail") -> BusinessType.RETAIL
                  fileName.contains("service") -> BusinessType.SERVICE
                  fileName.contains("restaurant") -> BusinessType.RESTAURANT
                  else -> BusinessType.SIGMA
                }

                when {
                  fileName.endsWith(".db") -> it.renameTo(databasesDbFile)
                  fileName.endsWith(".db-journal") -> it.renameTo(databasesJournalFile)
                }
              }
            }

    // SAVING FILES
    databases.parentFile.copyRecursively(context.dataDir, overwrite = true)
    // Both parentFile values are root, so each call copies the whole folder, marker included, into
    // dataDir; root/databases lands on dataDir/databases.
    sharedPrefs.parentFile.copyRecursively(context.dataDir, overwrite = true)

    // Removing root makes needToLoadFiles return false on later launches.
    root.deleteRecursively()
    timber().i("$TAG Copying files successfully")
  }
  //endregion

  //region PRIVATE
  private val checkPermissionCompletable: Completable
    get() = permissionsProvider
            .requestPermission(WRITE_EXTERNAL_STORAGE)
            .onErrorComplete()

  /**
   * Both outcomes unbind the connection that exec passed in, so each binding is released once the
   * service reports back.
   */
  private fun getCallback(conn: ServiceConnection) = object : ISimpleCallback.Stub() {
    override fun onSuccess() {
      context.unbindService(conn)
      timber().i("[BLOCK_APPS] Success")
    }

    override fun onError(msg: String) {
      timber().e(msg)
      timber().e("[BLOCK_APPS] Error")
      context.unbindService(conn)
    }
  }

  /**
   * Binds by the action and package set below; the callback receives the binder as
   * IPackageDisableAidl and the connection itself, so it can unbind.
   */
  private fun exec(callback: (IPackageDisableAidl, ServiceConnection) -> Unit) {
    val intent = Intent("AIDLDisablePackage").apply {
      `package` = "ru.obvonex.os.systemservice"
    }

    val connection = object : ServiceConnection {
      override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val iPackageDisableAidl = IPackageDisableAidl.Stub.asInterface(service)
        callback(iPackageDisableAidl, this)
      }

      override fun onServiceDisconnected(name: ComponentName?) {
        // ничего не делаем
      }
    }

    val bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    // bindResult only tells whether the bind started; it is logged and nothing else.
    timber().i("$TAG ru.obvonex.os.systemservice bind service result = $bindResult")
  }
  //endregion
}
