/*
 * Packs log files into one zip archive, with one entry per file named after its last path segment.
 * If a file can't be read, its stack trace goes into a temporary "<name>.error.txt" file in the
 * logs directory. That file is zipped in its place and then deleted. Not-found failures can be
 * skipped instead.
 */
package ru.altevel.analytics.domain.logupload

import android.content.res.Resources
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import org.apache.commons.lang3.exception.ExceptionUtils
import timber.log.Timber

private const val BUFFER_SIZE = 8192

class LogZipArchiver @Inject constructor() {

    fun zip(
        filePaths: List<String>,
        zipFilePath: String,
        logsDirPath: String,
        skipNotFoundException: Boolean
    ) {
        Timber.tag(javaClass.simpleName).d("zip $filePaths to $zipFilePath")
        // One buffer is reused for copying every entry, including error entries.
        val bufferData = ByteArray(BUFFER_SIZE)
        // The use block closes the stream and finishes the archive even when a file fails.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFilePath))).use {
            filePaths.forEach { filePath ->
                try {
                    addFileToZip(it, bufferData, filePath)
                } catch (e: Exception) {
                    // Only a not-found failure is skipped; every other failure becomes an
                    // error entry.
                    if (skipNotFoundException &&
                        (e is Resources.NotFoundException || e is FileNotFoundException)
                    )
                        return@forEach

                    // For example, "/logs/app.log" yields an entry named "app.log.error.txt".
                    addErrorFileToZip(it, bufferData, getFileName(filePath), logsDirPath, e)
                }
            }
        }
    }

    private fun addFileToZip(
        outStream: ZipOutputStream,
        bufferData: ByteArray,
        filePath: String
    ) {
        Timber.tag(javaClass.simpleName).d("add file to zip $filePath")
        // The input is opened before putNextEntry, so a missing file throws before any entry is
        // started for it.
        BufferedInputStream(FileInputStream(filePath)).use {
            outStream.putNextEntry(ZipEntry(getFileName(filePath)))
            while (true) {
                // Copies in chunks of at most BUFFER_SIZE bytes until read returns -1 at the end
                // of the stream.
                val readBytes = it.read(bufferData, 0, BUFFER_SIZE)
                if (readBytes == -1) {
                    break
                }
                outStream.write(bufferData, 0, readBytes)
            }
        }
    }

    private fun addErrorFileToZip(
        outStream: ZipOutputStream,
        bufferData: ByteArray,
        fileName: String,
        logsDirPath: String,
        exception: Exception
    ) {
        Timber.tag(javaClass.simpleName).d("add error file to zip $fileName ${exception.message}")
        try {
            val errorFile = createTempErrorFile(fileName, logsDirPath, exception)
            val filePath = errorFile.path
            addFileToZip(outStream, bufferData, filePath)
            errorFile.delete()
        } catch (e: Exception) {
            // A failure here is only logged, so the archive is written without that error entry.
            Timber.tag(javaClass.simpleName).e(e)
        }
    }

    private fun createTempErrorFile(
        fileName: String,
        logsDirPath: String,
        exception: Exception
    ): File = File(logsDirPath, "$fileName.error.txt").also {
        FileWriter(it).use { writer ->
            writer.append(ExceptionUtils.getStackTrace(exception))
            writer.flush()
            writer.close()
        }
    }

    /**
     * With no slash, lastIndexOf gives -1, so the whole path is returned.
     */
    private fun getFileName(filePath: String) = filePath.substring(filePath.lastIndexOf("/") + 1)
}
