/*
 * Groups app helpers in nested classes. FileUtils maps a content Uri to a file path through the
 * MediaStore DATA column, InputUtils wraps PriceInputFilter, and IntentUtils names two shift
 * actions. The companion keeps one Gson and one Jackson parser for turning strings into objects.
 */
package ru.altevel.base.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.InputFilter
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.gson.JsonSyntaxException
import java.io.IOException
import ru.altevel.base.data.network.parser.GsonParser
import ru.altevel.base.data.network.parser.JacksonParser
import ru.altevel.base.presentation.ui.utils.PriceInputFilter

class QaslUtil {

    class FileUtils {

        companion object {


            /**
             * Returns an empty string when the query gives no cursor or no rows. The cursor is
             * closed in finally even if getColumnIndexOrThrow throws for a missing column.
             */
            fun getRealPathFromUri(context: Context, uri: Uri): String {
                var cursor: Cursor? = null
                try {
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    cursor = context.contentResolver.query(uri, projection, null, null, null)
                    val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA) ?: 0
                    if (cursor?.moveToFirst() != true) return ""
                    return cursor?.getString(columnIndex) ?: ""
                } finally {
                    cursor?.close()
                }
            }
        }
    }

    class InputUtils {

        companion object {


            @JvmStatic
            fun getInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int): InputFilter {
                return PriceInputFilter(digitsBeforeZero, digitsAfterZero)
            }
        }
    }

    class IntentUtils {

        enum class QaslIntentActions {
            ACTION_CLOSE_SHIFT,
            ACTION_SHIFT_REPORT
        }
    }

    companion object {
        @JvmStatic
        val gsonSerializer: GsonParser = GsonParser()
        @JvmStatic
        val jacksonSerializer: JacksonParser = JacksonParser()

        @JvmStatic
        @Throws(JsonSyntaxException::class, JsonMappingException::class, IOException::class)
        fun <T> getStringAsObject(string: String?, clazz: Class<T>): T {
            return jacksonSerializer.readValue(string, clazz)
        }
    }
}
