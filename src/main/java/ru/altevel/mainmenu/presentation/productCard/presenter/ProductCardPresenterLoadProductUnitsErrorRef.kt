/*
 * Single shared function object that hands an error to Timber's static e, which logs it through
 * every planted tree.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

import timber.log.Timber

/** Reference to [Timber.e] for logging errors. */
internal object ProductCardPresenterLoadProductUnitsErrorRef :
    FunctionReferenceImpl(1, Timber::class.java, "e", "e(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable?, Any?> {

    override fun invoke(e: Throwable?) {
        // A null throwable is passed on as it is.
        Timber.e(e)
    }
}
