/*
 * Builds custom-layout toasts. The public factories choose an icon (none, error, success or
 * warning) plus the default background and hand off to one private make. That method inflates the
 * toast layout, fills in the icon and text, and sets the layout as the toast's view. Each call
 * also records the text in lastToast, and callers decide when to show the returned toast.
 */
package ru.altevel.base.presentation.ui.toasts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import ru.altevel.base.R

object DynamicToast {
    /**
     * Text of the most recently built toast, overwritten on every make call whether or not that
     * toast is ever shown.
     */
    var lastToast: String = ""

    private fun errorIcon(context: Context) =
        ContextCompat.getDrawable(context, R.drawable.ic_error_triangle_36dp)

    private fun successIcon(context: Context) =
        ContextCompat.getDrawable(context, R.drawable.ic_circle_checkmark_36dp)

    private fun warningIcon(context: Context) =
        ContextCompat.getDrawable(context, R.drawable.ic_attention)

    private fun defaultBackground(context: Context) =
        ContextCompat.getDrawable(context, R.drawable.bg_toast_default)

    /**
     * The named background argument sends this call to the private overload rather than back to
     * itself; no icon is passed, so the icon view is hidden.
     */
    fun make(
        context: Context,
        text: CharSequence?,
        duration: Int
    ): Toast = make(
        context = context,
        text = text,
        background = defaultBackground(context),
        duration = duration
    )

    fun makeError(
        context: Context,
        text: CharSequence?,
        duration: Int
    ): Toast {
        return make(
            context = context,
            text = text,
            icon = errorIcon(context),
            background = defaultBackground(context),
            duration = duration
        )
    }

    fun makeSuccess(
        context: Context,
        text: CharSequence?,
        duration: Int
    ): Toast {
        return make(
            context = context,
            text = text,
            icon = successIcon(context),
            background = defaultBackground(context),
            duration = duration
        )
    }

    fun makeWarning(
        context: Context,
        text: CharSequence?,
        duration: Int
    ): Toast {
        return make(
            context = context,
            text = text,
            icon = warningIcon(context),
            background = defaultBackground(context),
            duration = duration
        )
    }

    @Suppress("SameParameterValue", "DEPRECATION", "UNUSED_PARAMETER")
    private fun make(
        context: Context,
        text: CharSequence?,
        icon: Drawable? = null,
        background: Drawable? = defaultBackground(context),
        duration: Int = Toast.LENGTH_SHORT
    ): Toast {
        // Only the application context is handed to the toast and the inflater, never the caller's
        // context.
        val realContext = context.applicationContext
        val toast = ToastCompat(realContext, Toast(realContext))
        // A throwaway LinearLayout acts as parent only so the root's layout parameters get
        // resolved; attachToRoot false leaves the view detached.
        val layout = LayoutInflater.from(realContext)
            .inflate(
                R.layout.adt_layout_toast,
                LinearLayout(realContext),
                false
            )
        val toastIcon = layout.findViewById<ImageView>(R.id.adt_toast_icon)
        val toastText = layout.findViewById<TextView>(R.id.adt_toast_text)
        // A null icon sets the icon view to GONE, so it takes no space beside the text.
        if (icon == null) {
            toastIcon.visibility = View.GONE
        } else {
            toastIcon.setImageDrawable(icon)
        }
        // A null text is stored here as the string "null", while the text view receives the null
        // itself.
        lastToast = text.toString()
        toastText.text = text
        return toast.also {
            it.duration = duration
            it.view = layout
        }
    }
}
