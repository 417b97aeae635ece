/*
 * Copies a bundled APK from assets/apk into the public Downloads directory, lazily when the
 * returned Single is subscribed. An existing target is returned untouched; otherwise the asset is
 * copied to a .tmp file and renamed into place.
 */
package ru.zenlalio.core.installer.data

import android.content.Context

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.io.copyTo

import ru.zenlalio.core.installer.controller.AppDownloader
import ru.altevel.base.utils.extensions.timber

class AssetAppDownloader(private val context: Context) :
    AppDownloader() {

    companion object {
        /**
         * Copy buffer size, in bytes, passed to copyTo.
         */
        private const val BUFFER_SIZE = 8192
    }

    @Throws(IOException::class)
    override fun download(fileName: String): Single<File> {
        return Single.fromCallable {
            timber().d("start moveAssetFileToDownloadsFolder")

            val outputFile = getDownloadFile(fileName)

            if (!isDownloaded(fileName)) {
                // Writing to a temporary name first stops isDownloaded, which only checks
                // existence, from treating a half-copied file as complete.
                val tempFile = File(outputFile.path + ".tmp")
                context.assets.open("apk/$fileName").use { inputStream ->
                    FileOutputStream(tempFile).use { outputStream ->
                        inputStream.copyTo(outputStream, BUFFER_SIZE)
                    }
                }
                // If the rename fails, the temp file is removed and the IOException reaches
                // subscribers as the Single's error.
                if (!tempFile.renameTo(outputFile)) {
                    tempFile.delete()
                    throw IOException("Cannot move $tempFile to $outputFile")
                }

                timber().d("end moveAssetFileToDownloadsFolder")
            }

            outputFile
        }
    }
}
