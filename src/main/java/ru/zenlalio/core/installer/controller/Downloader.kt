/*
 * Contract for fetching a named file asynchronously and checking whether it is already present.
 */
package ru.zenlalio.core.installer.controller

import io.reactivex.Single

import java.io.File
import java.io.IOException

interface Downloader {
    @Throws(IOException::class)
    fun download(fileName: String): Single<File>
    fun isDownloaded(fileName: String): Boolean
}
