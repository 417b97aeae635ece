/*
 * Loads Roboto font files from the application's assets and caches each Typeface by file name, so
 * each file is created once per process. The regular, medium and bold getters read through that
 * cache. The setTypeFace overloads either find a TextView by id, in an Activity or in a parent
 * View, or take one directly. They then pass the font file name to TypefaceHelper, which applies
 * it to that view or to every view in a group. FontType ties each font to an int code and a file,
 * and getFromInt maps a code back to a font.
 */
package ru.zenlalio.core.utils

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.drivemode.android.typeface.TypefaceHelper

import ru.zenlalio.core.CashRegisterApplication

object FontUtil {

    private val sCachedFonts = mutableMapOf<String, Typeface>()

    /**
     * On the first request for a file name it creates the Typeface from assets and stores it;
     * later calls return the stored instance. The !! holds because the key was inserted just above
     * if it was absent.
     */
    private fun getTypeface(assetFilename: String): Typeface {
        if (!sCachedFonts.containsKey(assetFilename)) {
            val typeface = Typeface.createFromAsset(
                CashRegisterApplication.getInstance().dependencyProvider.appComponent.application.assets,
                assetFilename
            )
            sCachedFonts[assetFilename] = typeface
        }
        return sCachedFonts[assetFilename]!!
    }

    val regular: Typeface
        get() = getTypeface(FontType.REGULAR.file)

    val medium: Typeface
        get() = getTypeface(FontType.MEDIUM.file)

    val bold: Typeface
        get() = getTypeface(FontType.BOLD.file)

    fun setTypeFace(activity: Activity, textViewResId: Int, fontType: FontType) {
        // findViewById returns null when the id isn't in the activity's layout.
        val view = activity.findViewById<TextView>(textViewResId)
        setTypeFace(view, fontType)
    }

    fun setTypeFace(textView: TextView, fontType: FontType) {
        TypefaceHelper.getInstance().setTypeface(textView, fontType.file)
    }

    fun setTypeFace(view: View, textViewResId: Int, fontType: FontType) {
        val textView = view.findViewById<TextView>(textViewResId)
        setTypeFace(textView, fontType)
    }

    fun setTypeFaceForViewGroup(viewGroup: ViewGroup, fontType: FontType) {
        // Hands the font file to TypefaceHelper along with the whole group, instead of finding
        // each child here.
        TypefaceHelper.getInstance().setTypeface(viewGroup, fontType.file)
    }

    enum class FontType constructor(val value: Int, val file: String) {
        ITALIC(0, "Roboto-Italic.ttf"),
        LIGHT(1, "Roboto-Light.ttf"),
        MEDIUM(2, "Roboto-Medium.ttf"),
        REGULAR(3, "Roboto-Regular.ttf"),
        BLACK(4, "Roboto-Black.ttf"),
        BOLD(5, "Roboto-Bold.ttf");

        companion object {

            /**
             * Matches the value each constant declares, so getFromInt(FontType.X.value) returns X.
             * Any other code, such as 7 or -1, falls back to REGULAR.
             */
            fun getFromInt(type: Int): FontType {
                return when (type) {
                    0 -> ITALIC
                    1 -> LIGHT
                    2 -> MEDIUM
                    3 -> REGULAR
                    4 -> BLACK
                    5 -> BOLD
                    else -> REGULAR

                }
            }
        }
    }
}
