package ru.altevel.base.presentation.ui.extensions

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.nio.charset.Charset

/**
 * Returns color resource id for the specified color attribute.
 *
 * @param colorAttr Color attribute id [Int].
 */
fun Context.getAttrColorRes(@AttrRes colorAttr: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(colorAttr))
    // If the attribute does not resolve to a resource, android.R.color.white is used.
    @ColorRes val textColor = typedArray.getResourceId(0, android.R.color.white)
    typedArray.recycle()
    return textColor
}

/**
 * @param color Resourse id.
 * @return Color int for the resourse.
 */
fun Context.getColorRes(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Activity.getColorRes(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Activity.getAttrColorRes(@AttrRes colorAttr: Int): Int {
    return (this as Context).getAttrColorRes(colorAttr)
}

@ColorInt
fun Context.getAttrColorId(@AttrRes colorAttr: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(colorAttr))
    // Same white fallback as getAttrColorRes, then resolved to a color int.
    @ColorRes val textColor = typedArray.getResourceId(0, android.R.color.white)
    typedArray.recycle()
    return ContextCompat.getColor(this, textColor)
}

/**
 * Form with the context as an argument, as some callers use it.
 */
@ColorInt
@JvmName("attrColorIdOf")
fun getAttrColorId(context: Context, @AttrRes colorAttr: Int): Int = context.getAttrColorId(colorAttr)

@ColorInt
fun Activity.getColorId(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

@ColorInt
fun Context.getColorId(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

/**
 * Reads given file from assets.
 *
 * @param path Path to asset file.
 * @return String with text file contents.
 */
fun Context.readTextFileFromAssets(path: String): String {
    return assets.open(path).use { stream ->
        val buffer = ByteArray(stream.available())
        stream.read(buffer)
        String(buffer, Charset.forName("UTF-8"))
    }
}

/** Indicates whether this device is Sigma5 or not. */
fun Context.isSigma5(): Boolean {
    // Exact, case-sensitive match against these three model strings only.
    return "P3" == Build.MODEL || "PT-10" == Build.MODEL || "PT-5F" == Build.MODEL
}

fun Context.isTablet(): Boolean {
    // The 600dp smallest-width threshold; a phone at 411dp returns false, a 800dp tablet true.
    return resources.configuration.smallestScreenWidthDp >= 600
}
