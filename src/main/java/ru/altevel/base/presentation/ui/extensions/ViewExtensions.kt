/*
 * Extensions for Android views: visibility toggles in chainable, null-tolerant and
 * Boolean-property forms, soft keyboard control, a one-shot after-layout callback, and a
 * subscription lock marker. The marker draws a lock icon on the view's overlay once the view is
 * measured and opens an info dialog on click. clearSubscriptionState removes the icon.
 */
package ru.altevel.base.presentation.ui.extensions

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import ru.altevel.base.R
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog

/**
 * Returns the same view so calls can be chained.
 */
fun View.viewGone(): View {
    this.visibility = View.GONE
    return this
}

fun View.viewInvisible(): View {
    this.visibility = View.INVISIBLE
    return this
}

fun View.viewVisible(): View {
    this.visibility = View.VISIBLE
    return this
}

/**
 * Null-tolerant forms: a null view is ignored.
 */
fun viewGone(view: View?) {
    view?.viewGone()
}

fun viewInvisible(view: View?) {
    view?.viewInvisible()
}

fun viewVisible(view: View?) {
    view?.viewVisible()
}

/**
 * Reads true only for VISIBLE, so INVISIBLE and GONE both read false. Setting false uses GONE,
 * which frees the view's layout space.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Same getter, but false sets INVISIBLE, so the view keeps its space.
 */
var View.visibleOrInvisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.hideSoftKeyBoard() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showSoftKeyBoard() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

/**
 * The listener removes itself before running action, so action runs once on the next global layout
 * instead of on every later pass.
 */
fun View.waitForLayout(action: (View) -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action.invoke(this@waitForLayout)
        }
    })
}

fun View.setSubscriptionBlockedState(
    result: SubscriptionStateModel.Disabled,
    padding: Int = context.resources.getDimensionPixelSize(R.dimen.common_gap_4)
) {
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_locker)
    val iconSize = context.resources.getDimensionPixelSize(R.dimen.iconSize)
    // Posted so width and height are already measured. The icon is centered vertically at the
    // right edge, inset by padding. With width 300, height 100, icon 24 and padding 8, the bounds
    // are 268, 38, 292, 62.
    post {
        drawable?.let {
            it.setBounds(
                width - iconSize - padding,
                height / 2 - iconSize / 2,
                width - padding,
                height / 2 + iconSize / 2
            )
            overlay.add(it)
        }
    }
    // Replaces any existing click listener, and clearSubscriptionState does not restore it.
    setOnClickListener {
        SubscriptionLockInfoDialog(context, result).show()
    }
}

/**
 * Clears every overlay drawable, not only the lock icon.
 */
fun View.clearSubscriptionState() {
    overlay.clear()
}
