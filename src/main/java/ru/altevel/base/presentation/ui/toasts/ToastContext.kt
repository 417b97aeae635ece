/*
 * Wraps a context so that its application context hands out a window manager that swallows
 * failures from addView. getApplicationContext returns an ApplicationContextWrapper, whose
 * getSystemService swaps the window service for a WindowManagerWrapper and passes other names
 * through. The wrapper forwards every other WindowManager call unchanged to the real manager.
 */
package ru.altevel.base.presentation.ui.toasts

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Region
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

@Suppress("FunctionName")
class ToastContext(base: Context, private val toast: Toast) : ContextWrapper(base) {
    override fun getApplicationContext(): Context {
        return ApplicationContextWrapper(baseContext.applicationContext)
    }

    inner class ApplicationContextWrapper(base: Context) :
        ContextWrapper(base) {
        override fun getSystemService(name: String): Any {
            // Only the window service lookup is intercepted; for any other name the service stays
            // null and the call falls through to the normal lookup.
            val service = if (Context.WINDOW_SERVICE == name) {
                baseContext.getSystemService(name)
            } else null
            return if (service != null) {
                WindowManagerWrapper(service as WindowManager)
            } else super.getSystemService(name)
        }
    }

    inner class WindowManagerWrapper(private val base: WindowManager) : WindowManager {
        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun removeViewImmediate(view: View) {
            base.removeViewImmediate(view)
        }

        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            // A BadTokenException, or any other throwable, is printed and dropped, so the view is
            // simply not added and the caller carries on.
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            base.updateViewLayout(view, params)
        }

        override fun removeView(view: View) {
            base.removeView(view)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            base.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region {
            return base.currentImeTouchRegion
        }
    }
}
