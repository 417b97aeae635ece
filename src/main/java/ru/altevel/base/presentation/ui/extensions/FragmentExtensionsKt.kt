/*
 * Fragment and Dialog versions of the Activity helpers: orientation checks and casts of the
 * application's dependency provider or a BaseFragment's uiProvider.
 */
package ru.altevel.base.presentation.ui.extensions

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment

fun Fragment.isVerticalOrientation() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
fun Fragment.isHorizontalOrientation() = resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT

/**
 * requireActivity throws when the fragment is not attached, so call this only while it is
 * attached.
 */
inline fun <reified T : BaseDependencyProvider> Fragment.getDependencyProvider(): T {
    return T::class.java.cast((requireActivity().applicationContext as IDependencyProvider)
        .getDependencyProvider())
}

/**
 * The caller passes the activity, and its application context supplies the provider.
 */
inline fun <reified T : BaseDependencyProvider> Dialog.getDependencyProvider(activity: Activity): T {
    return T::class.java.cast((activity.applicationContext as IDependencyProvider)
        .getDependencyProvider())
}

/**
 * Throws ClassCastException if uiProvider is not a T.
 */
inline fun <reified T : Any> BaseFragment.getUIProvider(): T = T::class.java.cast(uiProvider)
