/*
 * Downloads an APK from a link into the public Downloads folder after the storage write permission
 * has been granted. When the matching download finishes, it opens the system installer for that
 * file. The download id ties the completion broadcast to this request, and it also backs the
 * isDownloading check.
 */
package ru.altevel.base.domain.usecase

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.addTo
import timber.log.Timber

class Updater @Inject constructor(
    private val permissionsProvider: PermissionsProvider,
    private val buildInfoProvider: IBuildInfoProvider
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Written on the io thread and read in the receiver and by callers, so it is volatile. A value
     * of -1 means no download is active.
     */
    @Volatile
    private var currentDownloadId: Long = -1

    fun update(context: Context, apkLink: String) {
        permissionsProvider.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Only runs after the permission request emits success; an error is only
                    // logged.
                    downloadNewVersion(context, apkLink)
                },
                { e -> Timber.tag(javaClass.simpleName).e(e) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * True from the moment the download is enqueued until its completion broadcast resets the id.
     */
    fun isDownloading(): Boolean = currentDownloadId >= 0

    private fun downloadNewVersion(context: Context, apkLink: String) {
        val destination =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/"
        val fileName = "App.apk"
        val destinationPath = "$destination$fileName"
        val destinationFileUri = Uri.parse("file://$destinationPath")
        val apkFile = File(destinationPath)

        // Removes a leftover file so the download manager can write to the same fixed name.
        if (apkFile.exists()) {
            apkFile.delete()
        }

        val request = DownloadManager.Request(Uri.parse(apkLink))
        request.setDestinationUri(destinationFileUri)
        val downLoadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        currentDownloadId = downLoadManager.enqueue(request)

        setupDownLoadCompleteReceiver(context, apkFile)
    }

    @Suppress("DEPRECATION")
    private fun setupDownLoadCompleteReceiver(context: Context, apkFile: File) {
        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    // The completion broadcast is sent for every download, so only the id stored
                    // at enqueue time goes on to the install.
                    if (id == currentDownloadId) {
                        val contentUri = context?.let {
                            // Gives a content URI under the provider authority instead of a file
                            // path, so the installer can read the file with the granted
                            // permission.
                            FileProvider.getUriForFile(
                                it,
                                authority,
                                apkFile
                            )
                        }
                        val install = Intent(
                            Intent.ACTION_INSTALL_PACKAGE
                        ).setData(contentUri)
                            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context?.startActivity(install)
                        // The receiver removes itself so a later update call registers a fresh
                        // one.
                        context?.unregisterReceiver(this)
                        compositeDisposable.clear()
                        currentDownloadId = -1
                    }
                }
            },
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * The authority is the package name plus ".provider", and it must match the file provider the
     * app declares.
     */
    private val authority: String get() = "${buildInfoProvider.packageName}.provider"
}
