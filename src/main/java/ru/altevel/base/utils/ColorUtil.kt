/*
 * Converts between color strings and ints, falling back to MAIN_CATEGORY_COLOR.
 */
package ru.altevel.base.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic
import timber.log.Timber

class ColorUtil {

    companion object {

        /**
         * The literal is a Long because it exceeds Int range, and toInt keeps its ARGB bits with
         * full alpha.
         */
        const val MAIN_CATEGORY_COLOR = 0xFF20375F.toInt()

        @JvmStatic
        fun parseColor(color: String?, defaultColor: Int = MAIN_CATEGORY_COLOR): Int {
            return if (!color.isNullOrEmpty()) {
                try {
                    Color.parseColor(color)
                } catch (e: Exception) {
                    Timber.tag("ColorUtil").e(e)
                    return defaultColor
                }
            } else {
                return defaultColor
            }
        }

        fun getString(context: Context, color: Int): String {
            // Masking drops alpha. The hex is not zero-padded, so 0xFF20375F gives "#20375f" but
            // smaller values yield fewer digits.
            return "#" + Integer.toHexString(ContextCompat.getColor(context, color) and 0x00ffffff)
        }
    }
}
