/*
 * Base downloader that puts files by name in the shared public Downloads directory. A file counts
 * as downloaded as soon as it exists there.
 */
package ru.zenlalio.core.installer.controller

import android.os.Environment

import java.io.File

abstract class AppDownloader : Downloader {

    fun getDownloadFile(fileName: String): File {
        val downloadsDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return File(downloadsDirectory, fileName)
    }

    override fun isDownloaded(fileName: String): Boolean {
        val file = getDownloadFile(fileName)
        return file.exists()
    }
}
