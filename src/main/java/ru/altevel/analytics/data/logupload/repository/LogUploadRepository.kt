/*
 * Supplies the log-upload flow with device-side data and the network call. It asks a per-type
 * provider for log file paths and sends one file per call as a multipart POST, along with a server
 * folder and a request id. The server folder comes from the device uid, or from the fiscal serial
 * number when the uid is empty. It also prepares a local staging directory under upload-logs, on
 * external app storage when mounted and in the cache otherwise.
 */
package ru.altevel.analytics.data.logupload.repository

import android.content.Context
import android.os.Environment

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.altevel.analytics.data.logupload.network.api.ILogUploadApi
import ru.altevel.analytics.data.logupload.network.model.LogType
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper

private const val UPLOAD_LOGS_DIR_NAME = "upload-logs"

class LogUploadRepository @Inject constructor(
    private val context: Context,
    private val sigmaRetrofit: SigmaRetrofit,
    private val providerFactory: LogPathsProviderFactory,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val printerPreferencesHelper: PrinterPreferencesHelper
) {

    /**
     * Created on first use, so the Retrofit service is not built until a log is actually uploaded.
     */
    private val uploadApi: ILogUploadApi by lazy {
        sigmaRetrofit.createLogUploadApi(ILogUploadApi::class.java)
    }

    fun getLogPaths(type: LogType, days: Int): Single<List<String>> =
        providerFactory.get(type).getPaths(days)

    fun uploadLogFile(
        serverFilePath: String,
        requestId: Long,
        filePath: String,
        fileName: String
    ): Completable {
        val folderPathPart = serverFilePath.toRequestBody(MultipartBody.FORM)
        val requestIdPart = requestId.toString().toRequestBody(MultipartBody.FORM)

        val file = File(filePath)

        // The form field name is the local file path and the reported filename is fileName; the
        // body streams the file contents.
        val logPart =
            file.asRequestBody(MultipartBody.FORM).let { fileData ->
                MultipartBody.Part.createFormData(filePath, fileName, fileData)
            }

        return uploadApi.doPostUploadLogFile(logPart, folderPathPart, requestIdPart)
    }

    /**
     * An empty uid falls back to the serial: with no uid and serial 123 the folder is fn_123.
     */
    fun getServerLogsFolderPath(): String =
        deviceInfoPrefs.getDeviceUid().takeIf { it.isNotEmpty() }
            ?: "fn_${printerPreferencesHelper.fnSerialNumber}"

    fun getUploadLogsDir(logsDirName: String): File {
        val filesDir = if (isExternalStorageWritable()) {
            context.getExternalFilesDir(null)
        } else {
            context.cacheDir
        }

        // For logsDirName abc this is upload-logs/abc under the chosen base; mkdirs also creates
        // upload-logs if it is missing.
        val logsDir = File(filesDir, "$UPLOAD_LOGS_DIR_NAME/$logsDirName")
        if (!logsDir.exists()) {
            logsDir.mkdirs()
        }

        return logsDir
    }

    private fun isExternalStorageWritable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
