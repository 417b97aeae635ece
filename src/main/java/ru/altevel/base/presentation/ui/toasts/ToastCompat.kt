/*
 * Forwards show, cancel, duration, view, text and gravity calls to the wrapped Toast, so the
 * wrapper keeps no toast state of its own and the base toast is what is displayed. setView is the
 * one place with extra work: on API 25 it gives the new view a wrapping context by reflection.
 */
package ru.altevel.base.presentation.ui.toasts

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import ru.altevel.base.utils.extensions.timber

/**
 * Toast that passes everything to [baseToast]. On Android 7.1 its view gets a ToastContext, whose
 * window manager swallows the BadTokenException that a toast shown after its window is gone
 * throws there.
 */
@Suppress("DEPRECATION")
class ToastCompat(context: Context, private val baseToast: Toast) : Toast(context) {

    override fun show() {
        baseToast.show()
    }

    override fun cancel() {
        baseToast.cancel()
    }

    override fun setDuration(duration: Int) {
        baseToast.duration = duration
    }

    override fun getDuration(): Int = baseToast.duration

    override fun setView(view: View?) {
        baseToast.view = view
        // Only on API 25; a null view is still handed to the base toast but gets no context swap.
        if (view != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // The replacement context wraps the view's own context together with this wrapper.
            setContext(view, ToastContext(view.context, this))
        }
    }

    override fun getView(): View? = baseToast.view

    override fun setText(resId: Int) {
        baseToast.setText(resId)
    }

    override fun setText(s: CharSequence?) {
        baseToast.setText(s)
    }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        baseToast.setGravity(gravity, xOffset, yOffset)
    }

    private fun setContext(view: View, context: Context) {
        try {
            // mContext is a private field of View, so it is reached by reflection; if it is
            // missing or cannot be set, the failure is only logged and the view keeps its original
            // context.
            val field = View::class.java.getDeclaredField("mContext")
            field.isAccessible = true
            field.set(view, context)
        } catch (e: Exception) {
            timber().w(e, "Toast context was not replaced")
        }
    }
}
