/*
 * Exports the connector log to a timestamped file on external storage and opens a chooser to send
 * that file by email. The message body is a device description built from the first Android system
 * serial property that yields something other than the default.
 */
package ru.zenlalio.terminal.domain.dual_connector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import java.io.File
import java.util.Date
import ru.inpas.connector.utils.Utils
import timber.log.Timber

object LogUtil {

    fun sendLogViaEmail(context: Context) {
        try {
            // The millisecond timestamp keeps successive exports from reusing a file name.
            val s = "pos_log_" + System.currentTimeMillis()
            val dst = File(Environment.getExternalStorageDirectory(), s).absoluteFile
            Utils.LogToFile(dst.absolutePath)
            val i = Intent(Intent.ACTION_SEND)
            // NEW_TASK is set on both intents because the given context need not be an Activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.type = "vnd.android.cursor.dir/email"
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(dst))
            i.putExtra(Intent.EXTRA_SUBJECT, "android connector logs")
            i.putExtra(Intent.EXTRA_TEXT, deviceInfo)
            context.startActivity(
                Intent.createChooser(
                    i, "Send mail..."
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e1: Exception) {
            // Any exception is logged under the LogUtil tag and swallowed, so the caller cannot
            // tell whether the chooser opened.
            Timber.tag("LogUtil").e(e1)
        }

    }

    private val deviceInfo: String
        get() {
            var info = "unknown"
            var ex: Exception? = null
            try {
                val propsList = arrayOf("sys.serialnumber", "ril.serialnumber", "sys.serial",
                        "ro.serial", "ril.serial", "sys.serialno", "ro.serialno", "ril.serialno")
                val spClass = Class.forName("android.os.SystemProperties")
                // SystemProperties is reached by reflection, and get(key, default) is called with
                // "unknown" as the default, so an unset key returns "unknown" and the loop moves
                // on to the next property.
                val method = spClass.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
                var i = 0
                // Try each system property until a serial number is found
                while (i < propsList.size && info == "unknown") {
                    info = method.invoke(spClass, propsList[i], "unknown") as String
                    i++
                }
            } catch (e: Exception) {
                ex = e
            }

            if (ex != null) {
                Timber.tag("LogUtil").e(ex)
            }

            return "dual connector android device: $info \n                     Version: 2.0.7.0\n                     Attachments logs: " + Date()
        }
}
