/*
 * General Kotlin extensions for views, the soft keyboard, tags, price and quantity strings,
 * BigDecimal conversion and version-aware Intent and Bundle extras. Several string helpers
 * normalise spaces and decimal separators before parsing or display.
 */
package ru.altevel.base.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable
import java.math.BigDecimal
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.base.presentation.utils.NavigationDelegate

/**
 * Defaults to not attaching, which returns the inflated view while still using this group's layout
 * params.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

fun Any.getTag(): String = this::class.java.simpleName

/**
 * Ignores the receiver and returns the given class's simple name.
 */
fun Any.getTag(clazz: Class<*>): String = clazz.simpleName

fun AppCompatActivity.getActivityTag(): String = getTag()

/**
 * A null view is a no-op; otherwise the keyboard is hidden for the view's window token.
 */
fun hideSoftKeyBoard(view: View?) {
    if (view != null) {
        val imm: InputMethodManager = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun View.showSoftKeyBoard() {
    val imm: InputMethodManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

/**
 * The receiver is unused. "1 234,50" becomes 1234.50, blank text gives ZERO, and other unparseable
 * text throws NumberFormatException.
 */
fun BigDecimal.fromPotentialInvalidateString(value: String): BigDecimal {
    val temp = value.replace(" ", "").replace(",", ".")
    if (temp.isBlank())
        return BigDecimal.ZERO
    return BigDecimal(temp)
}

fun String.toBigDecimal(): BigDecimal = BigDecimal.ONE.fromPotentialInvalidateString(this)

/**
 * Throws if the fragment is detached or its activity isn't a NavigationDelegate.
 */
fun Fragment.getNavigationDelegate(): NavigationDelegate = activity as NavigationDelegate

fun String.toEuropeCommaFormat(): String = replace(" ", "").replace(".", ",")

/**
 * Keeps only the text before the first space, so "150.00 suffix" gives "150,00" and an empty
 * string gives "1".
 */
fun String.getPriceWithoutRubPostfix(): String = split(" ")[0].getQuantityForOrderItemVmString()

/**
 * Unparseable results fall back to ZERO instead of throwing.
 */
fun String.getPriceWithoutRubBigDecimal(): BigDecimal = replace(" ", "").replace(",", ".")
        .replace(RUBLE_SYMBOL, "").toBigDecimalOrNull() ?: BigDecimal.ZERO


fun String.getQuantityForOrderItemVmString(): String {
    return when {
        isBlank() -> "1"
        else -> replace(" ", "").replace(".", ",")
    }
}


/**
 * Shifts the decimal point two places, so 12.3 becomes 1230 and 12.34 becomes 1234.
 */
fun BigDecimal.convertToCents(): BigDecimal {
    return movePointRight(2)
}

/**
 * Typed getters are used only above API 33. Older versions cast the untyped result, which yields
 * null on a type mismatch.
 */
inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
