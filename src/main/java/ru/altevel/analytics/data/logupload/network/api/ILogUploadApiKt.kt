/*
 * Holds the relative path that the log upload endpoint posts to.
 */
@file:JvmName("ILogUploadApiKt")

package ru.altevel.analytics.data.logupload.network.api

internal const val LOGS_UPLOAD_PATH = "upload"
