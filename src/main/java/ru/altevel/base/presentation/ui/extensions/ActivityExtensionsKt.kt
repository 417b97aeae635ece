/*
 * Activity helpers that read screen orientation and cast application-wide or UI providers to a
 * caller-chosen type.
 */
package ru.altevel.base.presentation.ui.extensions

import android.app.Activity
import android.content.res.Configuration
import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity

/**
 * Throws if the application context does not implement IDependencyProvider, or with
 * ClassCastException if the provider is not a T.
 */
inline fun <reified T : BaseDependencyProvider> Activity.getDependencyProvider(): T {
    return T::class.java.cast((this.applicationContext as IDependencyProvider).getDependencyProvider())
}

fun Activity.isVerticalOrientation() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
/**
 * Any orientation other than portrait counts as horizontal.
 */
fun Activity.isHorizontalOrientation() = resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT

inline fun <reified T : Any> CoreActivity.getUIProvider(): T = T::class.java.cast(uiProvider)
