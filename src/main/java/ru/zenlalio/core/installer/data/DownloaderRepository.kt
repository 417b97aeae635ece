/*
 * Maps an AppSourceType to a Downloader implementation.
 */
package ru.zenlalio.core.installer.data

import android.content.Context

import javax.inject.Inject

import ru.zenlalio.core.installer.controller.Downloader

class DownloaderRepository @Inject constructor(
    val context: Context
) {
    fun getDownloaderByType(appSourceType: AppSourceType): Downloader {
        return when (appSourceType) {
            // A fresh AssetAppDownloader is built on each call, and because the when is
            // exhaustive, any new AppSourceType needs a branch here.
            AppSourceType.ASSET -> AssetAppDownloader(context)
        }
    }
}
