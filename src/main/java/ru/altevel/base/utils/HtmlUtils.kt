/*
 * Turns text containing GS_SYMBOL separators into styled Spanned text. colorizeGs splits on the
 * separator and wraps each piece with coloredSpan. It puts a visible "GS" label between the
 * pieces, and Html.fromHtml parses the joined result.
 */
package ru.altevel.base.utils

import android.content.Context
import android.text.Html
import android.text.Spanned
import ru.altevel.base.R

class HtmlUtils {
    companion object {
        fun colorizeGs(context: Context, text: String): Spanned {
            val parts = text.split(GS_SYMBOL)
            val htmlBuilder = StringBuilder()
            val defaultColor = ColorUtil.getString(context, R.color.white)
            val gsColor = ColorUtil.getString(context, R.color.new_gray)
            val gsSymbolColor = ColorUtil.getString(context, R.color.black)

            var i = 0
            val partsSize = parts.size
            // Labels go only between parts: "a" GS "b" gives span a, label, span b, and a trailing
            // separator leaves an empty last span.
            while (i < partsSize) {
                htmlBuilder.append(coloredSpan(parts[i], defaultColor, gsColor))
                i++
                if (i < parts.size) {
                    htmlBuilder.append(coloredSpan("GS", gsSymbolColor, defaultColor))
                }
            }
            return Html.fromHtml(htmlBuilder.toString(), Html.FROM_HTML_MODE_LEGACY)
        }

        fun coloredSpan(text: String, bg: String, fg: String): String {
            return StringBuilder()
.append("<span style=\"color: $fg; background-color: $bg;\">")
.append(Html.escapeHtml(text))
.append("</span>")
.toString()
        }
    }
}
