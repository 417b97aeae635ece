/*
 * Both conversions use the context's display density: 16 dp at density 2.0 is 32 px, and back
 * again.
 */
package ru.altevel.base.utils

import android.content.Context

object PixelUtil {

    @JvmStatic
    fun pxFromDp(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpFromPx(context: Context, px: Float): Float = px / context.resources.displayMetrics.density
}
