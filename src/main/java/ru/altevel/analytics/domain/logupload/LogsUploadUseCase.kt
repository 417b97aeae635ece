/*
 * Collects, zips and uploads diagnostic logs for each requested log type, after first asking for
 * permission to write storage. upload builds one local working folder and one server folder name
 * from the request time. It then runs every type through flatMapToUploadCompletable with errors
 * delayed, so each type is tried even when others fail. A type that fails is replaced by an
 * uploaded text file holding its stack trace, via addLogFileWithError. The local folder is deleted
 * once all types have terminated.
 */
package ru.altevel.analytics.domain.logupload

import android.Manifest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.apache.commons.lang3.exception.ExceptionUtils
import ru.altevel.analytics.data.logupload.network.model.LogType
import ru.altevel.analytics.data.logupload.network.model.LogTypeRequestData
import ru.altevel.analytics.data.logupload.network.model.LogUploadRequest
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository
import ru.altevel.base.domain.permissions.PermissionsProvider
import timber.log.Timber

class LogsUploadUseCase @Inject constructor(
    private val uploadRepository: LogUploadRepository,
    private val zipArchiver: LogZipArchiver,
    private val permissionsProvider: PermissionsProvider
) {

    /**
     * Shared by both date lookups in upload; it formats with the device's default locale and time
     * zone, so folder names follow local time.
     */
    private val requestDateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault())

    /**
     * Builds a request stamped with the current time for four types: preferences and database for
     * 1 day, fiscal registrar for 2 days and app logs for 7 days.
     */
    fun forceSendLogs() =
        upload(
            LogUploadRequest.create(
                System.currentTimeMillis(), listOf(
                    LogTypeRequestData(LogType.PREFERENCES, 1),
                    LogTypeRequestData(LogType.DATA_BASE, 1),
                    LogTypeRequestData(LogType.FISCAL_REGISTRAR, 2),
                    LogTypeRequestData(LogType.APP, 7)
                )
            )
        )

    fun upload(request: LogUploadRequest): Completable {
        // Both paths use the same formatted request time, so the local working folder and the
        // server folder get the same date name.
        val uploadLogsDir = uploadRepository.getUploadLogsDir(getRequestFormatDate(request))

        val serverLogsDirName = uploadRepository.getServerLogsFolderPath() + "/${getRequestFormatDate(request)}"
        Timber.tag(javaClass.simpleName).d("Upload logs dir ${uploadLogsDir.path}")
        Timber.tag(javaClass.simpleName).d("Upload server logs dir name $serverLogsDirName")

        // Permission errors are dropped in getCheckPermissionCompletable, and observeOn moves the
        // following upload chain onto the IO scheduler once the permission step completes.
        val checkPermissionCompletable = getCheckPermissionCompletable()
            .observeOn(Schedulers.io())

        val uploadCompletable = Observable.fromIterable(request.types)
            .flatMapCompletable(flatMapToUploadCompletable(request, uploadLogsDir, serverLogsDirName), true)
            .doOnTerminate {
                // Runs on completion or on error but not on disposal, and removes the zips and
                // error files written into this folder.
                if (!uploadLogsDir.deleteRecursively())
                    Timber.tag(javaClass.simpleName).w("Failed to delete logs dir")
            }
            .doOnComplete { Timber.tag(javaClass.simpleName).d("Upload completed $request") }

        // A failed permission request does not reach the caller; a failed upload is logged and
        // reaches it once every type has finished.
        return checkPermissionCompletable.andThen(uploadCompletable.doOnError {
            Timber.tag(javaClass.simpleName).e(it)
        })
    }

    private fun getCheckPermissionCompletable(): Completable {
        return permissionsProvider.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onErrorComplete()
    }

    private fun flatMapToUploadCompletable(
        request: LogUploadRequest,
        logsDir: File,
        serverLogsDirName: String
    ) = Function<LogTypeRequestData, Completable> { typeData ->
        val serverName = typeData.serverName
        val zipFilePath = File(logsDir, "$serverName.zip").path
        // True only for APP and FISCAL_REGISTRAR, and handed to the archiver unchanged.
        val skipNotFoundException = typeData.type == LogType.APP || typeData.type == LogType.FISCAL_REGISTRAR

        // An exception thrown while zipping inside doOnSuccess becomes this chain's error, so the
        // zip upload is skipped and onErrorResumeNext takes over.
        uploadRepository.getLogPaths(typeData.type, typeData.days)
            .doOnSuccess { filePaths -> zipArchiver.zip(filePaths, zipFilePath, logsDir.path, skipNotFoundException) }
            .flatMapCompletable {
                uploadRepository.uploadLogFile(serverLogsDirName, request.id, zipFilePath, "$serverName.zip")
            }
            .doOnComplete { Timber.tag(javaClass.simpleName).d("Upload completed $typeData") }
            .doOnError { Timber.tag(javaClass.simpleName).w("Upload logs $typeData finished with error $it") }
            .onErrorResumeNext {
                // If a type fails, its stack trace is written to "<serverName>.error.txt" and
                // uploaded in place of the zip. If that also fails, the error is passed on; the
                // other types still run, as errors are delayed until all have finished.
                addLogFileWithError(typeData.serverName, request.id, serverLogsDirName, logsDir, it)
            }
    }

    private fun addLogFileWithError(
        serverName: String,
        requestId: Long,
        serverLogsDirName: String,
        logsDir: File,
        error: Throwable
    ): Completable {
        val errorFileName = "$serverName.error.txt"
        val errorFile = File(logsDir, errorFileName)
        // fromAction defers writing until subscription; if writing fails, the upload after andThen
        // is skipped and the write error is passed on.
        return Completable.fromAction {
            FileWriter(errorFile).use {
                it.append(ExceptionUtils.getStackTrace(error))
                it.flush()
            }
        }.andThen(uploadRepository.uploadLogFile(serverLogsDirName, requestId, errorFile.path, errorFileName))
    }

    private fun getRequestFormatDate(request: LogUploadRequest) =
        requestDateFormat.format(Date(request.timeMilliseconds))
}
